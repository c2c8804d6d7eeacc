/*
 * createProvider returns a new UpdateProposalAction on every call.
 */
package unnamed;

final class ExpenseFormFactory extends RequestHandler
{
    @Override
    public final Provider createProvider()
    {
        return new UpdateProposalAction();
    }
}
