/*
 * Route whose createProvider returns a new WritePayrollAction on every call.
 */
package unnamed;

final class SetMainShiftworkRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new WritePayrollAction();
    }
}
