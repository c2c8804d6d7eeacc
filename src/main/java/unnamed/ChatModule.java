package unnamed;

/**
 * Where the chat keeps its files, under the database path: chatDir holds the message store
 * (mgid, data, offset) and the groups (Group/); chatFilesDir holds one file per file message,
 * named by its message ID.
 */
public final class ChatModule {
	public static String chatDir = AppConfig.load().pathDatabase + "/chat/";
	public static String chatFilesDir = chatDir + "files/";

	static {
		AppConfig.ensureDirectory(chatFilesDir);
	}
}
