/*
 * Returns the bundled login/_portalOwner.html resource as a string, decoded with the platform
 * default charset.
 */
package unnamed;

import main.Main;

public final class PortalOwnerPage extends Provider {
  PortalOwnerPage() {
  }

  @Override
  public final Object provide(AbstractHttpSession s) {
    return new String(SysUtil.readResourceBytes(Main.class, "login/_portalOwner.html"));
  }
}
