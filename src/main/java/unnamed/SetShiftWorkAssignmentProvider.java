/*
 * Creates a new SetShiftWorkAssignment each time createProvider is called.
 */
package unnamed;

final class SetShiftWorkAssignmentProvider extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new SetShiftWorkAssignment();
    }
}
