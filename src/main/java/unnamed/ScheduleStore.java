/*
 * Keeps the shift templates loaded once from a JSON file, lets callers append or edit them and
 * write the whole list back, and expands a named template into dated TimeSheetRecords. The
 * schedules array is public and shared: the actions edit or swap it, then call save. collectShifts
 * matches templates by name and, for each day, picks that weekday's periods, which addShiftPeriods
 * turns into records offset from the day's start.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;

public final class ScheduleStore {
	
	private ShiftPaths config;
	private DateTimeUtil timeUtil;
	public ShiftDefinition[] schedules;
	/**
	 * Set when loading the file throws; while set, save refuses to write. A missing file is not an
	 * error and leaves schedules null.
	 */
	private Exception loadError;
	
	/**
	 * Writes the whole array as pretty-printed JSON and truncates the old file. An I/O error, or a
	 * template file that failed to load at start, throws, and the file stays as it was.
	 */
	public final void save() {
		if (this.loadError != null) {
			throw new IllegalStateException("The schedule templates failed to load, so the file is not overwritten", this.loadError);
		}
		try {
			// getBytes without a charset uses the platform default, the same one used when the
			// file is read back; a null array is written as the JSON literal null.
			Files.write(Paths.get(config.scheduleTemplatePath()), new GsonBuilder().setPrettyPrinting().create()
					.toJson(this.schedules).getBytes(), StandardOpenOption.CREATE,
					StandardOpenOption.TRUNCATE_EXISTING);
		}
		catch (IOException e) {
			e.printStackTrace();
			throw new UncheckedIOException(e);
		}
	}
	
	/**
	 * Builds a new array one longer, so readers holding the old array see no change; a null array
	 * counts as empty. Nothing is written to disk here.
	 */
	public final synchronized void addSchedule(final ShiftDefinition ca) {
		final int n = (this.schedules == null) ? 0 : this.schedules.length;
		final ShiftDefinition[] workSchedules = new ShiftDefinition[n + 1];
		for (int i = 0; i < n; ++i) {
			workSchedules[i] = this.schedules[i];
		}
		workSchedules[n] = ca;
		this.schedules = workSchedules;
	}
	
	/**
	 * Null periods are skipped. Example: baseTime 5000, a period from 1000 to 3000, maxEarly 200
	 * and maxLate 100 give times 6000 to 8000 and a window from 5800 to 8100.
	 */
	private static void addShiftPeriods(final String shiftName, final long baseTime,
			final ShiftDefinition ca, final ShiftPeriod[] timePeriods, final ArrayList shiftList) {
		if (timePeriods != null) {
			final ShiftPeriod[] timePeriodArray = timePeriods;
			for (int length = timePeriods.length, j = 0; j < length; ++j) {
				final ShiftPeriod ct = timePeriodArray[j];
				if (ct != null) {
					final TimeSheetRecord item = new TimeSheetRecord();
					item.shiftName = shiftName;
					item.timeBegin = baseTime + ct.timeBegin;
					item.timeEnd = baseTime + ct.timeEnd;
					item.timeBeginEarly = item.timeBegin - ca.maxEarly;
					item.timeEndLate = item.timeEnd + ca.maxLate;
					item.coefficientsSalary = ct.coefficientsSalary;
					item.bonus = ct.bonus;
					// A break starting at offset 0 counts as no break, so both break times stay 0.
					if (ct.breakTimeBegin != 0L) {
						item.breakTimeBegin = baseTime + ct.breakTimeBegin;
						item.breakTimeEnd = baseTime + ct.breakTimeEnd;
					}
					shiftList.add(item);
				}
			}
		}
	}
	
	/**
	 * Every template named shiftName contributes for numDays days starting with the day of time;
	 * days on or after the start of the next month are skipped.
	 */
	public final void collectShifts(final String shiftName, final long time, final int numDays,
			final ArrayList shiftList) {
		final long nextMonthStart = this.timeUtil.startOfNextMonth(time);
		final long dayStart = DateTimeUtil.startOfDay(time);
		final int dayOfWeek = this.timeUtil.dayOfWeek(dayStart);
		final ShiftDefinition[] schedules = this.schedules;
		final int length = (schedules == null) ? 0 : schedules.length;
		int i = 0;
		
		while (i < length) {
			final ShiftDefinition ca = schedules[i];
			if (ca.shiftName.equals(shiftName)) {
				long j = 0L;
				
				while (j < numDays) {
					if (dayStart + j * 86400000L < nextMonthStart)
						switch ((int) (dayOfWeek + j) % 7) {
							case 0:
								addShiftPeriods(shiftName, dayStart + j * 86400000L, ca, ca.listSunday,
										shiftList);
								break;
							case 1:
								addShiftPeriods(shiftName, dayStart + j * 86400000L, ca, ca.listMonday,
										shiftList);
								break;
							case 2:
								addShiftPeriods(shiftName, dayStart + j * 86400000L, ca, ca.listTuesday,
										shiftList);
								break;
							case 3:
								addShiftPeriods(shiftName, dayStart + j * 86400000L, ca, ca.listWednesday,
										shiftList);
								break;
							case 4:
								addShiftPeriods(shiftName, dayStart + j * 86400000L, ca, ca.listThursday,
										shiftList);
								break;
							case 5:
								addShiftPeriods(shiftName, dayStart + j * 86400000L, ca, ca.listFriday,
										shiftList);
								break;
							case 6:
								addShiftPeriods(shiftName, dayStart + j * 86400000L, ca, ca.listSaturday,
										shiftList);
						}
					++j;
				}
			}
			++i;
		}
	}

	/**
	 * Any read or parse failure is printed and kept in loadError, leaving schedules null.
	 */
	private ScheduleStore(final ShiftPaths config) {
		this.config = config;
		this.timeUtil = DateTimeUtil.getInstance();
		
		try {
			if (new File(config.scheduleTemplatePath()).exists()) {
				final String data = new String(Files.readAllBytes(Paths.get(config.scheduleTemplatePath())));
				final Gson gson = new Gson();
				this.schedules = gson.fromJson(data,
						ShiftDefinition[].class);
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.loadError = e;
		}
	}
	
	private static ScheduleStore instance = null;
	
	/**
	 * Lazily creates the single store under the class lock.
	 */
	public static final synchronized ScheduleStore getInstance() {
		if (instance == null) {
			return instance = new ScheduleStore(ShiftPaths.getInstance());
		}
		
		return instance;
	}
}
