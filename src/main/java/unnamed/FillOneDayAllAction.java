/*
 * Factory whose createProvider returns a new TodayShiftWindow on every call.
 */
package unnamed;

final class FillOneDayAllAction extends RequestHandler {
    FillOneDayAllAction() {
    }

    @Override
    public final Provider createProvider() {
        return new TodayShiftWindow();
    }
}
