/*
 * Overwrites the status byte of one record, chosen by index, in the month's missed-attendance
 * file.
 */
package unnamed;

import java.io.RandomAccessFile;

public class UpdateAttendanceStatus extends TimeTrackerPermissionRequest {

	public long timeOfMonth;
	public int index;
	public byte status;

	private ApiResult updateStatus() {
		if (timeOfMonth == 0 || index < 0) {
			return FAIL;
		}
		synchronized (lock) {
			try (RandomAccessFile raf = new RandomAccessFile(shiftPaths.missedAttendancePath(timeOfMonth), "rw")) {
				// Status is the first byte of each 9-byte record, so index 2 writes at offset 18.
				// An index past the end returns FAIL instead of growing the file.
				if (index * 9 >= raf.length()) {
					return FAIL;
				}
				raf.seek(index * 9);
				raf.writeByte(status);
			} catch (Exception e) {
				e.printStackTrace();
				return FAIL;
			}
		}
		return SUCCESS;
	}

	@Override
	public void prepare(AbstractHttpSession sc) {
		timeOfMonth = System.currentTimeMillis();
	}

	@Override
	public Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession sc) {
		return updateStatus();
	}

}
