/*
 * Factory whose createProvider returns a new GetSchedulesAction on every call.
 */
package unnamed;

final class ScheduleGetAction extends RequestHandler {
    ScheduleGetAction() {
    }

    @Override
    public final Provider createProvider() {
        return new GetSchedulesAction();
    }
}
