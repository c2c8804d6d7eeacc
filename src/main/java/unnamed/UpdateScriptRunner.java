package unnamed;

import java.io.IOException;

public final class UpdateScriptRunner extends Provider {
  UpdateScriptRunner() {
  }

  @Override
  public final Object provide(AbstractHttpSession s) {
    try {
      new ProcessBuilder("bash", "-c", "nohup /home/update-mybm.sh > /dev/null 2>&1 &").start();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return BaseHandler.SUCCESS;
  }
}
