/*
 * Factory whose createProvider returns a new AddScheduleAction on every call.
 */
package unnamed;

final class ScheduleInsertAction extends RequestHandler {
    ScheduleInsertAction() {
    }

    @Override
    public final Provider createProvider() {
        return new AddScheduleAction();
    }
}
