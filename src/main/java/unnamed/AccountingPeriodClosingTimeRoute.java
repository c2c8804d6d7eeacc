/*
 * Route whose createProvider returns a new ClosePeriodTask on every call.
 */
package unnamed;

final class AccountingPeriodClosingTimeRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new ClosePeriodTask();
    }
}
