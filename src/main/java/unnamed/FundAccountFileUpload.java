package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * Sets the attachment of a fund account from the request body; an empty body removes it.
 */
public class FundAccountFileUpload extends TokenAccessPolicy {
    public int fundAccountID;

    @Override
    public final ApiResult accessDenied() {
        FundAccountStore store = FundAccountAction.fundAccountTable;
        if (this.fundAccountID <= 0 || store.countRecords() <= this.fundAccountID) {
            return BaseHandler.NOT_FOUND;
        }
        if (this.cachedBytes == null || this.cachedBytes.length == 0) {
            store.setAttachment(this.fundAccountID, false);
            new File(store.attachmentPath(this.fundAccountID)).delete();
        } else {
            try {
                Files.write(
                        Paths.get(store.attachmentPath(this.fundAccountID)),
                        this.cachedBytes,
                        StandardOpenOption.CREATE,
                        StandardOpenOption.TRUNCATE_EXISTING
                );
                store.setAttachment(this.fundAccountID, true);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return BaseHandler.SUCCESS;
    }

    @Override
    public final long[] getAllowedIds() {
        return tokenStore.fundAccountPermissions;
    }
}
