/*
 * Creates a new ShiftWorkListQuery each time createProvider is called.
 */
package unnamed;

final class ShiftWorkListQueryProvider extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new ShiftWorkListQuery();
    }
}
