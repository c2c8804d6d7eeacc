package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class LeaveRecordReader implements FileReadAction {
	private EmployeeDatabase database;
	private int employeeId;
	private LeaveBalance[] records;

	LeaveRecordReader(EmployeeDatabase employeeDatabase, int id, LeaveBalance[] target) {
		database = employeeDatabase;
		employeeId = id;
		records = target;
	}

	@Override
	public final void readFrom(RandomAccessFile file) throws IOException {
		file.seek((long) employeeId * database.recordSize + 434L);
		LeaveBalance leaveRecord;
		(leaveRecord = new LeaveBalance()).employeeID = employeeId;
		leaveRecord.maxLeaveAllowance = file.readFloat();
		leaveRecord.leaveAllowance = file.readFloat();
		records[0] = leaveRecord;
	}
}
