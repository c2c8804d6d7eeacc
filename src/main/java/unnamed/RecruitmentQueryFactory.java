/*
 * Each createProvider call returns a new GetCampaignsByIds, used for recruitment/query.
 */
package unnamed;

final class RecruitmentQueryFactory extends RequestHandler {

    @Override
    public final Provider createProvider(){
        return new GetCampaignsByIds();
    }
}
