/*
 * Creates a new HolidayFileQuery each time createProvider is called.
 */
package unnamed;

final class HolidayFileQueryProvider extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new HolidayFileQuery();
    }
}
