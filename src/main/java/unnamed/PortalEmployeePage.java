/*
 * Returns the bundled login/_portalEmployee.html resource as a string, decoded with the platform
 * default charset.
 */
package unnamed;

import main.Main;

public final class PortalEmployeePage extends Provider {
  PortalEmployeePage() {
  }

  @Override
  public final Object provide(AbstractHttpSession s) {
    return new String(SysUtil.readResourceBytes(Main.class, "login/_portalEmployee.html"));
  }
}
