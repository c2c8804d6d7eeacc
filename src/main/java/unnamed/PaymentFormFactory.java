/*
 * createProvider returns a new UpdateProposalAcceptance on every call.
 */
package unnamed;

final class PaymentFormFactory extends RequestHandler
{
    @Override
    public final Provider createProvider()
    {
        return new UpdateProposalAcceptance();
    }
}
