package unnamed;

/**
 * Framework page (HttpServer.addMethodRoute): the worker pool and scheduler figures of
 * ThreadPoolManager.getStats().
 */
public final class ThreadPoolPage extends Provider {

	@Override
	public final Object provide(AbstractHttpSession session) {
		return ThreadPoolManager.getDefaultInstance().getStats();
	}
}
