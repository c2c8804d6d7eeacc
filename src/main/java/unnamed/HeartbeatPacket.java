/*
 * Message of type 102 with no body: all three body methods do nothing, so only the type sets it
 * apart.
 */
package unnamed;

import java.io.RandomAccessFile;

public final class HeartbeatPacket extends GroupMessage {

	public HeartbeatPacket() {
		this.type = 102;
	}

	@Override
	protected final void readBody(RandomAccessFile raf) {}

	@Override
	protected final void writeBody(RandomAccessFile raf) {}

	@Override
	protected final void writeBodyToPacket(ByteWriter out) {}

}
