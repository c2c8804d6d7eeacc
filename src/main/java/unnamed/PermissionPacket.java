/*
 * Permission-change message of type 105 carrying six flags. readBody, writeBody and
 * writeBodyToPacket all use one order: name-icon, members, pin, note, vote, send-message. Changing
 * the order in one method means changing it in all three, or stored bodies read back into the
 * wrong flags.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class PermissionPacket extends GroupMessage {

	/**
	 * Unlike GroupInfo's flags, these default to false.
	 */
	public boolean	perNameIcon, perMembers, perPin, perNote, perVote, perSendMessage;

	public PermissionPacket() {
		this.type = 105;
	}

	@Override
	protected final void readBody(RandomAccessFile raf) throws IOException {
		this.perNameIcon = raf.readBoolean();
		this.perMembers = raf.readBoolean();
		this.perPin = raf.readBoolean();
		this.perNote = raf.readBoolean();
		this.perVote = raf.readBoolean();
		this.perSendMessage = raf.readBoolean();
	}

	@Override
	protected final void writeBody(RandomAccessFile raf) throws IOException {
		raf.writeBoolean(this.perNameIcon);
		raf.writeBoolean(this.perMembers);
		raf.writeBoolean(this.perPin);
		raf.writeBoolean(this.perNote);
		raf.writeBoolean(this.perVote);
		raf.writeBoolean(this.perSendMessage);
	}

	@Override
	protected final void writeBodyToPacket(ByteWriter out) {
		out.writeBoolean(this.perNameIcon);
		out.writeBoolean(this.perMembers);
		out.writeBoolean(this.perPin);
		out.writeBoolean(this.perNote);
		out.writeBoolean(this.perVote);
		out.writeBoolean(this.perSendMessage);
	}

}
