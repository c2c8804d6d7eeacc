package unnamed;

final class ConfigHandler extends RequestHandler {

	private HttpServer server;

	ConfigHandler(HttpServer server) {
		// server is set before super() because the base constructor calls createProvider()
		this.server = server;
		super();
	}

	/**
	 * The builder receives the live route maps, priorities and paramSource as they are at each
	 * call.
	 */
	@Override
	public final Provider createProvider() {
		ApiDocumentBuilder service;
		((ApiDocumentBuilder) (service = new ApiDocumentBuilder())).headerIds = server.priorities;
		service.apiCache = server.impl.routes;
		service.apis = server.impl.postRoutes;
		service.tokenProvider = server.paramSource;
		return service;
	}

}
