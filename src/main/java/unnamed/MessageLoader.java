/*
 * Returns the stored message for messageID in an ApiResult. The data field is the static
 * MessageStore inherited from DataStore.
 */
package unnamed;

/**
 * メッセージIDからMessageを取得
 */
public class MessageLoader extends DataStore {

	public int messageID;

	@Override
	public final Object provide(AbstractHttpSession session) {
		if (this.messageID < 0 || MessageStore.MAX_MESSAGE_ID <= this.messageID)
			return NOT_FOUND; // 引数不正
		final ApiResult ret = new ApiResult(1);
		ret.data = data.getMessage(messageID);
		return ret;
	}

}
