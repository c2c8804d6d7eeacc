/*
 * Stores leave requests as fixed 131-byte records, one file per year, and caches the current
 * year's records in memory. A record's position in its year file is its leave ID, so new leaves
 * are appended. Each record holds a status byte at 0, then reviewer blocks (id, reply byte,
 * comment id, time) at 1, 22, 43 and 64, an attachment flag at 85, and employee fields from 86.
 * Text is kept as StringStore ids. File access synchronizes on lock. takeLeave, setAttachment and
 * review zero yearIndex to force a reload, while updateLeave and updateStatus patch the cached
 * record.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public final class LeaveDatabase
{
    /**
     * Turns reason and comment text into the long ids stored in records, and those ids back into
     * text.
     */
    private StringStore hasher;
    /**
     * Start-of-year time of the year held in leaves; 0 means the cache is invalid, so the next
     * refreshCache reloads.
     */
    public long yearIndex;
    /**
     * Current year's records indexed by leave ID; only ever replaced as a whole array.
     */
    public LeaveRecord[] leaves;
    private LeavePaths leavePaths;
        
    public DateTimeUtil timeUtil;
    private AppConfig appPaths;

    private static LeaveDatabase instance = null;
    /**
     * Every method that opens a year file holds this lock while the file is open.
     */
    public Object lock;
     
    private LeaveDatabase(LeavePaths leavePaths)
    {
        this.leavePaths = leavePaths;
        lock = new Object();
        hasher = StringStore.getInstance();
        timeUtil = DateTimeUtil.getInstance();
        appPaths = AppConfig.load();
        // Runs last because it needs lock, hasher, timeUtil, appPaths and leavePaths from the
        // lines above.
        refreshCache();
    }
    
    // records are 131 bytes each; a trailing partial record counts as one
    final private static int countRecords(RandomAccessFile f)
    {
        try 
        {
            long length;
            // Example: 262 bytes give 2 records; 270 bytes give 3, the third only 8 bytes long.
            if((length = f.length()) % 131L == 0)
            {
                return (int)(length / 131L);
            }
            else
            {
                return (int)((1 + length / 131L));
            }
        } 
        catch (IOException ex) 
        {
            // An IOException prints its trace and reports 0 records.
            ex.printStackTrace();
        }    
        return 0;
    }
    
    /**
     * Returns every record of one employee for the year of timeOfYear. It refreshes first so that
     * the current year is served from leaves. Other years are scanned on disk: it reads only the
     * employee id at offset 86 of each record and decodes full records just for matches.
     */
    public final ArrayList queryByEmployee(int employeeID, long timeOfYear)
    {
        refreshCache();
        ArrayList result = new ArrayList();
        if(timeUtil.startOfYear(timeOfYear) == yearIndex)
        {
            for(LeaveRecord leave : leaves)
            {
                if(leave.employeeID == employeeID)
                    result.add(leave);
            }
        }
        else
        {
            synchronized (lock) 
            {
                // Opening in rw mode creates an empty file for a year with no data, which then
                // yields no matches.
                try(RandomAccessFile f = new RandomAccessFile(leavePaths.getMainFile(timeOfYear), "rw"))
                {
                    int count = countRecords(f);
                    for(int i = 0; i < count; i++)
                    {
                        // Example: record 3's employee id is read at byte 3*131+86 = 479.
                        f.seek(i * 131 + 86);
                        int id = f.readInt();
                        if(id == employeeID)
                            result.add(readLeave(i, f));
                    }                
                }
                catch(Exception ex) 
                {
                    // Any failure, such as a trailing partial record, is recorded and the matches
                    // found so far are still returned.
                    ErrorTracker.recordThrowable("DatabaseLeave", "query(int employeeID, long timeOfYear)", ex);
                }
            }
        }
        return result;
    }
    /**
     * Selects records of one year by leave ID; a null or empty id list selects all of them. count
     * carries the year's total record count, not the number of records returned.
     */
    public final LeaveResult queryByIds(int[] listLeaveID, long timeOfYear)
    {
        LeaveResult result = new LeaveResult();
        refreshCache();
        if(timeUtil.startOfYear(timeOfYear) == yearIndex)
        {
            // A local reference keeps one array for the whole loop even if refreshCache swaps
            // leaves meanwhile.
            LeaveRecord[] records = leaves;
            result.count = records.length;
            if(listLeaveID == null || listLeaveID.length == 0)
            {
                for(int index = 0; index < result.count; index++)
                {
                    result.leaves.add(records[index]);
                }
            }
            else
            {
                for(int index : listLeaveID)
                {
                    // Ids outside 0..length-1 are skipped; with 10 cached records, ids {2, 99}
                    // return only record 2.
                    if(index < 0 || index >= records.length)
                        continue;
                    
                    result.leaves.add(records[index]);
                }
            }
        }
        else
        {
            synchronized (lock) 
            {
                try(RandomAccessFile f = new RandomAccessFile(leavePaths.getMainFile(timeOfYear), "rw"))
                {
                    result.count = countRecords(f);

                    if(listLeaveID == null || listLeaveID.length == 0)
                    {
                        for(int i = 0; i < result.count; i++)
                        {
                            result.leaves.add(readLeave(i, f));
                        }
                    }
                    else
                    {
                        for(int index : listLeaveID)
                        {
                            // Ids are read from disk as given; one past the end throws, which is
                            // recorded and leaves the records read so far.
                            result.leaves.add(readLeave(index, f));
                        }
                    }
                }
                catch(Exception ex) 
                {
                    ErrorTracker.recordThrowable("DatabaseLeave", "query(int[] listLeaveID,long timeOfYear)", ex);
                }
            }
        }
        return result;
    }
    /**
     * Looks up the leaves linked to a list of timesheets. Timesheets with leaveID -1 are ignored
     * and duplicates collapse, so leave ids [3, -1, 3, 5] query records 3 and 5.
     */
    public final ArrayList queryByLeaveIDs(ArrayList timeSheets, long timeOfYear)
    {
        if(timeSheets.size() == 0)
            return new ArrayList<>();
        
        ArrayList<Integer> leaveIDList = new ArrayList<>();
        // Every element must be a TimeSheetRecord, or the cast throws ClassCastException.
        for(TimeSheetRecord timesheet : (ArrayList<TimeSheetRecord>)timeSheets )
        {
            if(timesheet.leaveID != -1)
                leaveIDList.add(timesheet.leaveID);
        }
        // This return matters: an empty id list would make queryByIds return every record of the
        // year.
        if(leaveIDList.size() == 0) 
            return new ArrayList<>();
        
        int[] indexList = leaveIDList.stream()
                .mapToInt(Integer::intValue)
                .distinct().toArray();
        LeaveResult leaveResult = queryByIds(indexList, timeOfYear);
        return leaveResult.leaves;
    }
    /**
     * Appends a new leave to the year file of timeOfMonth and returns its leave ID, which equals
     * the previous record count. It returns -1 when an active record already has the same
     * employee, timesheet and yearMonthKey. It also returns -1 when file access fails.
     */
    public final int takeLeave(int employeeID, float leaveAllowance, long timeOfMonth, int timesheetID, String reason, byte leaveType, long timeBegin, long timeEnd)
    {    
        int index = -1;    
        synchronized(lock)
        {        
            try(RandomAccessFile file = new RandomAccessFile(leavePaths.getMainFile(timeOfMonth), "rw"))
            {
                index = countRecords(file);

                // The whole file is scanned for duplicates before anything is written.
                for(int i = 0; i < index; i++)
                {
                    file.seek(i * 131);
                    int regStatus = file.readByte();
                    // Records with status 0 or below are ignored, so they do not block a new
                    // request for the same timesheet and month.
                    if(regStatus > 0)
                    {
                        file.seek(i * 131 + 86);
                        int employee = file.readInt();	
                        file.seek(i * 131 + 94);
                        long existingMonth = file.readLong();
                        file.seek(i * 131 + 102);
                        int existingTimesheet = file.readInt();	

                        if(employee == employeeID && existingTimesheet == timesheetID
                            && timeUtil.yearMonthKey(existingMonth) == timeUtil.yearMonthKey(timeOfMonth))
                        {
                            // Returning here also skips the cache reset below, since nothing was
                            // written.
                            return -1;
                        }
                    }
                }
                
                // Status 1 is the value updateLeave and updateStatus accept for editing; the
                // reviewer blocks and attachment flag at 1 to 85 are not written here.
                file.seek(index * 131);
                file.writeByte(1);
                writeLeave(file,
                    index, employeeID, leaveAllowance, timeOfMonth, timesheetID, reason, leaveType, timeBegin, timeEnd);
            }
            catch(Exception ex)
            {
                ErrorTracker.recordThrowable("DatabaseLeave", "takeALeave", ex);
                index = -1;
            }
        }
        // Only a write into the cached year invalidates leaves; zeroing yearIndex makes
        // refreshCache reload it.
        if(timeUtil.startOfYear(timeOfMonth) == yearIndex)
        {
            yearIndex = 0;
            refreshCache();
        }
        return index;
    }
    /**
     * Rewrites the employee-editable fields of an existing leave. It fails when the id is beyond
     * the record count or the record belongs to another employee. Unless isTurnback is set, it
     * also fails when any reviewer id is non-zero or the status is not 1. For the cached year, the
     * checks run against leaves and the cached record is changed in place. Other years are checked
     * on the file bytes at offsets 1, 22, 43, 64 and 0.
     */
    public final boolean updateLeave(int leaveID, int employeeID, float leaveAllowance, long timeOfMonth, int timesheetID, String reason, byte leaveType, long timeBegin, long timeEnd, boolean isTurnback)
    {
        // Refreshing first makes yearIndex match the current year before choosing the cached or
        // file path.
        refreshCache();
        synchronized (lock)
        {
        try(RandomAccessFile f = new RandomAccessFile(leavePaths.getMainFile(timeOfMonth), "rw"))
        {
            if(timeUtil.startOfYear(timeOfMonth) == yearIndex)
            {
                LeaveRecord[] recordsList = leaves;
                // A negative leaveID passes this test; the indexing below then throws, and the
                // catch returns false.
                if(leaveID >= recordsList.length)
                    return false;

                if(recordsList[leaveID].employeeID != employeeID)
                    return false;
                
                LeaveRecord leave = recordsList[leaveID];
                if(!isTurnback) 
                {
                    if(leave.ceoID != 0 || leave.hrmID != 0 || leave.leaderID != 0 || leave.managerID != 0)
                        return false;
        
                    if(leave.status != 1)
                        return false;
                }
                // Changing the cached object in place avoids a full reload; writeLeave below
                // stores the same values on disk.
                leave.leaveAllowance = leaveAllowance;
                leave.timeOfMonth = timeOfMonth;
                leave.timesheetID = timesheetID;
                leave.reason = reason;
                leave.leaveType = leaveType;
                leave.timeBegin = timeBegin;
                leave.timeEnd = timeEnd;
            }
            else
            {    
                if(leaveID >= countRecords(f))
                    return false;
                
                f.seek(leaveID * 131 + 86);
                if(f.readInt() != employeeID)
                    return false;
                if(!isTurnback)
                {                
                    f.seek(leaveID * 131 + 1);
                    if(f.readInt() != 0)
                        return false;
                    f.seek(leaveID * 131 + 22);
                    if(f.readInt() != 0)
                        return false;
                    f.seek(leaveID * 131 + 43);
                    if(f.readInt() != 0)
                        return false;

                    f.seek(leaveID * 131 + 64);
                    if(f.readInt() != 0)
                        return false;

                    f.seek(leaveID * 131);
                    if(f.readByte() != 1)
                        return false;
                }
            }    
            writeLeave(f,
                leaveID, employeeID, leaveAllowance, timeOfMonth, timesheetID, reason, leaveType, timeBegin, timeEnd);
            return true;
        }
        catch(Exception ex)
        {
            ErrorTracker.recordThrowable("DatabaseLeave", "updateLeave", ex);
            return false;
        }
        }
    }
    
    /**
     * Packs the employee fields in the order readLeave decodes from offset 86: id, allowance,
     * month, timesheet, reason id, type, begin and end. These add up to 45 bytes, and 86 + 45 =
     * 131. Status, reviewer blocks and the attachment flag are not touched.
     */
    private void writeLeave(RandomAccessFile f, int leaveID, 
        int employeeID, float leaveAllowance, long timeOfMonth, int timesheetID, String reason, byte leaveType, long timeBegin, long timeEnd) throws IOException
    {
        ByteWriter writer = new ByteWriter(0);
        writer.writeInt(employeeID);
        writer.writeFloat(leaveAllowance);
        writer.writeLong(timeOfMonth);
        writer.writeInt(timesheetID);
        // Reason text is stored as the long id getOrCreateId returns for it.
        writer.writeLong(hasher.getOrCreateId(reason));
        writer.writeByte(leaveType);
        writer.writeLong(timeBegin);
        writer.writeLong(timeEnd);

        f.seek(leaveID * 131 + 86);
        f.write(writer.buffer);  
    }  
    
    /**
     * Decodes the whole 131-byte record at index into a LeaveRecord. Comment and reason ids are
     * turned back into text through hasher. A record shorter than 131 bytes makes readFully throw
     * EOFException, which the callers in this class catch.
     */
    public final LeaveRecord readLeave(int index, RandomAccessFile f) throws IOException
    {        
        byte[] buffer = new byte[131];
        f.seek(index * 131);
        f.readFully(buffer);
        
        LeaveRecord leadUpdate = new LeaveRecord();
        
        // The leave ID is not stored in the record; it is the record's index.
        leadUpdate.leaveID = index;
        ByteReader reader = new ByteReader(buffer, buffer.length, (byte) 0);
        leadUpdate.status = reader.readByte();
        leadUpdate.ceoID = reader.readInt();
        leadUpdate.ceoRep = reader.readByte();
        leadUpdate.ceoComment = hasher.getString(reader.readLong());
        leadUpdate.ceoTime = reader.readLong();

        leadUpdate.hrmID = reader.readInt();
        leadUpdate.hrmRep = reader.readByte();
        leadUpdate.hrmComment = hasher.getString(reader.readLong());
        leadUpdate.hrmTime = reader.readLong();

        leadUpdate.leaderID = reader.readInt();
        leadUpdate.leaderRep = reader.readByte();
        leadUpdate.leaderComment = hasher.getString(reader.readLong());
        leadUpdate.leaderTime = reader.readLong();

        leadUpdate.managerID = reader.readInt();
        leadUpdate.managerRep = reader.readByte();
        leadUpdate.managerComment = hasher.getString(reader.readLong());
        leadUpdate.managerTime = reader.readLong();
        // Byte 85 is the flag that setAttachment writes.
        leadUpdate.hasAttachment = reader.readBoolean();
        
        leadUpdate.employeeID = reader.readInt();
        leadUpdate.leaveAllowance = reader.readFloat();
        leadUpdate.timeOfMonth = reader.readLong();
        leadUpdate.timesheetID = reader.readInt();
        leadUpdate.reason = hasher.getString(reader.readLong());
        leadUpdate.leaveType = reader.readByte();
        leadUpdate.timeBegin = reader.readLong();
        leadUpdate.timeEnd = reader.readLong();
        
        return leadUpdate;
    }
    /**
     * Tells whether record leaveID in the year file of timeOfMonth belongs to employeeID, by
     * reading the int at offset 86. A missing file, a leaveID past the end or any read error gives
     * false.
     */
    public final boolean checkEmployeeID(long timeOfMonth, int leaveID, int employeeID)
    {
        File file = new File(leavePaths.getMainFile(timeOfMonth));
        // Checking existence first keeps the rw open below from creating an empty year file.
        if(!file.exists())
            return false;

        synchronized (lock) 
        {
            try(RandomAccessFile f = new RandomAccessFile(leavePaths.getMainFile(timeOfMonth), "rw"))
            {
                f.seek(leaveID * 131 + 86);
                int id = f.readInt();
                if(id == employeeID)
                    return true;
            }
            catch(Exception ex) 
            {
                ErrorTracker.recordThrowable("DatabaseLeave", "checkEmployeeID", ex);
            }
        }
        return false;
    }
    /**
     * Writes the attachment flag at offset 85 of one record, then reloads the cache when that year
     * is the cached one.
     */
    public final void setAttachment(long timeOfMonth, int leaveID, boolean hasAttachment)
    {
        // As in checkEmployeeID, this avoids creating a year file just to set a flag.
        if(!new File(leavePaths.getMainFile(timeOfMonth)).exists())
            return;
        
        synchronized (lock) 
        {
            try
            (RandomAccessFile f = new RandomAccessFile(leavePaths.getMainFile(timeOfMonth), "rw"))
            {        
                f.seek(leaveID * 131 + 85);
                f.writeBoolean(hasAttachment);
            }
            catch(Exception ex)
            {
                ErrorTracker.recordThrowable("DatabaseLeave", "setAttachment", ex);
            }
        }
        if(timeUtil.startOfYear(timeOfMonth) == yearIndex)
        {
            yearIndex = 0;
            refreshCache();
        }
    }
    /**
     * Reloads leaves whenever the current year differs from yearIndex, so the cache follows the
     * clock into a new year. Any caller can force a reload by zeroing yearIndex. It also creates
     * the directories for the current year and for the year of the date a little over a year
     * ahead. On failure, yearIndex goes back to 0 so the next call retries.
     */
    private synchronized void refreshCache()
    {
        long timeIndex = timeUtil.startOfYear(System.currentTimeMillis());
        if(timeIndex == yearIndex)
            return;
        // yearIndex is set before loading, so the catch below must reset it when loading fails.
        yearIndex = timeIndex;
        appPaths.ensureDirectory(leavePaths.getYearDir(yearIndex));
        // one year and thirty days ahead
        appPaths.ensureDirectory(leavePaths.getYearDir(timeIndex + 31536000000L + 2592000000L));
        
        synchronized(lock)
        {
            try(RandomAccessFile f = new RandomAccessFile(leavePaths.getMainFile(yearIndex), "rw"))
            {
                int count = countRecords(f);
                if(count <= 0)
                {
                    // An empty or newly created file gives an empty array rather than null.
                    leaves = new LeaveRecord[0];
                    return;
                }
                
                LeaveRecord[] recordsList = new LeaveRecord[count];
                for(int i = 0; i < count; i++)
                {
                    LeaveRecord rc = readLeave(i, f);
                    recordsList[i] = rc;
                }
                // The new array is only published once filled, so holders of the old array keep a
                // complete one.
                leaves = recordsList;
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                yearIndex = 0;
            }
        }    
    }
    // review leave
    public final boolean review(long timeOfMonth, int leaveID, byte userRole, int employeeID, byte status, String comment)
    {
        // Stays false when leaveID is not below the record count or when an IOException occurs.
        boolean success = false;
        long hint = hasher.getOrCreateId(comment);
        synchronized (lock) 
        {
            try(RandomAccessFile f = new RandomAccessFile(leavePaths.getMainFile(timeOfMonth), "rw"))
            {    
                if(leaveID < countRecords(f))
                {
                    switch(userRole)
                    {
                        case 0: // CEO
                            f.seek(leaveID * 131 + 1);
                            break;
                        case 1: // HRM
                            f.seek(leaveID * 131 + 22);
                            break;
                        case 2: // leader
                            f.seek(leaveID * 131 + 43);
                            break;
                        // Any role value other than 0, 1 or 2 writes the manager block at offset
                        // 64.
                        default: // manager
                            f.seek(leaveID * 131 + 64);
                            break;
                    }    
                    // These four writes fill the 21-byte block (4 + 1 + 8 + 8); example: leaveID 2
                    // with role 1 writes from byte 2*131+22 = 284.
                    f.writeInt(employeeID);
                    f.writeByte(status);
                    f.writeLong(hint); // update comment
                    f.writeLong(System.currentTimeMillis()); // update timeReview
                    success = true;
                }        
            }
            catch(IOException ex)
            {
                ErrorTracker.recordThrowable("DatabaseLeave", "review", ex);
            }
        }
        // Reloads so the cached record shows the new review.
        if(timeUtil.startOfYear(timeOfMonth) == yearIndex)
        {
            yearIndex = 0;
            refreshCache();
        }        
        return success;
    }
    /**
     * Sets the status byte at offset 0 of a leave that belongs to employeeID. Unless
     * updateStatusOnly is true, the current status must first be 1 or -1. When the year is cached,
     * the in-memory record gets the same status before the file write, so no reload is needed.
     */
    public final boolean updateStatus(boolean updateStatusOnly, long timeOfMonth, 
            int leaveID, int employeeID, byte status)
    {
        refreshCache();
        synchronized (lock) 
        {
            try(RandomAccessFile f = new RandomAccessFile(leavePaths.getMainFile(timeOfMonth), "rw"))
            {
                // Ids at or past the record count return false; a negative id makes seek throw,
                // which also returns false.
                if(leaveID >= countRecords(f))
                    return false;
                f.seek(leaveID * 131 + 86);
                if(f.readInt() != employeeID)
                    return false;
                if(!updateStatusOnly)
                {
                    f.seek(leaveID * 131);
                    byte currentStatus = f.readByte();
                    // Example: a record with status 2 is refused here, while 1 or -1 may be
                    // changed.
                    if(currentStatus != 1 && currentStatus != -1)
                        return false;
                    if(timeUtil.startOfYear(timeOfMonth) == yearIndex)
                    {
                        leaves[leaveID].status = status;
                    }
                    f.seek(leaveID * 131);
                    f.writeByte(status);
                }
                else
                {
                    if(timeUtil.startOfYear(timeOfMonth) == yearIndex)
                    {
                        leaves[leaveID].status = status;
                    }
                    f.seek(leaveID * 131);
                    f.writeByte(status);
                }
            }
            catch(Exception ex)
            {
                ErrorTracker.recordThrowable("DatabaseLeave", "updateStatus", ex);
                return false;
            }
        }
        return true;
    }

    /**
     * Synchronized so that only one instance, and so one initial load of the current year, is
     * made.
     */
    public static synchronized final LeaveDatabase getInstance() 
    {
        if(instance == null) 
        {
            return (instance = new LeaveDatabase(LeavePaths.getInstance()));
        }
        return instance;
    }
}
