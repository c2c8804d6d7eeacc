package unnamed;

// Tạo loginIdentifier cho vị trí thiết bị index của nhân sự <id>
public class EmployeeRegisterLookupTask extends BaseCandidateApi {
    public int employeeID;
    public int index;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if (employeeID <= 0 || employeeDatabase.countRecords() <= employeeID) {
            return INVALID;
        }
        if (index < 0 || index > 2) {
            return INVALID;
        }
        return new ApiResult(1, "loginIdentifier", idPairCodec.encodePair(employeeID, index));
    }
}
