/*
 * Holds a group's metadata and permission flags. It checks membership, pushes a GroupMessage to
 * each member's sessions, and saves itself as pretty-printed JSON at GroupStore's info path for
 * groupID.
 */
package unnamed;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class GroupInfo {

	public int				groupID;

	// 管理者のID
	public int				admin;

	public String			name;

	public long				createAt;

	public int[]			listMembers;

	public boolean			perNameIcon	= true,
			perMembers	= true,
			perPin		= true,
			perNote		= true,
			perVote		= true,
			perSendMessage
								= true;

	public final boolean containsMember(int memberID) {
		// Integer.MAX_VALUE counts as a member of every group, even with a null list.
		if (memberID == Integer.MAX_VALUE) { return true; }
		if (this.listMembers != null) {
			for (int tempMemberID : this.listMembers) {
				if (tempMemberID == memberID) { return true; }
			}
		}
		return false;
	}

	/**
	 * Must be assigned before notifyMembers runs. Gson skips static fields, so save does not write
	 * it.
	 */
	public static SessionManager sessionManager;

	public final void notifyMembers(GroupMessage groupMessage) {
		if(listMembers == null || listMembers.length == 0) return;
		for(int tempID : listMembers) {
			// Builds a separate packet per member ID and sends it only to sessions that
			// MemberFilter matches for that member.
			sessionManager.sendMatching(groupMessage.toPacket(tempID), new MemberFilter(tempID));
		}
	}

	public final void save() {
		try {
			// Write errors are printed, not thrown. getBytes() encodes with the platform default
			// charset.
			Files.write(Paths.get(GroupStore.getInstance().getInfoPath(groupID)), new GsonBuilder().setPrettyPrinting().create().toJson(this).getBytes(), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
}
