/*
 * Holds one missed-attendance entry together with the timesheet details that ListAttendance reads
 * for it.
 */
package unnamed;

import java.util.Objects;

public final class AttendanceRecord {

    public int index;
    public byte status;
    public int employeeID;
    public int timesheetID;

    public boolean timesheetStatus;
    public String shiftName;
    public long timeBegin;
    public long timeEnd;
    public long timeCheckIn;
    public long timeCheckOut;

    /**
     * Equality and hash use only status, employeeID and timesheetID. So index and the timesheet
     * fields can change after the record is in a HashSet, and entries that differ only in index
     * count as duplicates.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AttendanceRecord other) {
            return this.status == other.status
                    && this.employeeID == other.employeeID
                    && this.timesheetID == other.timesheetID;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(status, employeeID, timesheetID);
    }
}
