/*
 * Factory whose createProvider returns a new SetDevice on every call.
 */
package unnamed;

final class SetDeviceAction extends RequestHandler {
    SetDeviceAction() {
    }

    @Override
    public final Provider createProvider() {
        return new SetDevice();
    }
}
