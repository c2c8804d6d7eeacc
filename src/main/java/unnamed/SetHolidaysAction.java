/*
 * Replaces the holiday list for the time in timeOfYear. The list is written as JSON to the holiday
 * file from the store's ShiftPaths, creating or truncating that file. It is then placed in the
 * store's cache with that year's stamp, so the next lookup for the year returns it without
 * rereading. prepare presets the current time and three sample holidays.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public class SetHolidaysAction extends ShiftPermissionRequest {

    public long timeOfYear;
    public Holiday[] listHolidays;

    @Override
    public final void prepare(AbstractHttpSession s){
        timeOfYear = System.currentTimeMillis();
        listHolidays = new Holiday[3];
        listHolidays[0] = new Holiday();
        listHolidays[0].color = "red";
        listHolidays[0].name = "AAA";
        listHolidays[0].timeBegin = 111;
        listHolidays[0].timeEnd = 222;
        listHolidays[1] = new Holiday();
        listHolidays[1].name = "BBB";
        listHolidays[1].color = "green";
        listHolidays[1].timeBegin = 333;
        listHolidays[1].timeEnd = 555;
        listHolidays[2] = new Holiday();
        listHolidays[2].name = "CCC";
        listHolidays[2].color = "blue";
        listHolidays[2].timeBegin = 666;
        listHolidays[2].timeEnd = 888;
    }

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession s){
        //current time must >= 2000
        if (timeOfYear < 946684800000L) {
            return INVALID;
        }
        var dbHolidays = attendanceStore;
        try {
            Files.writeString(Path.of(dbHolidays.storage.holidayPath(timeOfYear)), dbHolidays.gson.toJson(listHolidays), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            // The cache changes only after the write succeeds, so on IOException the cached list
            // stays as it was.
            dbHolidays.cachedStamp = dbHolidays.timeSource.startOfYear(timeOfYear);
            dbHolidays.cachedHolidays = listHolidays;
        } catch (IOException e) {
            // The failure is recorded and reported as INVALID rather than thrown.
            ErrorTracker.recordThrowable("DatabaseHr_Holidays", "setHoliday", e);
            return INVALID;
        }
        return SUCCESS;
    }
}
