/*
 * Route handler whose createProvider returns a new ErrorLogPage each call.
 */
package unnamed;

final class JsonHandler extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new ErrorLogPage();
	}

}
