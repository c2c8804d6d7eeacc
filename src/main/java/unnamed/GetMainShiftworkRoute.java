/*
 * Route whose createProvider returns a new ReadPayrollAction on every call.
 */
package unnamed;

final class GetMainShiftworkRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new ReadPayrollAction();
    }
}
