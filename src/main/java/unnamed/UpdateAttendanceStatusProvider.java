/*
 * Creates a new UpdateAttendanceStatus each time createProvider is called.
 */
package unnamed;

final class UpdateAttendanceStatusProvider extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new UpdateAttendanceStatus();
    }
}
