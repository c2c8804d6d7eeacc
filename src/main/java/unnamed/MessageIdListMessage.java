package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class MessageIdListMessage extends PrivateMessage {
	public short numberOfMg;
	public int[] listMgIDView;

	public MessageIdListMessage() {
		this.type = 20;
	}

	@Override
	protected final void readBody(RandomAccessFile buffer) throws IOException {
		numberOfMg = buffer.readShort();
		listMgIDView = new int[numberOfMg];
		for (short i = 0; i < numberOfMg; ++i)
			listMgIDView[i] = buffer.readInt();
	}

	@Override
	protected final void writeBody(RandomAccessFile buffer) throws IOException {
		if (listMgIDView == null) {
			buffer.writeShort(0);
		} else {
			final short length = (short) listMgIDView.length;
			buffer.writeShort(length);
			for (short i = 0; i < length; ++i)
				buffer.writeInt(listMgIDView[i]);
		}
	}

	@Override
	protected final void writeBodyToPacket(ByteWriter buffer) {
		if (listMgIDView == null) {
			buffer.writeShort((short) 0);
		} else {
			final short length = (short) listMgIDView.length;
			buffer.writeShort(length);
			for (short i = 0; i < length; ++i)
				buffer.writeInt(listMgIDView[i]);
		}
	}
}
