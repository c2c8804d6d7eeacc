/*
 * Chat message of type 99 holding a setting string. In file form it is stored as type byte, time,
 * sender and text.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class SettingMessage extends Message {

	public String				setting;

	public SettingMessage() {
		this.type = 99;
	}

	@Override
	public final void writeTo(RandomAccessFile raf) throws IOException {
		raf.writeByte(this.type);
		raf.writeLong(this.messageTime);
		raf.writeInt(this.senderID);
		raf.writeUTF(this.setting == null ? "" : this.setting);
	}

	@Override
	public final void readFrom(RandomAccessFile raf) throws IOException {
		// Reading starts at the time field, so the type byte written by writeTo must already have
		// been consumed.
		this.messageTime = raf.readLong();
		this.senderID = raf.readInt();
		this.setting = raf.readUTF();
	}

	@Override
	public final void writeToPacket(ByteWriter out) {
		// The packet form adds messageID, which the file form lacks, and places the type after the
		// sender.
		out.writeInt(this.messageID);
		out.writeLong(this.messageTime);
		out.writeInt(this.senderID);
		out.writeByte((byte) this.type);
		out.writeString(this.setting);
	}

}
