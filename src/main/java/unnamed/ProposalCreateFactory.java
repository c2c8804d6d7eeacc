/*
 * Request handler that returns a new CreateProposalAction per createProvider call.
 */
package unnamed;

final class ProposalCreateFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new CreateProposalAction();
    }
}
