/*
 * Stores the fingerprint once and passes itself to each SubscriptionExpiredPage it creates, so
 * every page reads the same value.
 */
package unnamed;

public final class SubscriptionExpiredPageFactory extends RequestHandler {
  final String fingerprint;
  public SubscriptionExpiredPageFactory(String fingerprint) {
    this.fingerprint = fingerprint;
  }

  @Override
  public final Provider createProvider() {
    return new SubscriptionExpiredPage(this);
  }
}
