/*
 * Each createProvider call returns a new CampaignDataTask, used for hire-platform/query.
 */
package unnamed;

final class HirePlatformQueryFactory extends RequestHandler {

    @Override
    public final Provider createProvider(){
        return new CampaignDataTask();
    }
}
