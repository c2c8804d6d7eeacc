/*
 * Supplies a new GetCampaignStatus each time createProvider is called.
 */
package unnamed;

final class GetCampaignStatusFactory extends RequestHandler
{
    @Override
    public final Provider createProvider()
    {
        return new GetCampaignStatus();
    }
}
