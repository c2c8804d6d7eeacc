/*
 * Factory whose createProvider returns a new SetCheckinCoordinatesFlag on every call.
 */
package unnamed;

final class SetCheckinCoordinatesFlagAction extends RequestHandler {
    SetCheckinCoordinatesFlagAction() {
    }

    @Override
    public final Provider createProvider() {
        return new SetCheckinCoordinatesFlag();
    }
}
