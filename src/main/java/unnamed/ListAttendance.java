/*
 * Reads the month's missed-attendance file of 9-byte records (status byte, employee ID, timesheet
 * ID) and drops duplicates. Each kept record is filled from the employee's timesheet file before
 * the set is returned. prepare sets the month to now.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.HashSet;

public class ListAttendance extends TimeTrackerPermissionRequest {

	public long timeOfMonth;

	private ApiResult readMissedAttendance() {
		// A zero month counts as not given.
		if (timeOfMonth == 0) {
			return FAIL;
		}
		final HashSet<AttendanceRecord> attendanceSet = new HashSet<AttendanceRecord>();
		synchronized (lock) {
			try (RandomAccessFile raf = new RandomAccessFile(shiftPaths.missedAttendancePath(timeOfMonth), "r")) {
				// A trailing partial record is ignored: a 22-byte file gives 2 records.
				final int len = (int) (raf.length() / 9);
				AttendanceRecord record;
				for (int i = 0; i < len; i++) {
					record = new AttendanceRecord();
					record.index = i;
					record.status = raf.readByte();
					record.employeeID = raf.readInt();
					record.timesheetID = raf.readInt();
					// Only the first of equal records is kept, with its own index. Later
					// duplicates are skipped before any timesheet read.
					if (attendanceSet.add(record)) { // check duplicate and add
						// get timesheet (181-byte records per timesheet)
						if (new File(timeSheetStore.config.scheduleFilePath(record.employeeID, timeOfMonth))
								.exists()) {
							// Locks are taken in this order: lock first, then timeSheetStore.lock.
							synchronized (timeSheetStore.lock) {
								try (RandomAccessFile timesheet = new RandomAccessFile(
										timeSheetStore.config.scheduleFilePath(record.employeeID, timeOfMonth),
										"rw")) {
									// Timesheet records are 181 bytes: status boolean at 0,
									// shift-name string ID at 1, begin and end at 9, check-in and
									// check-out at 77. For timesheetID 3 the base is 543, so
									// check-in is read at 620.
									timesheet.seek(record.timesheetID * 181L);
									record.timesheetStatus = timesheet.readBoolean();
									record.shiftName = timeSheetStore.stringIndex.getString(timesheet.readLong());
									timesheet.seek(record.timesheetID * 181L + 9L);
									record.timeBegin = timesheet.readLong();
									record.timeEnd = timesheet.readLong();
									timesheet.seek(record.timesheetID * 181L + 77L);
									record.timeCheckIn = timesheet.readLong();
									record.timeCheckOut = timesheet.readLong();
								} catch (Exception e) {
									// A failed timesheet read is recorded, and the record stays in
									// the set with default fields.
									ErrorTracker.recordThrowable("DatabaseTimeSheet", "readMissedAttendance", e);
								}
							}
						}
					}
				}
			} catch (FileNotFoundException e) {
				// no missed attendance this month
			} catch (Exception e) {
				// Any other error discards the partial set and returns FAIL.
				e.printStackTrace();
				return FAIL;
			}
		}
		ApiResult result = new ApiResult(1);
		result.data = attendanceSet;
		return result;
	}

	@Override
	public void prepare(AbstractHttpSession sc) {
		timeOfMonth = System.currentTimeMillis();
	}

	@Override
	public Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession sc) {
		return readMissedAttendance();
	}

}
