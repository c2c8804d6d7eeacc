/*
 * Factory whose createProvider returns a new MonthShiftRefresh on every call.
 */
package unnamed;

final class FillOneMonthAllAction extends RequestHandler {
    FillOneMonthAllAction() {
    }

    @Override
    public final Provider createProvider() {
        return new MonthShiftRefresh();
    }
}
