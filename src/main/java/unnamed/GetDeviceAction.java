/*
 * Factory whose createProvider returns a new GetDevice on every call.
 */
package unnamed;

final class GetDeviceAction extends RequestHandler {
    GetDeviceAction() {
    }

    @Override
    public final Provider createProvider() {
        return new GetDevice();
    }
}
