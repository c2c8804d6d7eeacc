/*
 * createProvider returns a new SelectQuotationAction on every call.
 */
package unnamed;

final class ApprovalFormFactory extends RequestHandler
{
    @Override
    public final Provider createProvider()
    {
        return new SelectQuotationAction();
    }
}
