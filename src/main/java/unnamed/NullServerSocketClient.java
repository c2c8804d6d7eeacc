/*
 * HTTP server whose listening socket is bound on the first createSocket call and reused
 * afterwards.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

public final class NullServerSocketClient extends HttpServer {

	public NullServerSocketClient(int port) {
		super(port);
	}

	private ServerSocket socket;

	/** The public server's listening socket, bound on first use. */
	@Override
	public ServerSocket createSocket() {
		try {
			// Binds with address reuse and a backlog of 1024. The port is impl.portOverride when
			// positive, else impl.port; the host is impl.host, or every interface when host is
			// null.
			if (socket == null) {
				socket = new ServerSocket();
				socket.setReuseAddress(true);
				int port = impl.portOverride > 0 ? impl.portOverride : impl.port;
				socket.bind(impl.host == null ? new InetSocketAddress(port) : new InetSocketAddress(impl.host, port), 1024);
			}
		} catch (IOException e) {
			e.printStackTrace();
			// On failure the socket is closed and cleared, so the caller gets null and the next
			// call tries to bind again.
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException ignored) {
				}
			}
			socket = null;
		}
		return socket;
	}

	/**
	 * Running means a socket exists and has not been closed.
	 */
	@Override
	public boolean isRunning() {
		return socket != null && !socket.isClosed();
	}
}
