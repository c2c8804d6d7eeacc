/*
 * Singleton registry of up to 100000 group slots. Details live in per-ID JSON files, cached in an
 * array. A timestamp file records when each slot was last touched, and a version file keeps the
 * last ID handed out. createGroup scans round-robin for a slot untouched for 180 days, and reuse
 * overwrites its details. A shared lock serializes access to both files.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class GroupStore {
	public static final int MAX_GROUP_ID = 100000;

	private String groupDir = ChatModule.chatDir + "Group/";

	public RandomAccessFile timeFile;
	private RandomAccessFile versionFile;
	private GroupInfo[] groups;
	private int lastGroupID;
	public Object lock;

	private GroupStore() {
		AppConfig.load();
		AppConfig.ensureDirectory(groupDir);

		groups = new GroupInfo[MAX_GROUP_ID];

		try {
			lock        = new Object();
			timeFile    = new RandomAccessFile(groupDir + "group.time",    "rw");
			versionFile = new RandomAccessFile(groupDir + "group.version", "rw");

			// one 8-byte timestamp slot per group
			if (timeFile.length() < 800000L) {
				// 800000 bytes is MAX_GROUP_ID times the 8-byte slot size.
				timeFile.write(new byte[800000]);
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}

		try {
			// An empty or unreadable version file leaves lastGroupID at -1, so the first scan
			// starts at ID 0.
			lastGroupID = versionFile.readInt();
		}
		catch (IOException e) {
			lastGroupID = -1;
		}
	}

	public final String getIconPath(int groupID) {
		return groupDir + groupID + ".ic";
	}

	public final String getInfoPath(int groupID) {
		return groupDir + groupID + ".if";
	}

	public final boolean isGroupFresh(int groupID) {
		synchronized (lock) {
			try {
				// The slot offset is groupID × 8, so group 5 sits at byte 40. A slot counts as
				// fresh if touched within 180 × 86400000 ms. A zeroed slot or a read error counts
				// as not fresh, so the slot is reusable.
				timeFile.seek(groupID << 3);
				return System.currentTimeMillis() - timeFile.readLong() < 180L * 86400000L;
			}
			catch (IOException e) {
				return false;
			}
		}
	}

	public final void touchGroup(int groupID) {
		synchronized (lock) {
			try {
				timeFile.seek(groupID << 3);
				timeFile.writeLong(System.currentTimeMillis());
			}
			catch (IOException ex) {
			}
		}
	}

	private GroupInfo createGroupAt(int groupID, int admin, String name, int[] listMembers) throws IOException {
		GroupInfo info = new GroupInfo();

		info.groupID    = groupID;
		info.admin      = admin;
		info.name       = name;
		info.listMembers = listMembers;
		info.createAt   = System.currentTimeMillis();
		info.save();

		groups[groupID] = info;

		// An icon left by an earlier group at this reused ID is deleted.
		File file = new File(getIconPath(groupID));

		if (file.exists()) {
			file.delete();
		}

		lastGroupID = groupID;
		// Touching the slot marks it fresh, so later scans skip it for 180 days.
		touchGroup(groupID);

		synchronized (lock) {
			versionFile.seek(0L);
			versionFile.writeInt(lastGroupID);
		}

		return info;
	}

	public final synchronized GroupInfo createGroup(int admin, String name, int[] listMembers) {
		// The first pass covers IDs after the last one assigned, and the second wraps from 0
		// through lastGroupID. null is returned only when every slot is fresh or each attempt
		// threw.
		for (int i = lastGroupID + 1; i < MAX_GROUP_ID; ++i) {
			if (!isGroupFresh(i)) {
				try {
					return createGroupAt(i, admin, name, listMembers);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		for (int i = 0; i <= lastGroupID; ++i) {
			if (!isGroupFresh(i)) {
				try {
					return createGroupAt(i, admin, name, listMembers);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return null;
	}

	public final GroupInfo getGroup(int groupID) {
		if (groupID < 0 || MAX_GROUP_ID <= groupID) {
			return null;
		}

		GroupInfo record;

		// A cache miss falls back to the JSON file. A read or parse failure prints the error and
		// returns null without caching anything.
		if ((record = groups[groupID]) == null) {
			String infoPath = getInfoPath(groupID);

			if (new File(infoPath).exists()) {
				try {
					byte[] content = Files.readAllBytes(Paths.get(infoPath));
					groups[groupID] = new Gson().fromJson(new String(content), GroupInfo.class);
					return groups[groupID];
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}

			return null;
		}
		else {
			return record;
		}
	}

	private static GroupStore instance = null;

	public static final synchronized GroupStore getInstance() {
		if (instance == null) {
			instance = new GroupStore();
		}
		return instance;
	}
}
