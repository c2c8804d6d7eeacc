package unnamed;

import java.net.ServerSocket;

public final class NullServerSocketHandler extends HttpServer {
  public NullServerSocketHandler(int port) {
    super(port);
  }

  @Override
  public final boolean isEnabled() {
    return false;
  }

  @Override
  public final ServerSocket getServerSocket() {
    return null;
  }
}
