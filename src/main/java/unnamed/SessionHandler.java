package unnamed;

final class SessionHandler extends RequestHandler {

	private String path;
	private HttpServer server;

	SessionHandler(HttpServer server, String title) {
		// fields are set before super() because the base constructor calls createProvider()
		this.server = server;
		this.path = title;
		super();
	}

	/**
	 * The page receives the live route maps, not copies, so routes added later appear in its view.
	 */
	@Override
	public final Provider createProvider() {
		CacheStatsPage service;
		((CacheStatsPage) (service = new CacheStatsPage())).currentApi = path;
		service.getStats = server.impl.routes;
		service.postStats = server.impl.postRoutes;
		return service;
	}
}
