/*
 * Renders a fixed HTML page saying the subscription has expired. Its Renew button links to a
 * payment page carrying the fingerprint stored on the factory that created this page.
 */
package unnamed;

public final class SubscriptionExpiredPage extends Provider {
  private SubscriptionExpiredPageFactory parent;

  SubscriptionExpiredPage(SubscriptionExpiredPageFactory p) {
    parent = p;
  }

  @Override
  public final Object provide(AbstractHttpSession s) {
    // The fingerprint is concatenated between two text blocks. The trailing \r escapes make the
    // page's lines end in CRLF.
    return """
<!DOCTYPE html>\r
<body style="display: grid; place-items: center; height: 100vh; margin: 0; font-family: sans-serif; text-align: center;">\r
    <div>\r
        <h2>Your subscription has expired</h2>\r
        <button onclick="location.href='https://pay.vendor.example/vn?fingerprint=""" + parent.fingerprint + """
'" style="padding: 10px 20px;">Renew Now</button>\r
    </div>\r
</body>""";
  }
}
