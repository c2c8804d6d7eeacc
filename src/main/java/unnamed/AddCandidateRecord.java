/*
 * Turns an authorized request into a new candidate CV for a campaign. The public fields carry the
 * request values, and onAuthorized checks the campaign and CV ids. It then copies every field
 * one-to-one into a CandidateCV and hands it to candidateStore.saveCandidate, whose boolean result
 * decides between SUCCESS and FAIL.
 */
package unnamed;

public class AddCandidateRecord extends SecondaryKeyTable {

    public int campaignID;
    public int cvID;
    public String fullname;
    public String salaryExpectations;
    public long phone;
    public String email;
    public String profileURL;
    public long onboardTime;

    public byte gender;
    public long birth;
    public String nationality;
    public String ethnicity;
    public String leligion;

    public String institution;
    public String degree;
    public long graduationDate;

    public String languages;

    public int referenceEmployeeID;
    public String hirePlatform;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession httpSession) {
        // Campaign ids run from 1 to countRecords() minus 1, so with 5 records only 1 to 4 pass
        // and 0 never does. cvID must lie in 0 to 100,000 inclusive. Range failures return
        // NOT_FOUND rather than FAIL.
        if (campaignID <= 0 || campaignStore.countRecords() <= campaignID || cvID < 0 || cvID > 100_000) {
            return NOT_FOUND;
        }

        CandidateCV candidateCV = new CandidateCV();
        candidateCV.cvID = cvID;
        candidateCV.fullname = fullname;
        candidateCV.salaryExpectations = salaryExpectations;
        candidateCV.phone = phone;
        candidateCV.email = email;
        candidateCV.profileURL = profileURL;
        candidateCV.onboardTime = onboardTime;
        candidateCV.gender = gender;
        candidateCV.birth = birth;
        candidateCV.nationality = nationality;
        candidateCV.ethnicity = ethnicity;
        candidateCV.leligion = leligion;
        candidateCV.institution = institution;
        candidateCV.degree = degree;
        candidateCV.graduationDate = graduationDate;
        candidateCV.languages = languages;
        candidateCV.referenceEmployeeID = referenceEmployeeID;
        candidateCV.hirePlatform = hirePlatform;
        if (candidateStore.saveCandidate(campaignID, candidateCV)) {
            return SUCCESS;
        }

        return FAIL;
    }

}
