/*
 * Factory whose createProvider returns a new ConfigRefresher on every call.
 */
package unnamed;

public final class ConfigRefresherFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new ConfigRefresher();
	}

}
