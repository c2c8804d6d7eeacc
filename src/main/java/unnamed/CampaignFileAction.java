/*
 * Returns a File for the job description path that RecruitmentBase.pathConfig gives for
 * campaignID.
 */
package unnamed;

import java.io.File;

public class CampaignFileAction extends BaseHandler {
	public int campaignID;

	public CampaignFileAction() {
	}

	@Override
	public final Object provide(AbstractHttpSession session) {
		return new File(RecruitmentBase.pathConfig.getJobDescriptionFile(campaignID));
	}
}
