package unnamed;

public final class UserDataDatabase extends StoreHolder {
	private static UserDataDatabase instance = null;

	private UserDataDatabase() {
		open(256, AppConfig.load().pathDatabase + "/userdata.data");
		setSize(256);
	}

	public final UserProfile loadUser(long userID, int tokenType, byte[] token) {
		if (userID >= countRecords())
			return null;
		UserProfile profile = new UserProfile();
		profile.userID = userID;
		readWith(new UserRecordReader(this, userID, profile));
		writeWith(userID * recordSize + 58L, new TokenWriter(tokenType, token));
		return profile;
	}

	public final synchronized long appendRecord(int tokenType, long expDate, byte tokenSize, byte[] token) {
		long userId = countRecords();
		writeWith(userId * recordSize + 46L, new IntLongWriter(tokenType, expDate));
		writeWith(userId * recordSize + 86L, new StatusTokenWriter(tokenSize, token));
		return userId;
	}

	public final void setText(long userID, String text) {
		writeUTFAt(userID * recordSize + 128L, text);
	}

	public final void setLastSeen(long userID, long lastSeen) {
		writeLongAt(userID * recordSize + 120L, lastSeen);
	}

	public final void setNickname(long userID, String nickname) {
		long nicknameId = stringStore.storeString(nickname);
		writeLongAt(userID * recordSize + 10L, nicknameId);
	}

	public final void setEmail(long userID, String email) {
		writeLongAt(userID * recordSize + 112L, stringStore.getOrCreateId(email));
	}

	public final void setPhonenumber(long userID, long phonenumber) {
		writeLongAt(userID * recordSize + 248L, phonenumber);
	}

	public final void setAvatarId(long userID, byte avatarId) {
		writeByteAt(userID * recordSize + 9L, avatarId);
	}

	public static synchronized UserDataDatabase getInstance() {
		if (instance == null)
			instance = new UserDataDatabase();
		return instance;
	}
}
