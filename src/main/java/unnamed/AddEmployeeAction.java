/*
 * Writes an employee record through employeeDatabase.saveEmployee. prepare fills the shared
 * employeeData field with a sample record, and onAuthorized saves whatever that field holds. It
 * returns INVALID when the field is null and NOT_FOUND when its ID lies outside the range the
 * database already counts.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public class AddEmployeeAction extends BaseCandidateApi {

	public EmployeeRecord2 employeeData;

	public AddEmployeeAction() {
	}

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {

		if (employeeData == null)
			return INVALID;
		// Only IDs from 1 to countRecords() - 1 pass. With 10 records, IDs 1 to 9 are saved and 0
		// or 10 give NOT_FOUND, so the sample ID 9 needs at least 10 records.
		if (employeeData.employeeID <= 0 || employeeData.employeeID >= employeeDatabase.countRecords())
			return NOT_FOUND;
		employeeDatabase.saveEmployee(employeeData);
		return SUCCESS;
	}

	@Override
	public final void prepare(AbstractHttpSession session) {
		employeeData = new EmployeeRecord2();
		employeeData.employeeID = 9;
		employeeData.status = 2;
		// 31536000000 ms is 365 days, so the sample start lies one year before now and termination
		// one year after.
		employeeData.startTime = System.currentTimeMillis() - 31536000000L;
		employeeData.terminationTime = System.currentTimeMillis() + 31536000000L;
		employeeData.jobLevel = 3;
		employeeData.position = "Nhân viên";
		employeeData.fullname = "Nguyen Van A";
		employeeData.project = "Dự án ABC";
		employeeData.department = "Phòng Kinh doanh";
		employeeData.office = "Văn phòng Hà Nội";
		employeeData.managerID = 1;
		employeeData.permission = 0xFF;
		employeeData.applicationPermission = 0xFF;
		employeeData.flagLockEdit = false;
		employeeData.contractType = "Hợp đồng lao động";
		employeeData.contractExpiration = System.currentTimeMillis() + 31536000000L;
		// Random, so two prepare calls can differ in this one field.
		employeeData.isInsurance = ThreadLocalRandom.current().nextBoolean();
		employeeData.insurance = "Bảo hiểm xã hội";
		employeeData.contractualSalary = 15000000;
		employeeData.totalContractualIncome = 180000000;
		employeeData.insurableSalary = 15000000;
		// 946080000000 ms is 30 times 365 days, giving a birth time about 30 years back.
		employeeData.birth = System.currentTimeMillis() - 946080000000L;
		employeeData.gender = 0;
		employeeData.personalId = "123456789";
		employeeData.maritalStatus = 1;
		employeeData.permanentAddress = "123 Đường ABC, Phường XYZ, Quận 1, TP.HCM";
		employeeData.currentAddress = "456 Đường DEF, Phường UVW, Quận 2, TP.HCM";
		employeeData.phonenumber = 1234567890L;
		employeeData.email = "employee@mail.example";
		employeeData.emergencyContactName = "Nguyen Van B";
		employeeData.emergencyContactRelationship = "Bố";
		employeeData.emergencyContactPhone = 9876543210L;
		employeeData.emergencyContactAddress = "789 Đường GHI, Phường RST, Quận 3, TP.HCM";
	}
}
