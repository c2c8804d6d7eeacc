/*
 * Factory whose createProvider returns a new AddTimesheetsHandler on every call.
 */
package unnamed;

final class FillSomeDaysAction extends RequestHandler {
    FillSomeDaysAction() {
    }

    @Override
    public final Provider createProvider() {
        return new AddTimesheetsHandler();
    }
}
