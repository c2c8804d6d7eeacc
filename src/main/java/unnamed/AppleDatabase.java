package unnamed;

import java.io.IOException;

public final class AppleDatabase extends BaseDBBinarySearch {
	private static AppleDatabase instance = null;

	private static UserDataDatabase userData;

	private AppleDatabase() {
		super(AppConfig.load().pathDatabase + "/Apple");
		try {
			indexFile.length();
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

	public static synchronized AppleDatabase getInstance() {
		if (instance == null) {
			instance = new AppleDatabase();
			userData = UserDataDatabase.getInstance();
		}
		return instance;
	}
}
