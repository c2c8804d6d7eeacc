/*
 * Message of type 106 with no body: all three body methods do nothing, so only the type sets it
 * apart.
 */
package unnamed;

import java.io.RandomAccessFile;

public final class EmptyPacket extends GroupMessage {

	public EmptyPacket() {
		this.type = 106;
	}

	@Override
	protected final void readBody(RandomAccessFile raf) {}

	@Override
	protected final void writeBody(RandomAccessFile raf) {}

	@Override
	protected final void writeBodyToPacket(ByteWriter out) {}

}
