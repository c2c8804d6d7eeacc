package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class FloatPairWriter implements FileWriteAction {
	private float maxLeaveAllowance;

	private float leaveAllowance;

	FloatPairWriter(float maxAllowance, float allowance) {
		maxLeaveAllowance = maxAllowance;
		leaveAllowance = allowance;
	}

	@Override
	public final void writeTo(RandomAccessFile file) throws IOException {
		file.writeFloat(maxLeaveAllowance);
		file.writeFloat(leaveAllowance);
	}
}
