/*
 * Returns stored chat messages for an inclusive ID range once appConfig.viewChat allows it. A 0..0
 * request picks the 301 IDs ending just below nextMessageID. A begin above end wraps past
 * MAX_MESSAGE_ID back to zero.
 */
package unnamed;

import java.util.ArrayList;

public class ChatRangeLoader extends TokenAuthenticator {

	public int begin, end;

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

		final MessageStore store = DataStore.data;

		// Example: nextMessageID 500 gives end 499 and begin 199. nextMessageID 100 gives end 99
		// and begin MAX_MESSAGE_ID minus 201, which takes the wrap path below.
		if (this.begin == 0 && this.end == 0) {
			if (store.nextMessageID == 0) {
				this.end = MessageStore.MAX_MESSAGE_ID - 1;
				this.begin = this.end - 300;
				if (this.begin < 0)
					this.begin = 0;
			} else {
				this.end = store.nextMessageID - 1;
				this.begin = this.end - 300;
				if (this.begin < 0)
					this.begin += MessageStore.MAX_MESSAGE_ID;
			}

		}

		final ArrayList<Message> messages = new ArrayList<>();
		// Bounds outside 0 to MAX_MESSAGE_ID - 1 return the empty list rather than an error.
		if (this.begin < 0 || MessageStore.MAX_MESSAGE_ID <= this.begin || this.end < 0 || MessageStore.MAX_MESSAGE_ID <= this.end)
			return new ApiResult(1, "1073741824", messages);
		if (this.begin <= this.end) {
			for (int i = this.begin; i <= this.end; ++i) {
				addNonNull(messages, store.getMessage(i));
			}
		} else {
			for (int i = this.begin; i < MessageStore.MAX_MESSAGE_ID; ++i) {
				addNonNull(messages, store.getMessage(i));
			}
			for (int i = 0; i <= this.end; ++i) {
				addNonNull(messages, store.getMessage(i));
			}
		}

		return new ApiResult(1, "1073741824", messages);

	}

	/**
	 * IDs with no stored message are skipped rather than added as null.
	 */
	private static void addNonNull(final ArrayList<Message> arr, final Message m) {
		if (m != null)
			arr.add(m);
	}

}
