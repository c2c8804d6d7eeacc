package unnamed;

import java.io.IOException;

public final class DeviceDatabase extends BaseDBBinarySearch {
	private static DeviceDatabase instance = null;

	private static UserDataDatabase userData;

	private DeviceDatabase() {
		super(AppConfig.load().pathDatabase + "/Device");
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

	public final UserProfile findRecord(String deviceID, int tokenType, long expDate, byte tokenSize, byte[] token) {
		if (deviceID == null || deviceID.equals(""))
			return null;
		long userId;
		if ((userId = insertRow(deviceID.getBytes(), new Object[] { Integer.valueOf(tokenType), Long.valueOf(expDate), Byte.valueOf(tokenSize), token })) < 1L)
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

	public static synchronized DeviceDatabase getInstance() {
		if (instance == null) {
			instance = new DeviceDatabase();
			userData = UserDataDatabase.getInstance();
		}
		return instance;
	}
}
