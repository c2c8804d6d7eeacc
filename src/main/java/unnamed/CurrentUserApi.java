/*
 * Returns the CampaignStore singleton's activeCampaigns field as the response.
 */
package unnamed;

public class CurrentUserApi extends BaseHandler {
    @Override
    public final Object provide(AbstractHttpSession session) {
        return CampaignStore.getInstance().activeCampaigns;
    }
}
