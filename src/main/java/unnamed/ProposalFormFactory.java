/*
 * createProvider returns a new SaveQuotationFile on every call.
 */
package unnamed;

final class ProposalFormFactory extends RequestHandler
{
    @Override
    public final Provider createProvider()
    {
        return new SaveQuotationFile();
    }
}
