/*
 * Passes a time window and detail URL for a campaign's hire platform to
 * hirePlatformStore.setTimeRange and wraps its reply in ApiResult.
 */
package unnamed;

public class CvDetailQueryApi extends SecondaryKeyTable {
    public String urlDetail;
    public int campaignID;
    public int hirePlatformID;
    public long timeBegin;
    public long timeEnd;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        return new ApiResult(hirePlatformStore.setTimeRange(campaignID, hirePlatformID, timeBegin, timeEnd, urlDetail));
    }
}
