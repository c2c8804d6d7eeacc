/*
 * Admin-change message of type 104. Its body is one int, the admin ID, laid out the same in file
 * and packet form.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class AdminPacket extends GroupMessage {

	public int	admin;

	public AdminPacket() {
		this.type = 104;
	}

	@Override
	protected final void readBody(RandomAccessFile raf) throws IOException {
		this.admin = raf.readInt();
	}

	@Override
	protected final void writeBody(RandomAccessFile raf) throws IOException {
		raf.writeInt(this.admin);
	}

	@Override
	protected final void writeBodyToPacket(ByteWriter out) {
		out.writeInt(this.admin);
	}

}
