/*
 * Route handler whose createProvider returns a new ServerInfoPage each call.
 */
package unnamed;

final class BasicHandler extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new ServerInfoPage();
	}
}
