/*
 * Factory whose createProvider returns a new IdFileLocator on every call.
 */
package unnamed;

public final class IdFileLocatorFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new IdFileLocator();
	}

}
