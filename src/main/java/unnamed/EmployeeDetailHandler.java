/*
 * Saves an employee's personal and emergency contact details. It first checks the ID range and the
 * edit lock, then writes every field in one database call.
 */
package unnamed;

public class EmployeeDetailHandler extends AbstractEmployeeTokenHandler {

	/**
	 * These public fields hold the new values. All of them are passed to the save call at once.
	 */
	public byte maritalStatus;
	public String permanentAddress, currentAddress;
	public long phonenumber;
	public String email;
	public String emergencyContactName;
	public String emergencyContactRelationship;
	public long emergencyContactPhone;
	public String emergencyContactAddress;

	@Override
	public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (employee == null) {
			return ONLY_EMPLOYEE;
		}
		if (employee.employeeID <= 0 || !(employeeDatabase.countRecords() > employee.employeeID)) {
			return OUT_OF_SIZE;
		}
		// The lock check comes before the write, so a locked record returns LOCK and stays
		// unchanged.
		if (employeeDatabase.isEditLocked(employee.employeeID)) {
			return LOCK;
		}
		// Every field goes through as received, with no null, blank or zero check here.
		employeeDatabase.savePersonalContact(employee.employeeID, maritalStatus, permanentAddress, currentAddress, phonenumber, email, emergencyContactName, emergencyContactRelationship, emergencyContactPhone, emergencyContactAddress);
		return SUCCESS;
	}
}
