package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class ReadStatusMessage extends GroupMessage {
	public boolean flag;
	public int lastMGId;

	public ReadStatusMessage() {
		this.type = 56;
	}

	@Override
	protected final void readBody(RandomAccessFile buffer) throws IOException {
		lastMGId = buffer.readInt();
		flag     = buffer.readBoolean();
	}

	@Override
	protected final void writeBody(RandomAccessFile buffer) throws IOException {
		buffer.writeInt(lastMGId);
		buffer.writeBoolean(flag);
	}

	@Override
	protected final void writeBodyToPacket(ByteWriter buffer) {
		buffer.writeInt(lastMGId);
		buffer.writeBoolean(flag);
	}
}
