/*
 * Route whose createProvider returns a new ReportPeriodQuery on every call.
 */
package unnamed;

public final class ReportPeriodQueryRoute extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ReportPeriodQuery();
    }
}
