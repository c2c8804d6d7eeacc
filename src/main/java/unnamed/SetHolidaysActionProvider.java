/*
 * Creates a new SetHolidaysAction each time createProvider is called.
 */
package unnamed;

final class SetHolidaysActionProvider extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SetHolidaysAction();
    }
}
