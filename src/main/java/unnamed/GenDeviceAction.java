/*
 * Factory whose createProvider returns a new GenDevice on every call.
 */
package unnamed;

final class GenDeviceAction extends RequestHandler {
    GenDeviceAction() {
    }

    @Override
    public final Provider createProvider() {
        return new GenDevice();
    }
}
