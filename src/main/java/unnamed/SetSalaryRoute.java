/*
 * Route whose createProvider returns a new AttendancePayUpdate on every call.
 */
package unnamed;

final class SetSalaryRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new AttendancePayUpdate();
    }
}
