/*
 * Holds one timesheet entry: shift times, pay fields and rules copied from a schedule, plus
 * check-in and check-out stamps, and an interval overlap test used before records are stored.
 * timesheetID holds the record's slot index within its file.
 */
package unnamed;

public final class TimeSheetRecord {
	public int employeeID;
	public int timesheetID;
	public String shiftName;
	public long timeBegin;
	public long timeEnd;
	public long timeBeginEarly;
	public long timeEndLate;
	public long breakTimeBegin;
	public long breakTimeEnd;
	public double coefficientsSalary;
	public double bonus;
	public byte attendanceType;
	public byte ipType;
	public boolean isTakePicture;
	public boolean flagCoordinates;
	
	public long timeCheckIn;
	public long timeCheckOut;
	public double checkinLatitude;
	public double checkinLongitude;
	public double checkoutLatitude;
	public double checkoutLongitude;
	public int leaveID;
	public byte deviceTypeIn;
	public String deviceNameIn;
	public byte deviceTypeOut;
	public String deviceNameOut;
	public String checkinIP;
	public String checkoutIP;
	
	/**
	 * Transient, so skipped by Java serialization and by Gson's default settings; the raw 4- or
	 * 16-byte form is what the database file stores.
	 */
	public transient byte[] checkinAddress;
	public transient byte[] checkoutAddress;

	/**
	 * Bounds are strict: 8 to 12 and 12 to 16 do not overlap, while identical spans always do.
	 */
	public final boolean overlaps(final long begin, final long end) {
		if (timeBegin == begin && timeEnd == end) {
			return true;
		} else if ((begin < timeBegin && timeBegin < end) || 
		           (begin < timeEnd   && timeEnd < end) ||
		                (timeBegin < begin   && begin < timeEnd) ||
		                (timeBegin < end     && end < timeEnd)) {
			return true;
		}
		return false;
	}
}
