/*
 * Route handler whose createProvider returns a new ThreadPoolPage each call.
 */
package unnamed;

final class MethodHandler extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new ThreadPoolPage();
	}

}
