/*
 * Hands out a VerifyLicense instance as this handler's request provider.
 */
package unnamed;

public final class LicenseVerifyFactory extends RequestHandler {
  @Override
  public final Provider createProvider() {
    // Each call builds a fresh provider; none is cached.
    return new VerifyLicense();
  }
}
