/*
 * Reads and patches the hire-platform records of each campaign, kept in one file per campaign as
 * consecutive 87-byte records, record i at byte i * 87. Every record method takes the same lock
 * object, opens the file in "rw" mode and closes it before returning. "rw" mode creates an empty
 * file when none exists. Writes first check the target offset against the file length and write
 * nothing when it lies outside. I/O errors are printed rather than thrown.
 */
package unnamed;

import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.HashSet;

public final class HirePlatformStore
{

	public RecruitmentPaths paths;
	/**
	 * Used by setTimeRange, incrementTotalCV, updateCounts and collectPlatformNameKeys;
	 * loadHirePlatforms and resetHirePlatform use the static HirePlatform.stringTable instead.
	 */
	StringStore stringTable;
	/**
	 * One monitor for every campaign's file, so even calls on different campaigns run one at a
	 * time.
	 */
	public Object lock;
	private static HirePlatformStore instance = null;

	private HirePlatformStore(RecruitmentPaths paths)
	{
		this.paths = paths;
		this.lock = new Object();
		this.stringTable = StringStore.getInstance();
	}

	public final HirePlatform[] loadHirePlatforms(int campaignID)
	{
		HirePlatform[] hirePlatforms = null;
		synchronized (this.lock)
		{
			try (RandomAccessFile reader = new RandomAccessFile(this.paths.getHireFile(campaignID), "rw"))
			{
				// each hire platform record is 87 bytes long
				hirePlatforms = new HirePlatform[(int)(reader.length() / 87L)];
				for (int hirePlatformIndex = 0; hirePlatformIndex < hirePlatforms.length; hirePlatformIndex++)
				{
					hirePlatforms[hirePlatformIndex] = new HirePlatform();
					HirePlatform h = hirePlatforms[hirePlatformIndex];
					// campaignID is not set on loaded objects, so it must be filled in before one
					// is passed to resetHirePlatform.
					h.hirePlatformID = hirePlatformIndex;
					reader.seek(hirePlatformIndex * 87);
					h.status = reader.readByte();
					h.createBy = reader.readInt();
					h.createAt = reader.readLong();
					h.totalCV = reader.readInt();
					h.approvingStatus = reader.readByte();
					h.approvingEmployee = reader.readInt();
					h.approvingTime = reader.readLong();
					h.platformName = HirePlatform.stringTable.getString(reader.readLong());
					h.platformUrl = HirePlatform.stringTable.getString(reader.readLong());
					h.description = HirePlatform.stringTable.getString(reader.readLong());
					h.cost = reader.readDouble();
					h.hasAttachment = reader.readBoolean();
					h.timeBegin = reader.readLong();
					h.timeEnd = reader.readLong();
					h.urlDetail = HirePlatform.stringTable.getString(reader.readLong());
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return hirePlatforms;
		}
	}

	public final boolean resetHirePlatform(HirePlatform hirePlatform)
	{
		synchronized (this.lock)
		{
			try (RandomAccessFile writer = new RandomAccessFile(this.paths.getHireFile(hirePlatform.campaignID), "rw"))
			{
				// Only the record's start must lie inside the file, and writes past the end extend
				// it. true is returned whenever no exception occurs, even if nothing was written.
				if (writer.length() > hirePlatform.hirePlatformID * 87)
				{
					// Clears approval status, employee and time (bytes 17 to 29), then rewrites
					// the name, URL and description ids and the cost (bytes 30 to 61). Status,
					// creator and totalCV stay as they were.
					writer.seek(hirePlatform.hirePlatformID * 87 + 17);
					writer.writeByte(0);
					writer.writeInt(0);
					writer.writeLong(0L);
					writer.seek(hirePlatform.hirePlatformID * 87 + 30);
					writer.writeLong(HirePlatform.stringTable.getOrCreateId(hirePlatform.platformName));
					writer.writeLong(HirePlatform.stringTable.getOrCreateId(hirePlatform.platformUrl));
					writer.writeLong(HirePlatform.stringTable.getOrCreateId(hirePlatform.description));
					writer.writeDouble(hirePlatform.cost);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return false;
			}
			return true;
		}
	}

	public final int setStatusAndCountActive(int campaignID, int hirePlatformID, byte status)
	{
		int activeCount = 0;
		synchronized (this.lock)
		{
			try (RandomAccessFile hirePlatformReader = new RandomAccessFile(this.paths.getHireFile(campaignID), "rw"))
			{
				long fileLength = hirePlatformReader.length();
				// The file must extend past byte 17 of the record; otherwise nothing is written
				// and 0 is returned.
				if ((hirePlatformID * 87 + 17) < fileLength)
				{
					hirePlatformReader.seek(hirePlatformID * 87);
					hirePlatformReader.writeByte(status);
					int recordCount;
					// Also counts a trailing partial record: a 200-byte file is 2 full records
					// plus one more, so the status bytes at 0, 87 and 174 are checked.
					if ((fileLength % 87L) == 0L)
					{
						recordCount = (int)(fileLength / 87L);
					}
					else
					{
						recordCount = (int)((fileLength / 87L) + 1L);
					}
					for (int i = 0; i < recordCount; i++)
					{
						hirePlatformReader.seek(i * 87);
						if (hirePlatformReader.readByte() > 0)
						{
							activeCount++;
						}
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// -1 separates an I/O failure from a real count of zero.
				activeCount = -1;
			}
		}
		return activeCount;
	}

	public final int setTimeRange(int campaignID, int hirePlatformID, long timeBegin, long timeEnd, String timeDetail)
	{
		int result = -1;
		synchronized (this.lock)
		{
			try (RandomAccessFile writer = new RandomAccessFile(this.paths.getHireFile(campaignID), "rw"))
			{
				// If the record start lies beyond the file nothing is written, yet 1 is still
				// returned; only an exception leaves -1.
				if (writer.length() > hirePlatformID * 87)
				{
					writer.seek(hirePlatformID * 87 + 63);
					writer.writeLong(timeBegin);
					writer.writeLong(timeEnd);
					// timeDetail's id goes into byte 79, the slot loadHirePlatforms reads as
					// urlDetail.
					writer.writeLong(this.stringTable.getOrCreateId(timeDetail));
				}
				result = 1;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return result;
	}

	public final boolean writeStatusRecord(int campaignID, int hirePlatformID, int executorID, byte statusCode)
	{
		// The status, executor id and timestamp are encoded before the lock is taken, so the
		// timestamp is the call time even if the write waits.
		ByteWriter bytesWriter = new ByteWriter(0);
		bytesWriter.writeByte(statusCode);
		bytesWriter.writeInt(executorID);
		bytesWriter.writeLong(System.currentTimeMillis());
		boolean hasWritten = false;
		synchronized (this.lock)
		{
			try (RandomAccessFile writer = new RandomAccessFile(this.paths.getHireFile(campaignID), "rw"))
			{
				long filePosition;
				// Byte 17 starts the approval fields; the return value reports whether the block
				// was written.
				if ((filePosition = hirePlatformID * 87 + 17) < writer.length())
				{
					writer.seek(filePosition);
					writer.write(bytesWriter.buffer);
					hasWritten = true;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return hasWritten;
	}

	public final void setHasAttachment(int campaignID, int hirePlatformID, boolean hasAttachment)
	{
		synchronized (this.lock)
		{
			try (RandomAccessFile writer = new RandomAccessFile(this.paths.getHireFile(campaignID), "rw"))
			{
				long offset;
				// Byte 62 is the hasAttachment flag; an id beyond the file is ignored.
				if ((offset = hirePlatformID * 87 + 62) < writer.length())
				{
					writer.seek(offset);
					writer.writeBoolean(hasAttachment);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public final boolean incrementTotalCV(int campaignID, String platformName)
	{
		// Null or empty names return false before the string table or the file is touched.
		if ((platformName == null) || platformName.equals(""))
		{
			return false;
		}
		// Compared as ids, not as text, against byte 30 of each record.
		long platformNameEncoded = this.stringTable.getOrCreateId(platformName);
		boolean hasUpdated = false;
		synchronized (this.lock)
		{
			try (RandomAccessFile hirePlatformReader = new RandomAccessFile(this.paths.getHireFile(campaignID), "rw"))
			{
				int hirePlatformCount = (int)(hirePlatformReader.length() / 87L);
				for (int hirePlatformIndex = 0; hirePlatformIndex < hirePlatformCount; hirePlatformIndex++)
				{
					hirePlatformReader.seek(hirePlatformIndex * 87 + 30);
					if (platformNameEncoded == hirePlatformReader.readLong())
					{
						// The counter at byte 13 is read and rewritten under the lock, so two
						// calls through this store cannot lose an increment. Only the first
						// matching record is updated.
						hirePlatformReader.seek(hirePlatformIndex * 87 + 13);
						int totalCV = hirePlatformReader.readInt();
						hirePlatformReader.seek(hirePlatformIndex * 87 + 13);
						hirePlatformReader.writeInt(totalCV + 1);
						hasUpdated = true;
						break;
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return hasUpdated;
	}

	/**
	 * Sets each platform's totalCV to the number of CVs counted under its name; like
	 * incrementTotalCV, only the first record with a name gets the count.
	 */
	public final void updateCounts(int campaignID, HashMap<String, Integer> counters)
	{
		synchronized (this.lock)
		{
			try (RandomAccessFile writer = new RandomAccessFile(this.paths.getHireFile(campaignID), "rw"))
			{
				int recordCount = (int)(writer.length() / 87L);
				for (int i = 0; i < recordCount; i++)
				{
					writer.seek(i * 87 + 30);
					// remove consumes the caller's map. With counters {A=3} and two records named
					// A, the first gets 3 and the second 0. Names with no record remain in the
					// map, and every record is rewritten whatever its status.
					Integer totalCV = counters.remove(this.stringTable.getString(writer.readLong()));
					writer.seek(i * 87 + 13);
					writer.writeInt(totalCV == null ? 0 : totalCV);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public final HashSet collectPlatformNameKeys(int campaignID)
	{
		HashSet platformNames = new HashSet();
		synchronized (this.lock)
		{
			try (RandomAccessFile searchContext = new RandomAccessFile(this.paths.getHireFile(campaignID), "rw"))
			{
				int recordCount = (int)(searchContext.length() / 87L);
				for (int i = 0; i < recordCount; i++)
				{
					searchContext.seek(i * 87);
					// Only status exactly 1 is collected; every other value, positive or not, is
					// skipped.
					if (searchContext.readByte() != (byte) 1)
					{
						continue;
					}
					searchContext.seek(i * 87 + 30);
					// Names rather than ids go into the set, so duplicates collapse to one entry.
					platformNames.add(this.stringTable.getString(searchContext.readLong()));
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return platformNames;
	}

	public static final synchronized HirePlatformStore getInstance()
	{
		// Synchronized on the class so concurrent first calls share one instance.
		if (instance == null)
		{
			instance = new HirePlatformStore(RecruitmentPaths.getInstance());
		}
		return instance;
	}

}
