package unnamed;

import java.io.IOException;

public final class GoogleDatabase extends BaseDBBinarySearch {
	private static GoogleDatabase instance = null;

	private static UserDataDatabase userData;

	private GoogleDatabase() {
		super(AppConfig.load().pathDatabase + "/Google");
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

	public final UserProfile findRecord(String gToken, int tokenType, long expDate, byte tokenSize, byte[] token) {
		if (gToken == null || gToken.equals(""))
			return null;
		long userId;
		if ((userId = insertRow(gToken.getBytes(), new Object[] { Integer.valueOf(tokenType), Long.valueOf(expDate), Byte.valueOf(tokenSize), token })) < 1L)
			synchronized (lock) {
				try {
					dataFile.seek(-userId);
					dataFile.seek(dataFile.readUnsignedShort() + 2 - userId);
					userId = dataFile.readLong();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		return userData.loadUser(userId, tokenSize, token);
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

	public static synchronized GoogleDatabase getInstance() {
		if (instance == null) {
			instance = new GoogleDatabase();
			userData = UserDataDatabase.getInstance();
		}
		return instance;
	}
}
