/*
 * Reads a month's payroll from the payroll-clerk file in that month's shifts directory and returns
 * the salaries as an array.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

public class ReadPayrollAction extends AbstractCounterTask {
	public long timeOfMonth;

	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (timeOfMonth == 0) {
			return INVALID;
		}

		EmployeeSalary[] listResult = null;

		String clerkDirName;
		// The path is the hrm directory + "/shifts/" + the formatted year and month, and
		// ensureDirectory runs on it even for a read.
		AppConfig.ensureDirectory(clerkDirName = appConfig.getHrmDirectory() +"/shifts/" +dateTimeUtil.formatYearMonth(timeOfMonth));
		try(
			RandomAccessFile clerk = new RandomAccessFile(clerkDirName +"/payroll-clerk", "r");
		) {

			EmployeeSalary salary;

			// Each record is 4 + 8 + 1 + 1 + 8 = 22 bytes, the layout WritePayrollAction writes; a
			// 66-byte file gives 3 entries, and integer division ignores any trailing partial
			// record.
			int size = (int) (clerk.length() / (4 +8 +1 +1 +8));
			listResult = new EmployeeSalary[size];
			for(int i = 0; i < size; ++i) {
				salary = listResult[i] = new EmployeeSalary();

				salary.employeeID = clerk.readInt();
				salary.shiftWork = EmployeeSalary.store.fromKey(clerk.readLong());
				salary.jobLevel = clerk.readByte();
				salary.salaryType = clerk.readByte();
				salary.salaryValue = clerk.readDouble();
			}
		} catch(FileNotFoundException ex) {
			// no payroll saved for this month yet
		} catch(Exception ex) {
			ex.printStackTrace();
			return INVALID;
		}

		// A missing file reaches here with listResult still null, so the success result carries
		// null data.
		ApiResult result;
		(result = new ApiResult(1)).data = listResult;
		return result;
	}

	@Override
	public final void prepare(AbstractHttpSession session) {
		timeOfMonth = System.currentTimeMillis();
	}
}
