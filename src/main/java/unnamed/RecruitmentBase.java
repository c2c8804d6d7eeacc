/*
 * Static handles to the recruitment stores, shared by all subclasses; nothing here assigns them,
 * so each stays null until some code sets it.
 */
package unnamed;

public abstract class RecruitmentBase extends TokenAuthenticator
{


	public static RecruitmentPaths pathConfig;
	public static CampaignStore campaignStore;
	public static HirePlatformStore hirePlatformStore;
	public static RecruitmentScoreStore candidateStore;
	public static StringStore stringTable;


}
