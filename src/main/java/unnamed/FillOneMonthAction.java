/*
 * Factory whose createProvider returns a new EmployeeMonthShift on every call.
 */
package unnamed;

final class FillOneMonthAction extends RequestHandler {
    FillOneMonthAction() {
    }

    @Override
    public final Provider createProvider() {
        return new EmployeeMonthShift();
    }
}
