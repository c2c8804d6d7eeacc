/*
 * After validating the token-owner header, starts /home/update-mybm.sh detached under nohup with
 * all output discarded. It returns SUCCESS without waiting for the script, and a launch failure is
 * only printed.
 */
package unnamed;

import java.io.IOException;

public final class UpdateScriptRunner extends Provider {
  UpdateScriptRunner() {
  }

  @Override
  public final Object provide(AbstractHttpSession s) {
    if (!TokenOwnerApi.authenticator.isValid(s.getHeader("token-owner"))) return BaseHandler.UNAUTHORIZED;
    try {
      new ProcessBuilder("bash", "-c", "nohup /home/update-mybm.sh > /dev/null 2>&1 &").start();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return BaseHandler.SUCCESS;
  }
}
