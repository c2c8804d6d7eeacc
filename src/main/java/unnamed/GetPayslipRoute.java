/*
 * Route whose createProvider returns a new GetPayrollFileAction on every call.
 */
package unnamed;

final class GetPayslipRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new GetPayrollFileAction();
    }
}
