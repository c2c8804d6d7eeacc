package unnamed;

public class SetCheckinIpType extends SArrayRequest {
    public int employeeID;
    public byte ipType;

    @Override
    public final Object handleEmployee(EmployeeRecord2 dbWorkingTimesheet, AbstractHttpSession req){
        // Ids from 1 to count - 1 are accepted, and an id equal to count is reported as not found.
        if (employeeID <= 0) {
            return INVALID_PARAMETER;
        }
        if (employeeID >= employeeStore.count()) {
            return EMPLOYEE_NOT_FOUND;
        }
        employeeStore.setIpType(employeeID, ipType);
        return SUCCESS;
    }
}
