/*
 * Supplies a new EmployeeFileHandler provider. The factory class itself is package-private.
 */
package unnamed;

final class HandlerFactory extends RequestHandler {
  @Override
  public final Provider createProvider() {
    return new EmployeeFileHandler();
  }
}
