/*
 * Carries the listing view of a campaign: the expiry date plus the fields from byte 59 onward that
 * CampaignListReader copies, without counters or approval data.
 */
package unnamed;

public final class CampaignSummary
{

	public int campaignID;
	public long postingExpiryDate;
	public String position;
	public String campaignDescription;
	public String department;
	public String office;
	public int needed;
	public byte jobLevel;
	public int monthExperience;
	public byte gender;
	public byte employmentType;
	public double salaryMin;
	public double salaryMax;
	public String currency;
	public long onBoardAt;

}
