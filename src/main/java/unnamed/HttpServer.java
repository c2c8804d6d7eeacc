/*
 * Configures and starts an HTTP server whose state lives in an InnerServer: the add, put and set
 * methods fill its route maps, callbacks and port, then start runs it on its own thread. Each
 * route maps a relative URL to a RequestHandler, and serveResources turns a file tree or jar
 * folder into precompiled ObjectHandler routes. Subclasses supply the listening socket and the
 * running flag, which InnerServer asks for.
 */
package unnamed;

import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public abstract class HttpServer {

	public InnerServer impl;
	public HashMap priorities;
	/**
	 * Read by ConfigHandler each time it builds a provider, including once inside its constructor.
	 */
	public ParamMapSource paramSource;

	public HttpServer(int backlog) {
		this.impl = new InnerServer(this, backlog);
		this.priorities = new HashMap();
	}

	public final void setDirectory(String directory) {
		ServerContext impl = this.impl;
		impl.directory = directory;
		impl.protocolFactory = new ProtocolFactory();
		// The directory string itself is also registered as a route key.
		impl.addRoute(directory, new ChatMessageFactory());
	}

	public final void setLogger(SessionCallback logger) {
		this.impl.sessionCallback = logger;
	}

	public final void setErrorHandler(ServerSendLogger errorHandler) {
		this.impl.serverSendLogger = errorHandler;
	}

	public final void setFilter(ClientSendLogger filter) {
		this.impl.clientSendLogger = filter;
	}

	public final void setInterceptor(ShortConstantLookup interceptor) {
		this.impl.shortConstantLookup = interceptor;
	}

	public final void addBasicRoute(String url) {
		this.impl.addRoute(url, new BasicHandler());
	}

	public final void addRealtimeRoute(String url) {
		// getInstance creates the manager if needed, but running turns true only once that
		// thread's run begins, so the thread must be started first or the route is skipped.
		if (!SessionManager.getInstance().running) {
			System.err.println("Server can't set urlRealtime because SessionManager is not Running");
			return;
		}
		this.impl.addRoute(url, new RealtimeHandler());
	}

	public final void addMethodRoute(String url) {
		this.impl.addRoute(url, new MethodHandler());
	}

	public final void addJsonRoute(String url) {
		this.impl.addRoute(url, new JsonHandler());
	}

	public final void addSessionRoute(String url) {
		this.impl.addRoute(url, new SessionHandler(this, url));
	}

	public final void addConfigRoute(String url) {
		if (!url.equals("")) {
			this.impl.addRoute(url, new ConfigHandler(this));
		}
	}

	public abstract ServerSocket createSocket();
	public abstract boolean isRunning();

	public final void setPort(int port) {
		this.impl.portOverride = port;
	}

	public final void setHostLater(String host) {
		this.impl.host = host;
	}

	public final void start() {
		Thread t = new Thread(this.impl);
		t.setName("ServerHttp");
		t.start();
	}

	public final void putPriority(String key, int priority) {
		priorities.put(key, priority);
	}

	/**
	 * Returns false for a null or slash-led URL, otherwise impl.addRoute's result; the add*Route
	 * helpers above call impl.addRoute directly and skip both checks.
	 */
	public final boolean addRoute(String url, RequestHandler handler) {
		if (url == null) {
			return false;
		}
		// url 은 /로 시작하면 안됨
		if (url.startsWith("/")) {
			System.err.println("URL can't start with / : " + url);
			return false;
		}
		return impl.addRoute(url, handler);
	}

	public final RequestHandler removeRoute(String url) {
		// Only the routes map is searched; handlers added with putRoute sit in postRoutes and
		// remain.
		return (RequestHandler)impl.routes.remove(url);
	}

	public final String getRoutePath(Class cls) {
		return impl.getRoutePath(cls);
	}

	public final boolean putRoute(String url, RequestHandler handler) {
		// url 은 /로 시작하면 안됨
		if (url.startsWith("/")) {
			System.err.println("URL can't start with / : " + url);
			return false;
		}
		ServerContext i = this.impl;
		// Checked before put, so the result tells whether an existing handler under url was
		// replaced.
		boolean b = i.postRoutes.containsKey(url);
		i.postRoutes.put(url, handler);
		return b;
	}

	public final void setFallback(byte[] response) {
		impl.setFallback(response);
	}

	public final void addClassRoute(int statusCode, String label, Class cls) {
		addClassRouteFull(statusCode, label, null, null, cls);
	}

	public final void addClassRouteWithTag(int statusCode, String label, String category, Class cls) {
		addClassRouteFull(statusCode, label, category, null, cls);
	}

	public final void addClassRouteFull(int statusCode, String label, String category, String description, Class cls) {
		ServerContext i = this.impl;
		RequestHandler handler;
		// Only updates metadata on the handler impl.findHandler returns for cls; no route is
		// added, and an unknown class only prints a message.
		if ((handler = i.findHandler(cls)) == null) {
			System.err.println("This class is not Existed : " + cls.getName());
		} else {
			handler.statusCode = statusCode;
			handler.label = label;
			handler.category = category;
			handler.description = description;
		}
	}

	public final void setAllHandlers(SubscriptionExpiredPageFactory factory) {
		Set<String> urls = this.impl.routes.keySet();
		// Every existing routes key is pointed at this one factory; postRoutes is untouched.
		urls.forEach(url ->
			this.impl.routes.put(url, factory)
		);
	}

	/**
	 * Registers one precompiled ObjectHandler per file under source, keyed below prefix with
	 * maxAge 604800 seconds (7 days); any failure is printed and the timing line still follows.
	 */
	public final void serveResources(final Class cls, String source, String prefix) {
		final long ms = System.currentTimeMillis();
		String f = prefix;
		try {
			URL jarUrl = cls.getProtectionDomain().getCodeSource().getLocation();
			// A file location means classes run from a directory, so resources are read from disk
			// as File values; otherwise they are read as entries of a jar.
			if ("file".equals(jarUrl.getProtocol())) {
				URL resUrl;
				if ((resUrl = cls.getResource("/" + source)) != null) {
					Path path;
					if (Files.isRegularFile(path = Paths.get(resUrl.toURI()))) {
						addObjectRoute(f, path.toFile(), true, 604800);
					} else {
						try (Stream<Path> walk = Files.walk(path)) {
							walk.filter(Files::isRegularFile)
									.forEach(filePath -> {
										// Backslash separators become slashes so route keys look
										// the same on every platform.
										String relativePath = path.relativize(filePath).toString().replace("\\", "/");
										String logicalPath = joinPath(f, relativePath);
										addObjectRoute(logicalPath, filePath.toFile(), true, 604800);
									});
						}
					}
				}
			} else {
				String jarPath;
				// A rsrc: location gives no usable path, so java.class.path is taken as the jar
				// file path.
				if (jarUrl.toString().startsWith("rsrc:")) {
					jarPath = System.getProperty("java.class.path");
				} else {
					jarPath = URLDecoder.decode(jarUrl.getPath(), StandardCharsets.UTF_8.name());
				}
				try (JarFile jar = new JarFile(new File(jarPath))) {
					Enumeration<JarEntry> entries = jar.entries();
					JarEntry entry;
					while (entries.hasMoreElements()){
						entry = entries.nextElement();
						String name = entry.getName();
						if (!entry.isDirectory()) {
							// An exact name match maps to prefix itself; entries under source/
							// keep the rest, e.g. source web, entry web/css/a.css, prefix static
							// gives static/css/a.css. The entry name is stored as a String, which
							// ValueProvider serves as a class loader resource.
							if (name.equals(source)) {
								addObjectRoute(f, name, true, 604800);
							} else if (name.startsWith(source + "/")) {
								String relativeName = name.substring(source.length() + 1);
								String fullPath = joinPath(f, relativeName);
								addObjectRoute(fullPath, name, true, 604800);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("Setup " + prefix + "(" + source + ") to port(" + this.impl.port + ") : " + (System.currentTimeMillis() - ms) + " ms");
	}

	/**
	 * Joins with exactly one slash at the seam: (a/, /b), (a, b) and (a/, b) all give a/b; an
	 * empty side returns the other unchanged.
	 */
	private static String joinPath(final String base, final String part) {
		if (base.isEmpty()) return part;
		if (part.isEmpty()) return base;

		boolean b1 = base.endsWith("/");
		boolean b2 = part.startsWith("/");
		if (b1 && b2) {
			return base + part.substring(1);
		}
		if (!b1 && !b2) {
			return base + "/" + part;
		}
		return base + part;
	}

	/**
	 * maxAge is set before respond so the Cache-Control header is part of the precompiled bytes;
	 * the route goes through addRoute, so a prefix with a leading slash is rejected.
	 */
	private void addObjectRoute(String path, Object resource, boolean precompile, int maxAge) {
		RequestHandler obj = new ObjectHandler(resource);
		obj.maxAge = maxAge;
		if (precompile) {
			obj.respond();
		}
		this.addRoute(path, obj);
	}

}
