/*
 * Factory whose createProvider returns a new WebInfoSaver on every call.
 */
package unnamed;

public final class WebInfoSaverFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new WebInfoSaver();
	}

}
