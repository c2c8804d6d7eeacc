package unnamed;

public class GetCandidateNote extends SecondaryKeyTable {

    public int campaignID;
    public int cvID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        if (campaignID <= 0 || campaignStore.countRecords() <= campaignID || cvID < 0 || cvID > 100_000) {
            return FAIL;
        }
        ApiResult apiResult = new ApiResult(1);
        // The update token is the (campaign, CV) pair from idPairCodec; the campaign and cvID ranges are the only checks
        // here.
        apiResult.data = idPairCodec.encodePair(campaignID, cvID);
        return apiResult;
    }

    @Override
    public final void prepare(AbstractHttpSession httpSession) {
        campaignID = 1;
        cvID = 1;
    }

}
