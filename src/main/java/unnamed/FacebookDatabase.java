package unnamed;

import java.io.IOException;

public final class FacebookDatabase extends BaseDBBinarySearch {
	private static FacebookDatabase instance = null;

	private static UserDataDatabase userData;

	private FacebookDatabase() {
		super(AppConfig.load().pathDatabase + "/Facebook");
		try {
			if (dataFile.length() < 10L) {
				try {
					dataFile.setLength(10L);
					indexFile.setLength(8L);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final long appendRow(byte[] key, long seek, Object... params) throws IOException {
		long userId = userData.appendRecord(((Integer) params[0]).intValue(), ((Long) params[1]).longValue(), ((Byte) params[2]).byteValue(), (byte[]) params[3]);
		dataFile.seek(seek);
		dataFile.writeShort(key.length);
		dataFile.write(key);
		dataFile.writeLong(userId);
		return userId;
	}

	public static synchronized FacebookDatabase getInstance() {
		if (instance == null) {
			instance = new FacebookDatabase();
			userData = UserDataDatabase.getInstance();
		}
		return instance;
	}
}
