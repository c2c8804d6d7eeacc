/*
 * Creates a campaign from the request body for an authorized employee and returns the new
 * campaign's ID, as given by campaignStore.addCampaign, in result.data.
 */
package unnamed;

public class CreateCampaignApi extends SecondaryKeyTable {
    public Campaign campaign;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if (campaign == null || isBlank(campaign.position)) return INVALID;

        // A needed count of zero or below is raised to 1.
        if (campaign.needed <= 0) campaign.needed = 1;
        // Integer.MAX_VALUE is recorded as creator when there is no employee record.
        campaign.createBy = employee == null ? Integer.MAX_VALUE : employee.employeeID;

        int id = campaignStore.addCampaign(campaign);

        ApiResult result = new ApiResult(1);
        result.data = id;
        return result;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        campaign = new Campaign();
        campaign.position = "ReactJS developer";
        campaign.campaignDescription = "Vào team anh Huy làm module mới";

        campaign.office = "HCM";
        campaign.department = "Phòng dev";

        campaign.needed = 2;
        campaign.jobLevel = 1;
        campaign.monthExperience = 6;
        campaign.gender = 10;
        campaign.employmentType = 3;

        campaign.salaryMin = 350;
        campaign.salaryMax = 500;
        campaign.currency = "USD";

        // Int arithmetic holds here: 7 days is 604,800,000 ms, which is below Integer.MAX_VALUE.
        campaign.onBoardAt = System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000;
    }
}
