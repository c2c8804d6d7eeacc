/*
 * createProvider returns a new GetProposalsAction on every call.
 */
package unnamed;

final class AttachmentFormFactory extends RequestHandler
{
    @Override
    public final Provider createProvider()
    {
        return new GetProposalsAction();
    }
}
