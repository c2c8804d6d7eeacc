package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class UserRecordReader implements FileReadAction {
	private long userId;

	private UserProfile user;

	private UserDataDatabase database;

	UserRecordReader(UserDataDatabase userData, long id, UserProfile profile) {
		database = userData;
		userId = id;
		user = profile;
	}

	@Override
	public final void readFrom(RandomAccessFile file) throws IOException {
		file.seek(userId * database.recordSize);
		user.status = file.readByte();
		user.timeoutLock = file.readLong();
		if (user.status < 0)
			return;
		user.avatarID = file.readByte();
		long stringId = file.readLong();
		user.nickname = StoreHolder.stringStore.readString(stringId);
		user.money = file.readDouble();
		user.coin = file.readDouble();
		user.level = file.readInt();
		user.exp = file.readLong();
		// the newest record ends at its login data until a later field is written
		long base = userId * database.recordSize;
		if (file.length() >= base + 120L) {
			file.seek(base + 112L);
			user.email = StoreHolder.stringStore.getString(file.readLong());
		}
		if (file.length() >= base + 256L) {
			file.seek(base + 248L);
			user.phonenumber = file.readLong();
		}
	}
}
