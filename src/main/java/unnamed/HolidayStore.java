/*
 * Lazily created singleton that caches one year's Holiday array, parsed by Gson from the file
 * ShiftPaths names for a given time. The constructor preloads the current year, and loadHolidays
 * reads the disk only when it is asked about a different year.
 */
package unnamed;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;

public final class HolidayStore {
    private static HolidayStore instance = null;
    public ShiftPaths storage;
    public Holiday[] cachedHolidays;
    public long cachedStamp;
    public Gson gson;
    public DateTimeUtil timeSource;

    public static HolidayStore getInstance(){
        if (instance == null){
            instance = new HolidayStore(ShiftPaths.getInstance());
        }
        return instance;
    }

    private HolidayStore(ShiftPaths storageX) {
        this.storage = storageX;
        this.gson = new Gson();
        this.timeSource = DateTimeUtil.getInstance();
        this.loadHolidays(System.currentTimeMillis());
    }

    public final Holiday[] loadHolidays(long dayOfYear) {
        // cachedStamp holds the startOfYear of the cached list, so any time within that year hits
        // the cache.
        if (timeSource.startOfYear(dayOfYear) == cachedStamp) {
            return cachedHolidays;
        }
        try {
            String holidayRaw = Files.readString(Path.of(storage.holidayPath(dayOfYear)));
            cachedHolidays = gson.fromJson(holidayRaw, Holiday[].class);
            cachedStamp = timeSource.startOfYear(dayOfYear);
            return cachedHolidays;
        } catch (Exception ex) {
            System.err.println("Could not load holidays: " + ex);
            cachedHolidays = new Holiday[0];
            cachedStamp = timeSource.startOfYear(dayOfYear);
            return cachedHolidays;
        }
    }

}
