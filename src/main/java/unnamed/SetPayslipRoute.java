/*
 * Route whose createProvider returns a new WritePayrollFileAction on every call.
 */
package unnamed;

final class SetPayslipRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new WritePayrollFileAction();
    }
}
