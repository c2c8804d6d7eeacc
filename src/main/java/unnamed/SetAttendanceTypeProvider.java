/*
 * Creates a new SetAttendanceType each time createProvider is called.
 */
package unnamed;

final class SetAttendanceTypeProvider extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SetAttendanceType();
    }
}
