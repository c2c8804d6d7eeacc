package unnamed;

import java.net.ServerSocket;

public final class NullServerSocketClient extends HttpServer {

	public NullServerSocketClient(int port) {
		super(port);
	}

	@Override
	public ServerSocket getServerSocket() {
		return null;
	}

	@Override
	public boolean isRunning() {
		return false;
	}
}
