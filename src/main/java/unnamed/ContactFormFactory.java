/*
 * createProvider returns a new GetProposalAttachmentAction on every call.
 */
package unnamed;

final class ContactFormFactory extends RequestHandler
{
    @Override
    public final Provider createProvider()
    {
        return new GetProposalAttachmentAction();
    }
}
