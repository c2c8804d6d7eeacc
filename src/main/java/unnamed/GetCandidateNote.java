package unnamed;

public class GetCandidateNote extends SecondaryKeyTable {

    public int campaignID;
    public int cvID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        if (campaignID <= 0 || campaignStore.count() <= campaignID || cvID < 0 || cvID > 100_000) {
            return RESULT_FAILED;
        }
        ApiResult apiResult = new ApiResult(1);
        // The note comes straight from noteStore; the campaign and cvID ranges are the only checks
        // here.
        apiResult.data = noteStore.getNote(campaignID, cvID);
        return apiResult;
    }

    @Override
    public final void prepare(AbstractHttpSession httpSession) {
        campaignID = 1;
        cvID = 1;
    }

}
