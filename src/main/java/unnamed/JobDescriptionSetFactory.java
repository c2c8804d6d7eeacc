/*
 * Each createProvider call returns a new CampaignFileWriteAction, used for job-description/set.
 */
package unnamed;

final class JobDescriptionSetFactory extends RequestHandler {

    @Override
    public final Provider createProvider(){
        return new CampaignFileWriteAction();
    }
}
