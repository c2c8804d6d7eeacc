/*
 * Returns a File for the fixed path /home/mkt.jar without checking that it exists.
 */
package unnamed;

import java.io.File;

public final class MktJarFile extends BaseHandler {
  MktJarFile() {
  }

  @Override
  public final Object provide(AbstractHttpSession s) {
    return new File("/home/mkt.jar");
  }
}
