/*
 * Supplies a new VerifyGiftCode provider for each handled request.
 */
package unnamed;

public final class GiftCodeVerifyFactory extends RequestHandler {
  @Override
  public final Provider createProvider() {
    return new VerifyGiftCode();
  }
}
