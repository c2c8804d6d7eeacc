/*
 * Creates a new EmployeeTimeSheetList on every call, so its request fields are never shared.
 */
package unnamed;

final class EmployeeTimeSheetListProvider extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new EmployeeTimeSheetList();
    }
}
