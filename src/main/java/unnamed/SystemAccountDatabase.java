package unnamed;

import java.io.IOException;

public final class SystemAccountDatabase extends BaseDBBinarySearch {
	private static SystemAccountDatabase instance = null;

	private static UserDataDatabase userData;

	private SystemAccountDatabase() {
		super(AppConfig.load().pathDatabase + "/SystemAccount");
		try {
			if (dataFile.length() < 74L) {
				try {
					dataFile.setLength(74L);
					indexFile.setLength(8L);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final UserProfile findAccount(String eMail, String password, int tokenType, byte[] token) {
		if (eMail == null || eMail.equals("") || password == null || password.equals(""))
			return null;
		byte[] passwordBytes = password.getBytes();
		long userRecordId = 0L;
		synchronized (lock) {
			try {
				if (findRow(eMail.getBytes()) < 0L)
					return null;
				userRecordId = dataFile.readLong();
				int length;
				if ((length = passwordBytes.length) != dataFile.readByte())
					return null;
				byte[] dbPassWord = new byte[length];
				dataFile.read(dbPassWord);
				for (byte index = 0; index < length; index = (byte) (index + 1)) {
					if (passwordBytes[index] != dbPassWord[index])
						return null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		if (userRecordId == 0L)
			return null;
		return userData.loadUser(userRecordId, tokenType, token);
	}

	public final UserProfile addAccount(String eMail, String password, int tokenType, long expDate, byte tokenSize, byte[] token) {
		if (eMail == null || password == null || token == null)
			return null;
		byte[] passwordBytes = password.getBytes();
		int passwordLength = passwordBytes.length;
		if (passwordLength + 1 > 64)
			return null;
		byte[] final_password_bytes = new byte[64];
		final_password_bytes[0] = (byte) passwordLength;
		for (int i = 0; i < passwordLength; i++)
			final_password_bytes[i + 1] = passwordBytes[i];
		long userId;
		if ((userId = insertRow(eMail.getBytes(), new Object[] { final_password_bytes, Integer.valueOf(tokenType), Long.valueOf(expDate), Byte.valueOf(tokenSize),
				token })) < 1L)
			return null;
		return userData.loadUser(userId, tokenType, token);
	}

	/**
	 * Finds the user's row by walking the rows (2-byte key length, key, 8-byte user id, 64-byte
	 * password block). Returns 1 when changed, -1 for a wrong old password, 0 when the user has no
	 * account here, -2 for a new password too long for the block.
	 */
	public final int changePassword(long userID, String oldPassword, String newPassword) {
		byte[] newBytes = newPassword.getBytes();
		if (newBytes.length + 1 > 64)
			return -2;
		synchronized (lock) {
			try {
				for (long seek = 0L, end = dataFile.length(); seek < end;) {
					dataFile.seek(seek);
					long passwordAt = seek + 2 + dataFile.readUnsignedShort() + 8;
					dataFile.seek(passwordAt - 8);
					if (dataFile.readLong() == userID) {
						byte[] dbPassword = new byte[dataFile.readByte()];
						dataFile.readFully(dbPassword);
						if (!java.util.Arrays.equals(dbPassword, oldPassword.getBytes()))
							return -1;
						dataFile.seek(passwordAt);
						dataFile.writeByte(newBytes.length);
						dataFile.write(newBytes);
						return 1;
					}
					seek = passwordAt + 64;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	public static synchronized SystemAccountDatabase getInstance() {
		if (instance == null) {
			instance = new SystemAccountDatabase();
			userData = UserDataDatabase.getInstance();
		}
		return instance;
	}

	public static Object getLock() {
		return null;
	}

	@Override
	public final long appendRow(byte[] key, long seek, Object... params) throws IOException {
		long userId = userData.appendRecord(((Integer) params[1]).intValue(), ((Long) params[2]).longValue(), ((Byte) params[3]).byteValue(), (byte[]) params[4]);
		dataFile.seek(seek);
		dataFile.writeShort(key.length);
		dataFile.write(key);
		dataFile.writeLong(userId);
		dataFile.write((byte[]) params[0]);
		return userId;
	}
}
