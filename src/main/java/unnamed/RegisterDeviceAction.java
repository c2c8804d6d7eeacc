/*
 * Factory whose createProvider returns a new RegisterDevice on every call.
 */
package unnamed;

final class RegisterDeviceAction extends RequestHandler {
    RegisterDeviceAction() {
    }

    @Override
    public final Provider createProvider() {
        return new RegisterDevice();
    }
}
