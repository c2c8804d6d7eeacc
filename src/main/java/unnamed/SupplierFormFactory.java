/*
 * createProvider returns a new WriteProposalAttachmentAction on every call.
 */
package unnamed;

final class SupplierFormFactory extends RequestHandler
{
    @Override
    public final Provider createProvider()
    {
        return new WriteProposalAttachmentAction();
    }
}
