package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class LeaveDeduction implements FileReadAction {
	private EmployeeDatabase database;

	private int employeeId;

	private float allowance;

	private boolean[] flags;

	LeaveDeduction(EmployeeDatabase employeeDatabase, int id, float amount, boolean[] result) {
		database = employeeDatabase;
		employeeId = id;
		allowance = amount;
		flags = result;
	}

	@Override
	public final void readFrom(RandomAccessFile file) throws IOException {
		file.seek((long) employeeId * database.recordSize + 438L);
		float f;
		if ((f = file.readFloat()) >= allowance) {
			f -= allowance;
			file.seek((long) employeeId * database.recordSize + 438L);
			file.writeFloat(f);
			flags[0] = true;
		}
	}
}
