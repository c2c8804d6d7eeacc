/*
 * Supplies a new ActivateLicense provider each time the handler asks for one.
 */
package unnamed;

public final class ActivateLicenseFactory extends RequestHandler {
  @Override
  public final Provider createProvider() {
    return new ActivateLicense();
  }
}
