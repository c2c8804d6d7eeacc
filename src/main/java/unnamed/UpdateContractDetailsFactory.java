/*
 * Request handler that returns a new UpdateContractDetails per createProvider call.
 */
package unnamed;

final class UpdateContractDetailsFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new UpdateContractDetails();
    }
}
