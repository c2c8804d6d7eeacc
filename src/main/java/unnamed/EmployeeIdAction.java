/*
 * Turns a positive employeeID into a string through cipherTable.decodeInt and returns it as the
 * data of an ApiResult built with 1. Zero or negative IDs give INVALID.
 */
package unnamed;

public class EmployeeIdAction extends BaseCandidateApi {
    public int employeeID;

    public EmployeeIdAction() {
    }

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if (employeeID <= 0)
            return INVALID;

        String candidateId = cipherTable.decodeInt(employeeID);
        ApiResult result = new ApiResult(1);
        result.data = candidateId;
        return result;
    }
}
