/*
 * Replaces a month's payroll-clerk file with the given salaries, written as fixed 22-byte records
 * that ReadPayrollAction reads back.
 */
package unnamed;

import java.io.RandomAccessFile;

public class WritePayrollAction extends AbstractCounterTask {
	public long timeOfMonth;
	public EmployeeSalary[] listSalary;

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (timeOfMonth == 0 || listSalary == null) {
			return INVALID;
		}

		EmployeeSalary salary;
		int size = listSalary.length;
		int maxEmployeeID = (int) employeeDatabase.countRecords() -1;

		// Every entry is checked before the file is opened, so one null entry or one ID outside 0
		// to countRecords() - 1 rejects the whole list and leaves the old file as it was.
		for(int i = 0; i < size; ++i) {
			if (listSalary[i] == null || listSalary[i].employeeID < 0 || maxEmployeeID < listSalary[i].employeeID) {
				return INVALID;
			}
		}

		String clerkDirName;
		AppConfig.ensureDirectory(clerkDirName = appConfig.getHrmDirectory() +"/shifts/" +dateTimeUtil.formatYearMonth(timeOfMonth));
		try(
			RandomAccessFile clerk = new RandomAccessFile(clerkDirName +"/payroll-clerk", "rw");
		) {
			// Truncating first means a shorter list leaves no stale records from an earlier,
			// longer write; an empty array leaves an empty file.
			clerk.setLength(0);
			for(int i = 0; i < size; ++i) {
				salary = listSalary[i];

				// Per record: int employeeID, long shift key from toKey, jobLevel byte, salaryType
				// byte and double salary value, which is 4 + 8 + 1 + 1 + 8 bytes.
				clerk.writeInt(salary.employeeID);
				clerk.writeLong(EmployeeSalary.store.toKey(salary.shiftWork));
				clerk.writeByte(salary.jobLevel);
				clerk.writeByte(salary.salaryType);
				clerk.writeDouble(salary.salaryValue);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			return INVALID;
		}

		return SUCCESS;
	}

	@Override
	public final void prepare(AbstractHttpSession session) {
		timeOfMonth = System.currentTimeMillis();
		(listSalary=new EmployeeSalary[3])[0] = new EmployeeSalary();
		listSalary[0].employeeID = 2;
		listSalary[0].shiftWork ="Fulltime";
		listSalary[0].jobLevel = 1;
		listSalary[0].salaryType = 4;
		listSalary[0].salaryValue = 6000000f;

		(listSalary[1] = new EmployeeSalary()).employeeID = 3;
		listSalary[1].shiftWork ="Fulltime";
		listSalary[1].jobLevel = 1;
		listSalary[1].salaryType = 4;
		listSalary[1].salaryValue = 6000000f;

		(listSalary[2] = new EmployeeSalary()).employeeID = 4;
		listSalary[2].shiftWork ="Partime";
		listSalary[2].jobLevel = 1;
		listSalary[2].salaryType = 3;
		listSalary[2].salaryValue = 3000000f;
	}
}
