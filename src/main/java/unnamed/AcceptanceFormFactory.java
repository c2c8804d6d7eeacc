/*
 * createProvider returns a new SetProposalStatusAction on every call.
 */
package unnamed;

final class AcceptanceFormFactory extends RequestHandler
{
    @Override
    public final Provider createProvider()
    {
        return new SetProposalStatusAction();
    }
}
