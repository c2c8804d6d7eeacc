package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import main.Main;

/**
 * Starts the program once per test JVM through main.Main, on free ports with a fresh data folder,
 * and calls it over HTTP.
 */
public final class TestServer {

	public static int privatePort;
	public static int publicPort;
	public static Path dir;
	static final HttpClient client = HttpClient.newHttpClient();

	public static synchronized void start() throws Exception {
		if (dir != null) {
			return;
		}
		dir = Files.createTempDirectory("backoffice-test");
		privatePort = freePort();
		publicPort = freePort();
		Files.writeString(dir.resolve("config.json"),
				"{\"privatePort\":" + privatePort + ",\"publicPort\":" + publicPort + ",\"threadWorkers\":4,\"maxSessionChat\":256}");
		Main.main(new String[] { dir.resolve("config.json").toString() });
		for (int i = 0; i < 500; i++) {
			try {
				get(privatePort, "api", new String[0]);
				get(publicPort, "none", new String[0]);
				return;
			} catch (IOException e) {
				Thread.sleep(10);
			}
		}
	}

	static int freePort() throws IOException {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	public static String ownerToken() {
		return ExpiringToken.getInstance().createToken(60000L);
	}

	/** headers: name, value, name, value … */
	public static HttpResponse<String> get(int port, String pathAndQuery, String... headers) throws IOException, InterruptedException {
		HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/" + pathAndQuery));
		for (int i = 0; i + 1 < headers.length; i += 2) {
			b.header(headers[i], headers[i + 1]);
		}
		return client.send(b.GET().build(), HttpResponse.BodyHandlers.ofString());
	}

	/** A POST with a JSON (or any text) body; headers: name, value … */
	public static HttpResponse<String> post(int port, String pathAndQuery, String body, String... headers) throws IOException, InterruptedException {
		return postBytes(port, pathAndQuery, body.getBytes(java.nio.charset.StandardCharsets.UTF_8), headers);
	}

	public static HttpResponse<String> postBytes(int port, String pathAndQuery, byte[] body, String... headers) throws IOException, InterruptedException {
		HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/" + pathAndQuery));
		for (int i = 0; i + 1 < headers.length; i += 2) {
			b.header(headers[i], headers[i + 1]);
		}
		return client.send(b.POST(HttpRequest.BodyPublishers.ofByteArray(body)).build(), HttpResponse.BodyHandlers.ofString());
	}
}
