/*
 * Request handler whose createProvider builds a new SetInterviewSchedule on every call.
 */
package unnamed;

final class CampaignSearchFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SetInterviewSchedule();
    }
}
