/*
 * Route whose createProvider returns a new ListAttendanceAction on every call.
 */
package unnamed;

final class GetSalaryRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new ListAttendanceAction();
    }
}
