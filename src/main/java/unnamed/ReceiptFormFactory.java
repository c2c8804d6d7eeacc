/*
 * createProvider returns a new UpdateProposalApproval on every call.
 */
package unnamed;

final class ReceiptFormFactory extends RequestHandler
{
    @Override
    public final Provider createProvider()
    {
        return new UpdateProposalApproval();
    }
}
