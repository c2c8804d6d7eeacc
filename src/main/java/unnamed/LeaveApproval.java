/*
 * Writes status 2 or status 0 into one stored leave request, chosen by its year and leaveID, and
 * answers INVALID for any other status. Requests live in a per-year file of 131-byte records whose
 * first byte is the status. Status 2 also links the matching timesheet entry to the leave; that
 * entry is a 181-byte record in a schedule file chosen by employee and time. With a non-positive
 * leaveType the entry is only linked. With a positive leaveType, leaveAllowance is deducted first
 * and the entry's begin and end are then widened to cover the leave. All file work runs under
 * leaveDb.lock, and schedule writes also run under the timesheet store's lock.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;

public class LeaveApproval extends AbstractLeaveApi {
    /**
     * Any instant inside the target year; it picks the year's leave file and, reduced to its start
     * of year, is compared with leaveDb.yearIndex.
     */
    public long timeOfYear;
    public int leaveID;
    /**
     * Only 2 and 0 are acted on; every other value falls through to INVALID without opening a
     * file.
     */
    public byte status;

    @Override
    public final Object onAuthorized(final EmployeeRecord2 ear, final AbstractHttpSession src) {
        if (this.leaveID < 0) {
            return INVALID;
        }
        if (this.status == 2) {
            synchronized (leaveDb.lock) {
                try (final RandomAccessFile raf = new RandomAccessFile(leavePaths.getMainFile(this.timeOfYear), "rw")) {
                    // Records are 131 bytes, so leaveID 3 starts at byte 393 and needs a file
                    // longer than 393 bytes; the long multiplier keeps large ids from overflowing
                    // int.
                    if (this.leaveID * 131L >= raf.length()) {
                        return INVALID;
                    }
                    // requests of the current year are kept in memory, older ones are read from the file
                    final boolean currentYear = leaveDb.timeUtil.startOfYear(this.timeOfYear) == leaveDb.yearIndex;
                    // A current-year id past the in-memory array is rejected even when the file
                    // holds it, because the record would be taken from memory.
                    if (currentYear && this.leaveID >= leaveDb.leaves.length) {
                        return INVALID;
                    }
                    final LeaveRecord leaveRec = currentYear
                            ? leaveDb.leaves[this.leaveID]
                            : leaveDb.readLeave(this.leaveID, raf);
                    // The referenced timesheet record must be active; otherwise nothing is written
                    // and code -128 is returned.
                    if (!ServiceHolder.timeSheetStore.isRecordActive(leaveRec.employeeID, leaveRec.timeOfMonth, leaveRec.timesheetID)) {
                        return new ApiResult(-128, "timesheetID is not exist or not available in timeOfMonth");
                    }
                    // No allowance is deducted on this path; the timeOfMonth schedule file is
                    // touched only if it already exists.
                    if (leaveRec.leaveType <= 0) {
                        final TimeSheetDatabase sheets = TimeSheetDatabase.getInstance();
                        if (new File(sheets.config.scheduleFilePath(leaveRec.employeeID, leaveRec.timeOfMonth)).exists()) {
                            // sheets.lock is taken while leaveDb.lock is held, so code that takes
                            // both in the opposite order could deadlock.
                            synchronized (sheets.lock) {
                                try (RandomAccessFile sheetFile = new RandomAccessFile(sheets.config.scheduleFilePath(leaveRec.employeeID, leaveRec.timeOfMonth), "rw")) {
                                    // link the timesheet entry to this leave
                                    sheetFile.seek(leaveRec.timesheetID * 181L + 125L);
                                    sheetFile.writeInt(this.leaveID);
                                } catch (Exception e) {
                                    // Rethrown so the outer catch logs it and returns ERROR; the
                                    // status byte is then left unwritten.
                                    throw e;
                                }
                            }
                        }
                    }
                    else {
                        // The deduction comes before any timesheet write; if a later step throws,
                        // the method returns ERROR with the allowance already deducted and the
                        // status unchanged.
                        if (!employeeDatabase.deductLeaveAllowance(leaveRec.employeeID, leaveRec.leaveAllowance)) {
                            return new ApiResult(-128, "leaveAllowance is not enough");
                        }
                        final TimeSheetDatabase sheets = TimeSheetDatabase.getInstance();
                        // On this path the schedule file is chosen by timeBegin, not by
                        // timeOfMonth.
                        if (new File(sheets.config.scheduleFilePath(leaveRec.employeeID, leaveRec.timeBegin)).exists()) {
                            // Resolved before taking sheets.lock; this id is written next to each
                            // time field that the block changes.
                            final long adminId = sheets.stringIndex.getOrCreateId("admin");
                            synchronized (sheets.lock) {
                                try (RandomAccessFile sheetFile = new RandomAccessFile(sheets.config.scheduleFilePath(leaveRec.employeeID, leaveRec.timeBegin), "rw")) {
                                    sheetFile.seek(leaveRec.timesheetID * 181L + 125L);
                                    sheetFile.writeInt(this.leaveID);
                                    // widen the entry's begin and end so that it covers the leave period
                                    sheetFile.seek(leaveRec.timesheetID * 181L + 77L);
                                    long storedBegin;
                                    // A stored begin of 0 counts as unset, so it is always
                                    // replaced; otherwise the begin is replaced only by an earlier
                                    // timeBegin.
                                    if ((storedBegin = sheetFile.readLong()) == 0L || leaveRec.timeBegin < storedBegin) {
                                        sheetFile.seek(leaveRec.timesheetID * 181L + 77L);
                                        sheetFile.writeLong(leaveRec.timeBegin);
                                        // Byte 129 gets 127 and bytes 130 to 137 get the admin id,
                                        // placed beside the changed begin.
                                        sheetFile.seek(leaveRec.timesheetID * 181L + 129L);
                                        sheetFile.writeByte(127);
                                        sheetFile.writeLong(adminId);
                                    }
                                    sheetFile.seek(leaveRec.timesheetID * 181L + 85L);
                                    // The end only grows: a later timeEnd replaces it, and then
                                    // byte 138 and the id at 139 to 146 are set the same way.
                                    if (leaveRec.timeEnd > sheetFile.readLong()) {
                                        sheetFile.seek(leaveRec.timesheetID * 181L + 85L);
                                        sheetFile.writeLong(leaveRec.timeEnd);
                                        sheetFile.seek(leaveRec.timesheetID * 181L + 138L);
                                        sheetFile.writeByte(127);
                                        sheetFile.writeLong(adminId);
                                    }
                                } catch (Exception e) {
                                    throw e;
                                }
                            }
                        }
                    }
                    // Reached only after every check passed; the record's first byte holds the
                    // status, and the cached record is updated to match.
                    raf.seek(this.leaveID * 131L);
                    raf.writeByte(2);
                    leaveRec.status = 2;
                    return SUCCESS;
                }
                catch (Exception ex) {
                    // Any failure in this branch, including rethrown schedule-file errors, is
                    // logged and answered with ERROR.
                    ErrorTracker.recordThrowable("DatabaseLeave", "getLeaveRequest", ex);
                    return ERROR;
                }
            }
        }
        if (this.status == 0) {
            synchronized (leaveDb.lock) {
                try (final RandomAccessFile raf = new RandomAccessFile(leavePaths.getMainFile(this.timeOfYear), "rw")) {
                    // Same bounds rule as for status 2; the reset checks only the file length
                    // before writing status 0.
                    if (this.leaveID * 131L >= raf.length()) {
                        return INVALID;
                    }
                    raf.seek(this.leaveID * 131L);
                    raf.writeByte(0);
                    // the current year's requests are also kept in memory
                    if (leaveDb.timeUtil.startOfYear(this.timeOfYear) == leaveDb.yearIndex && this.leaveID < leaveDb.leaves.length) {
                        leaveDb.leaves[this.leaveID].status = 0;
                    }
                    return SUCCESS;
                }
                catch (Exception ex) {
                    ErrorTracker.recordThrowable("DatabaseLeave", "getLeaveRequest", ex);
                    return ERROR;
                }
            }
        }
        return INVALID;
    }
}
