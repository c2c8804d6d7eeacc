/*
 * Factory whose createProvider returns a new SetCheckinPictureFlag on every call.
 */
package unnamed;

final class SetCheckinPictureFlagAction extends RequestHandler {
    SetCheckinPictureFlagAction() {
    }

    @Override
    public final Provider createProvider() {
        return new SetCheckinPictureFlag();
    }
}
