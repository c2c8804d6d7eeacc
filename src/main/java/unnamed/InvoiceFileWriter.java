/*
 * Stores or removes the attachment file of a quarter-end record and keeps its attachment flag in
 * step, for holders of permissionSetA.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class InvoiceFileWriter extends TokenAccessPolicy {
    public static QuarterEndStore fileStore;

    public int id;

    @Override
    public final ApiResult accessDenied() {
        // Null and empty bytes both mean removal.
        if (this.cachedBytes == null || this.cachedBytes.length == 0) {
            this.fileStore.setAttachment(this.id, false);
            // The delete result is ignored, and the flag is already false.
            new File(this.fileStore.attachmentPath(this.id)).delete();
        } else {
            try {
                Files.write(
                        Paths.get(this.fileStore.attachmentPath(this.id)),
                        this.cachedBytes,
                        StandardOpenOption.CREATE,
                        StandardOpenOption.TRUNCATE_EXISTING
                );
                // Reached only after a successful write, so a failed write leaves the flag
                // unchanged.
                this.fileStore.setAttachment(this.id, true);
            } catch (IOException e) {
                // Wrapped without printing; the caller gets the failure instead of SUCCESS.
                throw new UncheckedIOException(e);
            }
        }

        return BaseHandler.SUCCESS;
    }

    @Override
    public final long[] getAllowedIds() {
        return tokenStore.permissionSetA;
    }
}
