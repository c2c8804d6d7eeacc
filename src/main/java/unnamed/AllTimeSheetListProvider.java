/*
 * Creates a new AllTimeSheetList on every call, so no request shares its fields with another.
 */
package unnamed;

final class AllTimeSheetListProvider extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new AllTimeSheetList();
    }
}
