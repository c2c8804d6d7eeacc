/*
 * Reads one employee's chat index file, a sequence of 4-byte message IDs, and returns the
 * referenced messages plus the ID list as text. A stored counter sets how many entries count, and
 * feVersionChat sets where reading starts. The file is opened and read twice at the same
 * positions: once to collect Message objects for data, once to collect raw IDs for message. An I/O
 * error is printed and ends that pass early, keeping whatever was read.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public class EmployeeChatLoader extends TokenAuthenticator {

	public int	employeeID,
			feVersionChat;

	@Override
	public final long[] getAllowedIds() {
		return new long[] {
				1
		};
	}

	@Override
	public final Object onAuthorized(final EmployeeRecord2 clientRecord, final AbstractHttpSession session) {
		// permission
		if (!appConfig.viewChat)
			return PERMISSION_DENIED;

		short messageCounter;
		// Integer.MAX_VALUE, the default from prepare, takes the counter from MessageVersionStore
		// instead of the employee record.
		if (employeeID == Integer.MAX_VALUE) {
			messageCounter = MessageVersionStore.getInstance().readVersion();
		} else {
			messageCounter = EmployeeDatabase.getInstance().getVersionChat(employeeID);
		}

		final ArrayList<Message> messages = new ArrayList<>();
		final MessageStore store = DataStore.data;
		RandomAccessFile in = null;
		try {
			in = new RandomAccessFile(employeeDatabase.chatDirectory(employeeID), "r");
			final long length = in.length();
			// -1 reads from the start. If the file holds more entries than the counter, the
			// counter grows to the file's entry count: counter 10 with a 48-byte file gives 12
			// IDs. The division is narrowed to short, so it holds only up to 32767 entries.
			if (feVersionChat == -1) {
				if (messageCounter << 2 < length) {
					messageCounter = (short) (length / 4);
				}
				for (int i = 0; i < messageCounter; ++i) {
					final int messageID = in.readInt();
					messages.add(store.getMessage(messageID));
				}
			} else if (feVersionChat > messageCounter) {
				in.seek(0);
				for (int i = 0; i < messageCounter; ++i) {
					final int messageID = in.readInt();
					messages.add(store.getMessage(messageID));
				}
				in.seek(feVersionChat << 2);
				for (int i = feVersionChat; i < 2048; ++i) {
					final int messageID = in.readInt();
					messages.add(store.getMessage(messageID));
				}
			} else {
				// Otherwise reads entries feVersionChat to counter-1. Start 3 and counter 8 give 5
				// IDs, and equal values give none.
				in.seek(feVersionChat << 2);
				final int begin = feVersionChat;
				for (int i = begin; i < messageCounter; ++i) {
					final int messageID = in.readInt();
					messages.add(store.getMessage(messageID));
				}
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
		if (in != null) {
			try {
				in.close();
			} catch (final IOException e1) {
				e1.printStackTrace();
			}
		}

		final ArrayList<Integer> messageIds = new ArrayList<Integer>();

		try {
			in = new RandomAccessFile(employeeDatabase.chatDirectory(employeeID), "r");
			final long length = in.length();
			if (feVersionChat == -1) {
				// The first pass may already have raised the counter. This check then leaves it
				// unchanged, so both passes cover the same positions.
				if (messageCounter << 2 < length) {
					messageCounter = (short) (length / 4);
				}
				for (int i = 0; i < messageCounter; ++i) {
					final int messageID = in.readInt();
					messageIds.add(messageID);
				}
			} else if (feVersionChat > messageCounter) {
				in.seek(0);
				for (int i = 0; i < messageCounter; ++i) {
					final int messageID = in.readInt();
					messageIds.add(messageID);
				}
				in.seek(feVersionChat << 2);
				for (int i = feVersionChat; i < 2048; ++i) {
					final int messageID = in.readInt();
					messageIds.add(messageID);
				}
			} else {
				in.seek(feVersionChat << 2);
				final int begin = feVersionChat;
				for (int i = begin; i < messageCounter; ++i) {
					final int messageID = in.readInt();
					messageIds.add(messageID);
				}
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
		if (in != null) {
			try {
				in.close();
			} catch (final IOException e1) {
				e1.printStackTrace();
			}
		}

		final ApiResult ret = new ApiResult(1);
		// The ID list's toString form, such as [4, 7, 9], goes into message next to the Message
		// list in data.
		ret.message = messageIds.toString();
		ret.data = messages;
		return ret;
	}

	@Override
	public final void prepare(final AbstractHttpSession session) {
		// Resets to the values that select the MessageVersionStore counter and the read-from-start
		// mode.
		this.employeeID = Integer.MAX_VALUE;
		this.feVersionChat = -1;
	}

}
