/*
 * Each createProvider call returns a new CampaignFileAction, used for job-description/get.
 */
package unnamed;

final class JobDescriptionGetFactory extends RequestHandler{

    @Override
    public final Provider createProvider(){
        return new CampaignFileAction();
    }
}
