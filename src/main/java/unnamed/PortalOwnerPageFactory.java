/*
 * Supplies a new PortalOwnerPage provider for each handled request.
 */
package unnamed;

public final class PortalOwnerPageFactory extends RequestHandler {

  @Override
  public final Provider createProvider() {
    return new PortalOwnerPage();
  }
}
