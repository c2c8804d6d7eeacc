package unnamed;

public class EmployeeIdAction extends BaseCandidateApi {
    public int employeeID;

    public EmployeeIdAction() {
    }

    @Override
    public final Object execute(EmployeeRecord2 employee, AbstractHttpSession session) {
        if (employeeID <= 0)
            return invalidId;

        String candidateId = accountService.getCandidateId(employeeID);
        ApiResult result = new ApiResult(1);
        result.data = candidateId;
        return result;
    }
}
