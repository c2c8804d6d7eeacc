package unnamed;

import java.net.ServerSocket;

/**
 * Delegates socket creation and the running check to the owning HttpServer.
 */
final class InnerServer extends ServerContext {

	private HttpServer owner;

	InnerServer(HttpServer owner, int port) {
		// owner is set before super() so it is available to the base constructor
		this.owner = owner;
		super(port);
	}

	@Override
	public final ServerSocket createSocket() {
		return this.owner.createSocket();
	}

	@Override
	public final boolean isRunning() {
		return this.owner.isRunning();
	}

}
