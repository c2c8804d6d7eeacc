/*
 * Subclass of RequestHandler whose createProvider builds a fresh DeviceListHandler on each call.
 */
package unnamed;

public final class DeviceListHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new DeviceListHandler();
	}
}
