/*
 * Stores or removes a proposal's attachment file from cachedBytes and keeps the proposal's
 * attachment flag in step with the file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class WriteProposalAttachmentAction extends TokenAccessPolicy {
	public int proposalID;

	@Override
	public final long[] getAllowedIds() {
		return tokenStore.proposalPermissions;
	}

	@Override
	public final ApiResult accessDenied() {
		// This class does not extend ProposalAction, so it reaches the shared store through
		// ProposalAction's static field.
		ProposalStore dataStore = ProposalAction.dataStore;

		if (proposalID <= 0 || dataStore.countRecords() <= proposalID) {
			return BaseHandler.INVALID;
		}

		// an empty upload removes the attachment
		if (cachedBytes == null || cachedBytes.length == 0) {
			new File(dataStore.getProposalFilePath(proposalID)).delete();
			dataStore.setAttachmentFlag(proposalID, false);
		} else {
			try {
				Files.write(Paths.get(dataStore.getProposalFilePath(proposalID)), cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
				// The flag is set only after the write succeeds; an IOException returns INVALID
				// and leaves the flag unchanged.
				dataStore.setAttachmentFlag(proposalID, true);
			} catch (IOException e) {
				e.printStackTrace();
				return BaseHandler.INVALID;
			}
		}

		return BaseHandler.SUCCESS;
	}
}
