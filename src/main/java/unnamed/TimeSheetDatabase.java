/*
 * Stores timesheet records as fixed 181-byte slots in binary files chosen by id and day through
 * config, and reads, appends, edits and stamps check-ins on them. Each slot starts with an active
 * flag, followed in order by the fields readRecord reads; strings are kept as long ids from
 * stringIndex, and each IP address as a flag byte plus 16 bytes. Every file access runs while
 * holding lock, so reads and writes from different methods do not interleave, and saveRecords also
 * holds the instance monitor across its checks and append. Offsets such as 77 for timeCheckIn or
 * 147 for the check-in address follow from that fixed layout.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Iterator;

public final class TimeSheetDatabase {
	
	/**
	 * Guards every file access; readRecord's shared addressBuffer is only used while it is held.
	 */
	public ShiftPaths config;
	public Object lock;
	private HolidayStore holidayStore;
	private DateTimeUtil timeUtil;
	public IpWhitelist validator;
	public StringStore stringIndex;
	/**
	 * Seventeen zero bytes: a false IPv6 flag and 16 zero address bytes, written for a null
	 * address.
	 */
	private byte[] emptyAddressBytes;
	/**
	 * Scratch space that consumes the 12 padding bytes after a 4-byte IPv4 address when reading.
	 */
	private byte[] addressBuffer;

	/**
	 * Reads from offset 1 onward, so the caller must first position the file just past the active
	 * flag; it stops at the slot's last byte. Long ids are turned back into strings through
	 * stringIndex.
	 */
	private void readRecord(final RandomAccessFile file, final TimeSheetRecord record) throws IOException {
		record.shiftName = stringIndex.getString(file.readLong());
		record.timeBegin = file.readLong();
		record.timeEnd = file.readLong();
		record.timeBeginEarly = file.readLong();
		record.timeEndLate = file.readLong();
		record.breakTimeBegin = file.readLong();
		record.breakTimeEnd = file.readLong();
		record.coefficientsSalary = file.readDouble();
		record.bonus = file.readDouble();
		record.attendanceType = file.readByte();
		record.ipType = file.readByte();
		record.isTakePicture = file.readBoolean();
		record.flagCoordinates = file.readBoolean();
		record.timeCheckIn = file.readLong();
		record.timeCheckOut = file.readLong();
		record.checkinLatitude = file.readDouble();
		record.checkinLongitude = file.readDouble();
		record.checkoutLatitude = file.readDouble();
		record.checkoutLongitude = file.readDouble();
		record.leaveID = file.readInt();
		record.deviceTypeIn = file.readByte();
		record.deviceNameIn = stringIndex.getString(file.readLong());
		record.deviceTypeOut = file.readByte();
		record.deviceNameOut = stringIndex.getString(file.readLong());
		// A true flag means 16 address bytes follow; otherwise 4 address bytes are read and the 12
		// bytes filling the rest of the area are consumed.
		if (file.readBoolean()) {
			record.checkinAddress = new byte[16];
			file.read(record.checkinAddress);
		} else {
			record.checkinAddress = new byte[4];
			file.read(record.checkinAddress);// IPv4
			file.read(addressBuffer);
		}
		
		if (file.readBoolean()) {
			record.checkoutAddress = new byte[16];
			file.read(record.checkoutAddress);
		} else {
			record.checkoutAddress = new byte[4];
			file.read(record.checkoutAddress);// IPv4
			file.read(addressBuffer);
		}
	}
	
	/**
	 * Overwrites the check-in and check-out times of slot sheetIndex, and for each time that
	 * changes writes device type 127 and, as device name, the string id of "admin:" plus
	 * employeeId. Returns false when the file is missing, the index is out of range or an
	 * exception is recorded.
	 */
	public final boolean updateCheckTimes(final int employeeId, final int timesheetId, final long day,
			final int sheetIndex, long checkinTime, long checkoutTime) {
		boolean success = false;
		
		final File file = new File(config.scheduleFilePath(timesheetId, day));
		if (!file.exists()) {
			return success;
		}
		
		final long admin = stringIndex.getOrCreateId("admin:" + employeeId);
		
		synchronized (this.lock) {
			try (final RandomAccessFile reader = new RandomAccessFile(config.scheduleFilePath(timesheetId, day), "rw")) {
				// Whole slots only: a 400-byte file gives 2, and the trailing partial slot is
				// ignored.
				final int count = (int) (reader.length() / 181);
				if (sheetIndex >= 0 && sheetIndex < count) {
					// Offset 77 holds timeCheckIn; 129 and 138 are the check-in and check-out
					// device type bytes, each followed by its device name id.
					reader.seek(sheetIndex * 181L + 77);
					final long oldCheckinTime = reader.readLong();
					if (checkinTime != oldCheckinTime) {
						reader.seek(sheetIndex * 181L + 129);
						reader.writeByte(127);
						reader.writeLong(admin);
					}
					
					reader.seek(sheetIndex * 181L + 85);
					final long oldCheckoutTime = reader.readLong();
					if (checkoutTime != oldCheckoutTime) {
						reader.seek(sheetIndex * 181L + 138);
						reader.writeByte(127);
						reader.writeLong(admin);
					}
					
					// Both times are written only after the comparisons, which need the old
					// values; 77 and 85 are adjacent, so one seek serves both writes.
					reader.seek(sheetIndex * 181L + 77);
					reader.writeLong(checkinTime);
					reader.writeLong(checkoutTime);
					success = true;
				}
				
			} catch (Exception e) {
				ErrorTracker.recordThrowable("DatabaseHr_TimeSheet", "editCheckinCheckout", e);
			}
		}
		
		return success;
	}
	
	/**
	 * Rewrites the schedule part, offsets 1 to 76, of slot record.timesheetID, leaving its active
	 * flag and check-in data as they were. It first compares against every other active slot and
	 * returns the index of the first overlapping one without writing anything; otherwise, or when
	 * an exception is recorded, it returns -1.
	 */
	public final long addRecord(int timesheetId, final long day, final TimeSheetRecord record) {
		synchronized (this.lock) {
			try (final RandomAccessFile reader = new RandomAccessFile(config.scheduleFilePath(timesheetId, day), "rw")) {
				final int count = (int) (reader.length() / 181);
				
				for (int i = 0; i < count; ++i) {
					// The slot being edited is skipped so a record never conflicts with its own
					// old times.
					if (record.timesheetID != i) {
						reader.seek(i * 181L);
						if (reader.readBoolean()) {
							reader.seek(i * 181L + 9);
							final long timeBegin = reader.readLong();
							final long timeEnd = reader.readLong();
							if (record.overlaps(timeBegin, timeEnd)) {
								return i;
							}
						}
					}
				}
				
				reader.seek(record.timesheetID * 181L + 1);
				reader.writeLong(stringIndex.getOrCreateId(record.shiftName));
				reader.writeLong(record.timeBegin);
				reader.writeLong(record.timeEnd);
				reader.writeLong(record.timeBeginEarly);
				reader.writeLong(record.timeEndLate);
				reader.writeLong(record.breakTimeBegin);
				reader.writeLong(record.breakTimeEnd);
				reader.writeDouble(record.coefficientsSalary);
				reader.writeDouble(record.bonus);
				reader.writeByte(record.attendanceType);
				reader.writeByte(record.ipType);
				reader.writeBoolean(record.isTakePicture);
				reader.writeBoolean(record.flagCoordinates);
			} catch (Exception e) {
				ErrorTracker.recordThrowable("DatabaseHr_TimeSheet", "edit", e);
			}
		}
		
		return -1;
	}
	
	/**
	 * Collects every active slot, across all files in the directory for day, whose span touches
	 * that day; returns null when the directory is missing. The part of each file name before the
	 * first dot is parsed as the id stored in employeeID, and names without such a numeric prefix
	 * are skipped.
	 */
	public final ArrayList queryDay(final long day) {
		final File dir = new File(config.monthDirPath(day));
		if (!dir.exists()) {
			return null;
		}
		
		final ArrayList items = new ArrayList();
		final long startMillis = DateTimeUtil.startOfDay(day);
		// 86399999 ms is one day minus one millisecond, so the window runs from the day's first to
		// its last millisecond inclusive.
		final long endMillis = startMillis + 86399999L;
		final File[] files = dir.listFiles();
		final int numFiles = files.length;
		
		for (int fileIndex = 0; fileIndex < numFiles; ++fileIndex) {
			final File file = files[fileIndex];
			if (file.isFile()) {
				int timesheetID;
				try {
					final String name = file.getName();
					timesheetID = Integer.parseInt(name.substring(0, name.indexOf(".")));
				} catch (Exception ignored) {
					continue;
				}
				
				// The lock is taken per file, so other file operations can run between files.
				synchronized (this.lock) {
					try (final RandomAccessFile reader = new RandomAccessFile(file, "r")) {
						final int count = (int) (reader.length() / 181);
						for (int i = 0; i < count; ++i) {
							reader.seek(i * 181L);
							if (reader.readBoolean()) {
								reader.seek(i * 181L + 9);
								final long timeBegin = reader.readLong();
								final long timeEnd = reader.readLong();
								// Inclusive test: a span from the previous evening to 06:00
								// matches through its end, and a span covering the whole day
								// matches because the window start lies inside it.
								if ((startMillis <= timeBegin && timeBegin <= endMillis) ||
										(startMillis <= timeEnd && timeEnd <= endMillis) ||
										(timeBegin <= startMillis && startMillis <= timeEnd) ||
										(timeBegin <= endMillis && endMillis <= timeEnd)) {
									final TimeSheetRecord item = new TimeSheetRecord();
									item.employeeID = timesheetID;
									item.timesheetID = i;
									reader.seek(i * 181L + 1);
									this.readRecord(reader, item);
									items.add(item);
								}
							}
						}
					} catch (Exception e) {
						ErrorTracker.recordThrowable("DatabaseHr_TimeSheet", "queryToday", e);
					}
				}
			}
		}
		
		return items;
	}
	
	/**
	 * Appends every active slot of the file for employeeId and day, with timesheetID set to the
	 * slot index; a missing file adds nothing. Reading the flag leaves the position at offset 1,
	 * where readRecord begins.
	 */
	public final void queryEmployee(final int employeeId, final long day, final ArrayList items) {
		final File file = new File(config.scheduleFilePath(employeeId, day));
		if (!file.exists()) {
			return;
		}
		
		synchronized (this.lock) {
			try (final RandomAccessFile reader = new RandomAccessFile(config.scheduleFilePath(employeeId, day), "rw")) {
				final int count = (int) (reader.length() / 181);
				for (int i = 0; i < count; ++i) {
					reader.seek(i * 181L);
					if (reader.readBoolean()) {
						final TimeSheetRecord record = new TimeSheetRecord();
						record.employeeID = employeeId;
						record.timesheetID = i;
						this.readRecord(reader, record);
						items.add(record);
					}
				}
			} catch (Exception e) {
				ErrorTracker.recordThrowable("DatabaseHr_TimeSheet", "query", e);
			}
		}
	}
	
	/**
	 * Uses TimeSheetRecord.overlaps, so spans that only touch at an end do not count; null
	 * elements are skipped.
	 */
	private static boolean overlapsAny(final TimeSheetRecord record, final ArrayList existingRecords) {
		final Iterator<TimeSheetRecord> it = ((ArrayList<TimeSheetRecord>) existingRecords).iterator();
		while (it.hasNext()) {
			final TimeSheetRecord tc = it.next();
			if (tc != null && record.overlaps(tc.timeBegin, tc.timeEnd)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Appends the new records that overlap no active slot already in the file; with rejectHoliday
	 * it also drops those touching a holiday. Returns 0 when nothing is written or the write
	 * fails, 2 when a record was dropped for a holiday and others were written, 1 otherwise.
	 * Records dropped for overlapping existing slots leave the result at 1, and new records are
	 * not checked against each other.
	 */
	public final synchronized byte saveRecords(final int employeeId, final long day, final ArrayList newRecords, final boolean rejectHoliday) {
		boolean collision = false;
		final ArrayList itemsToAdd = new ArrayList();
		
		final ArrayList allExisting = new ArrayList();
		this.queryEmployee(employeeId, day, allExisting);
		if (rejectHoliday) {
			final Holiday[] holidays = this.holidayStore.loadHolidays(day);
			
			for (final TimeSheetRecord item : (ArrayList<TimeSheetRecord>) newRecords) {
				if (item != null && !overlapsAny(item, allExisting)) {
					if (holidays != null) {
						boolean overlapsHoliday = false;
						for (final Holiday ph : holidays) {
							// Holiday bounds are inclusive, unlike overlaps: a shift ending
							// exactly when a holiday begins counts as a collision.
							if ((ph.timeBegin <= item.timeBegin && item.timeBegin <= ph.timeEnd)
									|| (ph.timeBegin <= item.timeEnd && item.timeEnd <= ph.timeEnd)
									|| (item.timeBegin <= ph.timeBegin && ph.timeBegin <= item.timeEnd)
									|| (item.timeBegin <= ph.timeEnd && ph.timeEnd <= item.timeEnd)) {
								overlapsHoliday = true;
								break;
							}
						}
						
						// overlaps with holiday
						if (overlapsHoliday) {
							collision = true;
						} else {
							itemsToAdd.add(item);
						}
					} else {
						itemsToAdd.add(item);
					}
				}
			}
		} else {
			for (TimeSheetRecord item : (ArrayList<TimeSheetRecord>) newRecords) {
				if (item != null && !overlapsAny(item, allExisting)) {
					itemsToAdd.add(item);
				}
			}
		}
		
		// If every record was dropped, even for a holiday, the result is 0, not 2.
		if (itemsToAdd.size() == 0) {
			return 0;
		}
		
		synchronized (this.lock) {
			try (final RandomAccessFile accessor = new RandomAccessFile(config.createScheduleFilePath(employeeId, day), "rw")) {
				final int total = (int) (accessor.length() / 181);
				// Writing starts after the last whole slot, so a partial trailing slot is
				// overwritten.
				accessor.seek(total * 181L);
				
				for (final TimeSheetRecord item : (ArrayList<TimeSheetRecord>) itemsToAdd) {
					accessor.writeBoolean(true);
					accessor.writeLong(this.stringIndex.getOrCreateId(item.shiftName));
					accessor.writeLong(item.timeBegin);
					accessor.writeLong(item.timeEnd);
					accessor.writeLong(item.timeBeginEarly);
					accessor.writeLong(item.timeEndLate);
					accessor.writeLong(item.breakTimeBegin);
					accessor.writeLong(item.breakTimeEnd);
					accessor.writeDouble(item.coefficientsSalary);
					accessor.writeDouble(item.bonus);
					accessor.writeByte(item.attendanceType);
					accessor.writeByte(item.ipType);
					accessor.writeBoolean(item.isTakePicture);
					accessor.writeBoolean(item.flagCoordinates);
					
					accessor.writeLong(item.timeCheckIn);
					accessor.writeLong(item.timeCheckOut);
					accessor.writeDouble(item.checkinLatitude);
					accessor.writeDouble(item.checkinLongitude);
					accessor.writeDouble(item.checkoutLatitude);
					accessor.writeDouble(item.checkoutLongitude);
					accessor.writeInt(-1); // leaveID
					accessor.writeByte(item.deviceTypeIn);
					accessor.writeLong(this.stringIndex.getOrCreateId(item.deviceNameIn));
					accessor.writeByte(item.deviceTypeOut);
					accessor.writeLong(this.stringIndex.getOrCreateId(item.deviceNameOut));
					
					// Each address area is 17 bytes: a flag that is true only for a 16-byte
					// address, then the address padded with zeros to 16. Example: a 4-byte IPv4
					// address is written as false, its 4 bytes, then 12 zeros.
					if (item.checkinAddress == null) {
						accessor.write(this.emptyAddressBytes);
					} else {
						if (item.checkinAddress.length == 16) {
							accessor.writeBoolean(true);
							accessor.write(item.checkinAddress);
						} else {
							accessor.writeBoolean(false);
							accessor.write(item.checkinAddress);
							for (int i = item.checkinAddress.length; i < 16; ++i) {
								accessor.writeByte(0);
							}
						}
					}
					
					if (item.checkoutAddress == null) {
						accessor.write(this.emptyAddressBytes);
					} else {
						if (item.checkoutAddress.length == 16) {
							accessor.writeBoolean(true);
							accessor.write(item.checkoutAddress);
						} else {
							accessor.writeBoolean(false);
							accessor.write(item.checkoutAddress);
							for (int i = item.checkoutAddress.length; i < 16; ++i) {
								accessor.writeByte(0);
							}
						}
					}
				}
			} catch (Exception e) {
				// a write failure reports that nothing was added
				ErrorTracker.recordThrowable("DatabaseHr_TimeSheet", "saveRecords", e);
				return 0;
			}
		}
		
		return (byte) (collision ? 2 : 1);
	}
	
	/**
	 * A missing file, an index past the end or a negative offset all raise an exception here and
	 * give false.
	 */
	public final boolean isRecordActive(final int employeeId, final long day, final int sheetIndex) {
		synchronized (this.lock) {
			try (final RandomAccessFile reader = new RandomAccessFile(this.config.scheduleFilePath(employeeId, day), "r")) {
				reader.seek(sheetIndex * 181L);
				return reader.readBoolean();
			} catch (Exception e) {
				return false;
			}
		}
	}
	
	/**
	 * Returns, as boxed Integers, the indices of active slots whose early-to-late window contains
	 * nowMs, both ends inclusive. Because the widened window is read, a check-in within maxEarly
	 * before the shift start still matches.
	 */
	private static ArrayList findActiveIndices(final long nowMs, final RandomAccessFile reader,
			final long recordCount) throws IOException {
		final ArrayList found = new ArrayList();
		for (int i = 0; i < recordCount; ++i) {
			reader.seek(i * 181L);
			if (reader.readBoolean()) {
				reader.seek(i * 181L + 25); // timeBeginEarly, timeEndLate
				final long timeBegin = reader.readLong();
				final long timeEnd = reader.readLong();
				if (timeBegin <= nowMs && nowMs <= timeEnd) {
					found.add(i);
				}
			}
		}
		
		return found;
	}
	
	/**
	 * Stamps the current time on matching slots of the employee's file for today and returns flags
	 * telling what was required or achieved. On the first day of a month the previous month's file
	 * is tried as well, so a slot stored there whose window is still open can be stamped; flags
	 * from both passes collect in the same result.
	 */
	public final CheckinResult checkIn(final int employeeId, final String ssidOrDomain, final InetAddress ip,
			final byte deviceType, final long deviceName, final double latitude, final double longitude,
			final byte[] photoBytes) {
		final long now = System.currentTimeMillis();
		final CheckinResult checkinResult = new CheckinResult();
		applyCheckIn(checkinResult, now, employeeId, ssidOrDomain, ip, deviceType, deviceName, latitude, longitude, photoBytes);
		
		if (DateTimeUtil.startOfDay(now) == this.timeUtil.startOfMonth(now)) {
			this.applyCheckIn(checkinResult, this.timeUtil.startOfPreviousMonth(now), employeeId, ssidOrDomain, ip, deviceType, deviceName, latitude, longitude, photoBytes);
		}
		
		return checkinResult;
	}
	
	private void applyCheckIn(CheckinResult checkinResult, long time, int employeeId, String ssidOrDomain,
			InetAddress ip, byte deviceType, long deviceName, double latitude, double longitude, byte[] photoBytes) {
		// The time parameter only chooses the file; the window test and the stamps use this fresh
		// clock reading.
		long now = System.currentTimeMillis();
		File file = new File(this.config.scheduleFilePath(employeeId, time));
		if (!file.exists()) {
			return;
		}
		
		synchronized (this.lock) {
			try (RandomAccessFile reader = new RandomAccessFile(this.config.scheduleFilePath(employeeId, time), "rw")) {
				ArrayList foundIndices = findActiveIndices(now, reader, reader.length() / 181);
				
				for (int j = 0; j < foundIndices.size(); ++j) {
					int timesheetId = (Integer) foundIndices.get(j);
					boolean success = true;
					reader.seek(timesheetId * 181L + 73); // attendanceType
					final byte attendanceType = reader.readByte();
					// Only slots whose attendanceType has bit 0 set accept a stamp here; others
					// are skipped without any flag.
					if ((attendanceType & 1) == 1) {
						
						reader.seek(timesheetId * 181L + 74); // ipType
						// Each check runs even after an earlier one fails, so one call can report
						// several required conditions.
						if (!this.validator.isAllowedAddress(reader.readByte(), ssidOrDomain, ip)) {
							success = false;
							checkinResult.ipRestrictionRequired = true;
						}
						
						reader.seek(timesheetId * 181L + 76); // flagCoordinates
						if (reader.readBoolean()) {
							if (!this.validator.isNearAllowedLocation(latitude, longitude)) {
								success = false;
								checkinResult.coordinateRequired = true;
							}
						}
						
						reader.seek(timesheetId * 181L + 75); // isTakePicture
						if (reader.readBoolean()) {
							if (photoBytes == null) {
								success = false;
								checkinResult.pictureVerificationRequired = true;
							}
						} else if (photoBytes != null) {
							continue;
						}
						
						if (success) {
							byte[] addressBytes = ip.getAddress();
							reader.seek(timesheetId * 181L + 77); // timeCheckIn
							long oldTimeCheckIn;
							// The first successful stamp sets check-in, and an earlier one
							// replaces it; later stamps go to check-out, which only moves forward.
							// Example: stamps at 08:00, 12:00 and 17:00 leave check-in 08:00 and
							// check-out 17:00.
							if ((oldTimeCheckIn = reader.readLong()) == 0 || now < oldTimeCheckIn) {
								reader.seek(timesheetId * 181L + 77);
								reader.writeLong(now);
								reader.seek(timesheetId * 181L + 93);
								reader.writeDouble(latitude);
								reader.writeDouble(longitude);
								reader.seek(timesheetId * 181L + 129);
								reader.writeByte(deviceType);
								reader.writeLong(deviceName);
								reader.seek(timesheetId * 181L + 147);
								// The flag tells readRecord whether 16 address bytes follow; a
								// 4-byte address leaves the other 12 bytes as they were.
								reader.writeBoolean(addressBytes.length == 16);
								reader.write(addressBytes);
								
								if (photoBytes != null && photoBytes.length != 0) {
									Files.write(Paths.get(config.inPath(employeeId, now, timesheetId)), photoBytes, 
											StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
								}
							} else { 
								reader.seek(timesheetId * 181L + 85); // timeCheckOut
								if (reader.readLong() < now) {
									reader.seek(timesheetId * 181L + 85);
									reader.writeLong(now);
									reader.seek(timesheetId * 181L + 109);
									reader.writeDouble(latitude);
									reader.writeDouble(longitude);
									reader.seek(timesheetId * 181L + 138);
									reader.writeByte(deviceType);
									reader.writeLong(deviceName);
									reader.seek(timesheetId * 181L + 164);
									reader.writeBoolean(addressBytes.length == 16);
									reader.write(addressBytes);
									
									if (photoBytes != null && photoBytes.length != 0) {
										Files.write(Paths.get(config.outPath(employeeId, now, timesheetId)), photoBytes, 
												StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
									}
								}
							}

							// Set even when the stored check-out is already later and nothing was
							// written.
							checkinResult.success = true;
						}
					}
				}
			} catch (Exception e) {
				// An exception ends the pass; fields already written to the file stay as written.
				ErrorTracker.recordThrowable("DatabaseTimeSheet", "chamCongAccount", e);
			}
		}
	}
	
	private static TimeSheetDatabase instance = null;
	
	/**
	 * Lazily builds the single instance under the class lock.
	 */
	public static final synchronized TimeSheetDatabase getInstance() {
		if (instance == null) {
			return instance = new TimeSheetDatabase(ShiftPaths.getInstance());
		}
		
		return instance;
	}
	
	private TimeSheetDatabase(final ShiftPaths config) {
		this.lock = new Object();
		this.config = config;
		this.timeUtil = DateTimeUtil.getInstance();
		this.stringIndex = StringStore.getInstance();
		this.holidayStore = HolidayStore.getInstance();
		this.validator = IpWhitelist.getInstance();
		this.emptyAddressBytes = new byte[17];
		this.addressBuffer = new byte[12];
	}
}
