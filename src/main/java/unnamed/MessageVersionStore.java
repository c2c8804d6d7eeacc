/*
 * Keeps per-target lists of message IDs, one 4-byte slot each in the target's chat file, indexed
 * by a rolling version counter. Target Integer.MAX_VALUE uses a shared counter in chat.version,
 * and other targets use counters held by the employee database. sendMessageList replays the slots
 * as packet 980, then reports the counter in packet 981.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class MessageVersionStore {
	public static MessageStore messageStore;

	public EmployeeDatabase dataManager = EmployeeDatabase.getInstance();

	private String getVersionPath() {
		return dataManager.employeeDirectory(Integer.MAX_VALUE) + "chat.version";
	}

	public final short readVersion() {
		short version = 0;
		try (RandomAccessFile buffer = new RandomAccessFile(getVersionPath(), "rw")) {
			// An empty file reads as version 0. A read failure rewrites 0 and still returns 0.
			if (buffer.length() > 0L) {
				version = buffer.readShort();
			}
		}
		catch (IOException e) {
			e.printStackTrace();
			try (RandomAccessFile buffer = new RandomAccessFile(getVersionPath(), "rw")) {
				buffer.writeShort(0);
			}
			catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return version;
	}

	private short nextVersion() {
		short version = 0;
		// Returns the stored value and advances it. An empty file stores 1 and returns 0; a stored
		// 5 returns 5 and stores 6; a stored 2048 or more returns that value and stores 0.
		try (RandomAccessFile buffer = new RandomAccessFile(getVersionPath(), "rw")) {
			if (buffer.length() == 0L) {
				buffer.writeShort(1);
			}
			else {
				version = buffer.readShort();

				buffer.seek(0L);

				if (version >= 2048) {
					buffer.writeShort(0);
				}
				else {
					buffer.writeShort(version + 1);
				}
			}
		}
		catch (IOException e) {
			e.printStackTrace();
			try (RandomAccessFile buffer = new RandomAccessFile(getVersionPath(), "rw")) {
				buffer.seek(0L);
				buffer.writeShort(1);
			}
			catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return version;
	}

	public final void writeListEntry(int targetID, int messageID) {
		try (RandomAccessFile buffer = new RandomAccessFile(dataManager.chatDirectory(targetID), "rw")) {
			if (targetID == Integer.MAX_VALUE) {
				// The slot offset is version × 4, so version 5 lands at byte 20.
				buffer.seek(nextVersion() << 2);
			}
			else {
				buffer.seek(dataManager.nextVersionChat(targetID) << 2);
			}
			buffer.writeInt(messageID);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void sendMessage(int messageID, EmployeeLoginHandler sess) {
		Message record = messageStore.getMessage(messageID);
		// IDs that no longer resolve to a message are skipped.
		if (record == null) {
			return;
		}

		ByteWriter writer = new ByteWriter((short)980);
		record.writeToPacket(writer);

		sess.send(writer);
	}

	public final void sendMessageList(int targetID, int cursor, EmployeeLoginHandler sess) {
		short targetSize;

		if (targetID == Integer.MAX_VALUE) {
			targetSize = readVersion();
		}
		else {
			targetSize = dataManager.getVersionChat(targetID);
		}

		try (RandomAccessFile buffer = new RandomAccessFile(dataManager.chatDirectory(targetID), "rw")) {
			// Cursor -1 sends slots 0 to size−1. A cursor above the size means the list wrapped,
			// so slots 0 to size−1 go first, then cursor to 2047. Otherwise slots cursor to size−1
			// are sent. Example: size 10 and cursor 2040 send slots 0–9, then 2040–2047.
			if (cursor == -1) {
				for (int i = 0; i < targetSize; ++i) {
					sendMessage(buffer.readInt(), sess);
				}
			}
			else if (cursor > targetSize) {
				buffer.seek(0L);
				for (int i = 0; i < targetSize; ++i) {
					sendMessage(buffer.readInt(), sess);
				}

				buffer.seek(cursor << 2);
				for (int i = cursor; i < 2048; ++i) {
					sendMessage(buffer.readInt(), sess);
				}
			}
			else {
				buffer.seek(cursor << 2);
				for (int i = cursor; i < targetSize; ++i) {
					sendMessage(buffer.readInt(), sess);
				}
			}
		}
		catch (Exception e) {
			ErrorTracker.recordThrowable("DBChatVersion", "messageListID", e);
		}

		ByteWriter writer = new ByteWriter((short)981);
		writer.writeShort(targetSize);

		sess.send(writer);
	}

	private static MessageVersionStore instance = null;

	public static final synchronized MessageVersionStore getInstance() {
		if (instance == null) {
			instance = new MessageVersionStore();
		}
		return instance;
	}
}
