/*
 * Answers every createProvider call with a new EmployeeCountHandler.
 */
package unnamed;

final class ApiFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new EmployeeCountHandler();
    }
}
