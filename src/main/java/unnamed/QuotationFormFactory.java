/*
 * createProvider returns a new QuotationFileQuery on every call.
 */
package unnamed;

final class QuotationFormFactory extends RequestHandler
{
    @Override
    public final Provider createProvider()
    {
        return new QuotationFileQuery();
    }
}
