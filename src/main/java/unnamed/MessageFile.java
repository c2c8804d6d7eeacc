/*
 * Maps messageID to a File by appending the number directly to ChatModule.chatFilesDir, with no
 * range check.
 */
package unnamed;

import java.io.File;

public class MessageFile extends BaseHandler {

	public int messageID;

	@Override
	public final Object provide(AbstractHttpSession session) {
		return new File(ChatModule.chatFilesDir + this.messageID);
	}

}
