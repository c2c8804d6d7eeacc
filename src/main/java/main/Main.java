package main;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import unnamed.*;

/**
 * Starts the back office: the config, the thread pool, the chat session table, the private
 * (staff) and public servers, the stores the handlers read, every route registry, and the servers.
 * Usage: java -jar backoffice.jar [config.json]
 */
public final class Main {

	public static String configPath;
	public static HttpServer publicServer;
	public static HttpServer privateServer;

	/** The tokens the API page puts into its requests' headers. */
	public static HashMap createTokens() {
		HashMap tokens = new HashMap();
		tokens.put("token-owner", ExpiringToken.getInstance().createToken(24 * 3600 * 1000L));
		return tokens;
	}

	public static void main(String[] args) throws Exception {
		configPath = new File(args.length > 0 ? args[0] : "run/config.json").getAbsolutePath();
		new File(configPath).getParentFile().mkdirs();
		AppConfig config = AppConfig.load();
		String fingerprint = DeviceFingerprint.getInstance().fingerprint;
		System.setProperty("fingerprint", String.valueOf(fingerprint));

		ThreadPoolManager pool = ThreadPoolManager.getInstance(config.threadWorkers, config.threadPoolSize);
		pool.config = new HashFileVerifier(config, new SubscriptionExpiredPageFactory(fingerprint));
		SessionManager sessions = SessionManager.create(config.maxSessionChat);
		sessions.start();

		// ---- stores and services the handlers read ----
		BaseHandler.appConfig = config;
		BaseHandler.permissionMasks = PermissionMasks.getInstance();
		BaseHandler.stringStore = StringStore.getInstance();
		BaseHandler.dateTimeUtil = DateTimeUtil.getInstance();
		BaseHandler.employeeDatabase = EmployeeDatabase.getInstance();
		BaseHandler.employeeAccountStore = EmployeeAccountStore.getInstance();
		BaseHandler.deviceDatabase = DeviceDatabase.getInstance();
		BaseHandler.userDataDatabase = UserDataDatabase.getInstance();
		BaseHandler.systemAccountDatabase = SystemAccountDatabase.getInstance();
		BaseHandler.appleDatabase = AppleDatabase.getInstance();
		BaseHandler.facebookDatabase = FacebookDatabase.getInstance();
		BaseHandler.googleDatabase = GoogleDatabase.getInstance();
		BaseHandler.resourceCache = ResourceCache.getInstance();
		RequestHandler.mimeTypeMap = MimeTypeMap.getInstance();

		ServerContext.maxBody = config.maxHttpBody;
		NullServerSocketHandler staff = new NullServerSocketHandler(config.privatePort);
		NullServerSocketClient site = new NullServerSocketClient(config.publicPort);
		privateServer = staff;
		publicServer = site;
		byte[] notFound = ("HTTP/1.1 404 Not Found\r\nAccess-Control-Allow-Origin: *\r\n"
				+ "Content-Type: text/plain\r\nContent-Length: 9\r\n\r\nNot Found").getBytes(StandardCharsets.US_ASCII);
		staff.setFallback(notFound);
		site.setFallback(notFound);
		staff.paramSource = new MainMapSupplierA();
		site.paramSource = new MainMapSupplierB();

		// ---- framework pages (private server) ----
		while (!sessions.running) {
			Thread.sleep(1);
		}
		staff.addConfigRoute("api");
		staff.addSessionRoute("stats");
		staff.addJsonRoute("error-log");
		staff.addMethodRoute("thread-pool");
		staff.addBasicRoute("server-info");
		staff.addRealtimeRoute("realtime");

		// ---- registries ----

		staff.start();
		site.start();
	}
}
