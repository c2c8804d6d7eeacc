package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * One slot of a server's connection table. HttpWorker hands it to the thread pool when input is
 * waiting; run() reads one request, lets the server answer it and makes the slot wait for the
 * next request on the same connection (keep-alive).
 */
public final class HttpSession extends AbstractHttpSession {

	public static SessionManager sessionPool;

	/** How long an idle keep-alive connection is kept, in ms. */
	static final long KEEP_ALIVE = 15000L;

	public volatile boolean keepOpen;
	private final ServerContext server;

	public String method;
	public String path;
	public String query;
	public byte[] body;

	public HttpSession(ServerContext server) {
		this.server = server;
	}

	/** Takes over a freshly accepted connection. */
	final void open(java.net.Socket socket) throws IOException {
		this.socket = socket;
		this.input = socket.getInputStream();
		this.output = socket.getOutputStream();
		this.lastActivity = System.currentTimeMillis() + KEEP_ALIVE;
		this.keepOpen = true;
	}

	public final boolean hasPendingData() {
		try {
			return this.input != null && this.input.available() > 0;
		} catch (IOException e) {
			return false;
		}
	}

	/** Frees the slot without closing the socket (after a websocket upgrade took it over). */
	final void release() {
		this.socket = null;
		this.input = null;
		this.output = null;
		this.lastActivity = 0L;
	}

	@Override
	public final void run() {
		// A request being served must not be closed by the worker's keep-alive check.
		this.lastActivity = System.currentTimeMillis() + 10 * 60 * 1000L;
		try {
			if (!readRequest()) {
				closeStreams();
				return;
			}
			if (!server.serve(this)) {
				return;
			}
			this.output.flush();
			if ("close".equalsIgnoreCase(getHeader("connection"))) {
				closeStreams();
				return;
			}
			this.lastActivity = System.currentTimeMillis() + KEEP_ALIVE;
			this.keepOpen = true;
		} catch (Exception e) {
			closeStreams();
		}
	}

	/** Reads the request line, the headers and the body; false when the client has gone. */
	private boolean readRequest() throws IOException {
		InputStream in = this.input;
		String line = readLine(in);
		if (line == null || line.isEmpty()) {
			return false;
		}
		String[] parts = line.split(" ");
		if (parts.length < 2) {
			return false;
		}
		this.method = parts[0].toUpperCase();
		String target = parts[1];
		int q = target.indexOf('?');
		this.query = q >= 0 ? target.substring(q + 1) : null;
		String p = q >= 0 ? target.substring(0, q) : target;
		while (p.startsWith("/")) {
			p = p.substring(1);
		}
		this.path = java.net.URLDecoder.decode(p, StandardCharsets.UTF_8);
		this.headers.clear();
		while ((line = readLine(in)) != null && !line.isEmpty()) {
			int c = line.indexOf(':');
			if (c > 0) {
				this.headers.put(line.substring(0, c).trim().toLowerCase(), line.substring(c + 1).trim());
			}
		}
		this.body = null;
		String length = getHeader("content-length");
		if (length != null) {
			int n = Integer.parseInt(length.trim());
			if (n < 0 || n > server.maxBody) {
				return false;
			}
			this.body = in.readNBytes(n);
			if (this.body.length < n) {
				return false;
			}
		}
		return true;
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream(128);
		int b;
		while ((b = in.read()) != -1) {
			if (b == '\n') {
				break;
			}
			if (b != '\r') {
				line.write(b);
			}
			if (line.size() > 65536) {
				throw new IOException("line too long");
			}
		}
		if (b == -1 && line.size() == 0) {
			return null;
		}
		return line.toString(StandardCharsets.UTF_8);
	}
}
