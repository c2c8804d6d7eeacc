/*
 * Supplies a new PortalEmployeePage provider for each handled request.
 */
package unnamed;

public final class PortalEmployeePageFactory extends RequestHandler {

  @Override
  public final Provider createProvider() {
    return new PortalEmployeePage();
  }
}
