package unnamed;

import java.io.RandomAccessFile;

public class UpdateAttendanceStatus extends TArrayRequest {

	public long timeOfMonth;
	public int index;
	public byte status;

	private ApiResult updateStatus() {
		if (timeOfMonth == 0 || index < 0) {
			return failResult;
		}
		synchronized (fileLock) {
			try (RandomAccessFile raf = new RandomAccessFile(shiftPaths.getPath(timeOfMonth), "rw")) {
				if (index * 9 >= raf.length()) {
					return failResult;
				}
				raf.seek(index * 9);
				raf.writeByte(status);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return successResult;
	}

	@Override
	public void prepare(AbstractHttpSession sc) {
		timeOfMonth = System.currentTimeMillis();
	}

	@Override
	public Object onAuthorized(EmployeeRecord emp, AbstractHttpSession sc) {
		return updateStatus();
	}

}
