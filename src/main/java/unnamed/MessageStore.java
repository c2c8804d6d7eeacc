/*
 * Singleton store that appends messages to a data file, records each message's byte offset at ID ×
 * 8 in an offset file, and keeps the next ID in a 4-byte ID file. IDs and the data pointer wrap to
 * 0 after MAX_MESSAGE_ID − 1, and new records then overwrite the data file from its start. One
 * lock guards all file access.
 */
package unnamed;

import java.io.RandomAccessFile;

public final class MessageStore {
	public static final int MAX_MESSAGE_ID = 1 << 30;

	private RandomAccessFile offsetFile, dataFile, idFile;
	private DateTimeUtil clock = DateTimeUtil.getInstance();
	private Object lock;
	private long dataPointer;
	public int nextMessageID;
	private GroupStore groupStore;

	public MessageStore() {
		groupStore = GroupStore.getInstance();
		lock       = new Object();
		try {
			idFile     = new RandomAccessFile(ChatModule.chatDir + "mgid",   "rw");
			dataFile   = new RandomAccessFile(ChatModule.chatDir + "data",   "rw");
			offsetFile = new RandomAccessFile(ChatModule.chatDir + "offset", "rw");

			// An ID file that is not exactly 4 bytes is reset to 0, leaving nextMessageID and
			// dataPointer at 0.
			if (idFile.length() != 4L) {
				idFile.writeInt(0);
				return;
			}

			nextMessageID = idFile.readInt();

			if (nextMessageID == 0) {
				dataFile.seek(0L);
				return;
			}

			// Reading the newest record leaves the data file positioned just past it, and that
			// position becomes the append point.
			getMessage(nextMessageID - 1);

			dataPointer = dataFile.getFilePointer();

			dataFile.seek(dataPointer);
		}
		catch (Exception e) {
			// On any startup failure the store restarts empty at ID 0 and offset 0.
			e.printStackTrace();

			nextMessageID = 0;
			dataPointer   = 0L;

			try {
				dataFile.seek(0L);
				offsetFile.seek(0L);
				offsetFile.writeLong(0L);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public final void saveMessage(Message message) {
		synchronized (lock) {
			try {
				// ID and timestamp are assigned under the lock so IDs stay sequential. writeTo
				// also files the ID in the version lists.
				message.messageID  = nextMessageID;
				message.messageTime = clock.nextTimestamp();

				// Example: message 7's offset goes at byte 56 of the offset file.
				offsetFile.seek((long) nextMessageID << 3);
				offsetFile.writeLong(dataPointer);

				dataFile.seek(dataPointer);
				message.writeTo(dataFile);

				if (nextMessageID >= MAX_MESSAGE_ID - 1) {
					nextMessageID = 0;
					dataFile.seek(0L);
					dataPointer = 0L;
				}
				else {
					nextMessageID += 1;
					dataPointer = dataFile.getFilePointer();
				}

				idFile.seek(0L);
				idFile.writeInt(nextMessageID);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public final long getMessageTime(int messageID) {
		if (messageID < 0 || MAX_MESSAGE_ID <= messageID) {
			return -1L;
		}

		synchronized (lock) {
			try {
				offsetFile.seek((long) messageID << 3);

				long clock = offsetFile.readLong();

				// A record counts as present if its ID is below nextMessageID. After a wrap,
				// offsets at or past dataPointer still hold older records that have not been
				// overwritten yet.
				if (messageID < nextMessageID || clock >= dataPointer) {
					// The +1 skips the type byte, since both private and group records store
					// messageTime right after it.
					dataFile.seek(clock + 1L);
					return dataFile.readLong();
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}

			return -1L;
		}
	}

	public final Message getMessage(int messageID) {
		if (messageID < 0 || MAX_MESSAGE_ID <= messageID) {
			return null;
		}

		synchronized (lock) {
			try {
				offsetFile.seek((long) messageID << 3);

				long clock = offsetFile.readLong();

				if (messageID >= nextMessageID && clock < dataPointer) {
					return null;
				}

				dataFile.seek(clock);

				Message message;

				// The leading type byte selects the subclass, whose readFrom consumes the rest of
				// the record. An unknown byte is logged and yields null.
				switch (dataFile.readByte()) {
					case 1: {
						message = new TextMessage();
						break;
					}
					case 2: {
						message = new QuoteMessage();
						break;
					}
					case 3: {
						message = new ForwardMessage();
						break;
					}
					case 4: {
						message = new ReactMessage();
						break;
					}
					case 5: {
						message = new ReplyMessage();
						break;
					}
					case 6: {
						message = new StatusMessage();
						break;
					}
					case 8: {
						message = new FileMessage();
						break;
					}
					case 100: {
						message = new GroupInfoPacket();
						break;
					}
					case 101: {
						message = new NamePacket();
						break;
					}
					case 102: {
						message = new HeartbeatPacket();
						break;
					}
					case 103: {
						message = new MemberListPacket();
						break;
					}
					case 104: {
						message = new AdminPacket();
						break;
					}
					case 105: {
						message = new PermissionPacket();
						break;
					}
					case 20: {
						message = new MessageIdListMessage();
						break;
					}
					case 106: {
						message = new EmptyPacket();
						break;
					}
					case 51: {
						message = new TextMessage2();
						break;
					}
					case 52: {
						message = new QuoteMessage2();
						break;
					}
					case 53: {
						message = new ForwardMessage2();
						break;
					}
					case 55: {
						message = new TempSaveMessage();
						break;
					}
					case 56: {
						message = new ReadStatusMessage();
						break;
					}
					case 99: {
						message = new SettingMessage();
						break;
					}
					case 54: {
						message = new GroupReactMessage();
						break;
					}
					case 58: {
						message = new GroupFileMessage();
						break;
					}
					default: {
						ErrorTracker.recordError("DBChatMasterData", "getMessage", "Lỗi kiểu tin nhắn không xác định");
						return null;
					}
				}

				message.messageID = messageID;
				message.readFrom(dataFile);

				// A group message whose group can no longer be loaded is dropped, and null is
				// returned.
				if (message instanceof GroupMessage) {
					GroupMessage groupMessage = (GroupMessage)(message);
					groupMessage.groupInfo = groupStore.getGroup(groupMessage.groupID);

					if (groupMessage.groupInfo == null) {
						message = null;
					}
				}

				return message;
			}
			catch (Exception e) {
				ErrorTracker.recordThrowable("DBChatMasterData", "getMessage", e);
			}

			return null;
		}
	}

	private static MessageStore instance = null;

	public static final synchronized MessageStore getInstance() {
		if (instance == null) {
			instance = new MessageStore();
		}
		return instance;
	}
}
