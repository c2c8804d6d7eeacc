/*
 * Factory whose createProvider returns a new SetCheckinIpType on every call.
 */
package unnamed;

final class SetCheckinIpTypeAction extends RequestHandler {
    SetCheckinIpTypeAction() {
    }

    @Override
    public final Provider createProvider() {
        return new SetCheckinIpType();
    }
}
