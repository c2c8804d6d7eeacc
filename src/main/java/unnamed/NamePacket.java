/*
 * Rename message of type 101 carrying one string.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class NamePacket extends GroupMessage {

	public String	name;

	public NamePacket() {
		this.type = 101;
	}

	@Override
	protected final void readBody(RandomAccessFile raf) throws IOException {
		this.name = raf.readUTF();
	}

	@Override
	protected final void writeBody(RandomAccessFile raf) throws IOException {
		// Null is stored as "", so readBody gives back an empty string. writeUTF throws if the
		// encoded name exceeds 65535 bytes.
		raf.writeUTF(this.name == null ? "" : this.name);
	}

	@Override
	protected final void writeBodyToPacket(ByteWriter out) {
		out.writeString(this.name);
	}

}
