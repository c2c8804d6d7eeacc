/*
 * Stores or removes the document file of a quarter-end record and keeps the record's document flag
 * in step with the disk, for holders of permissionSetA.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class AttachmentFileWriter extends TokenAccessPolicy {
    public static QuarterEndStore fileStore;

    public int id;

    @Override
    public final ApiResult accessDenied() {
        // Null and zero-length bytes both count as a removal.
        if (this.cachedBytes == null || this.cachedBytes.length == 0) {
            // The flag is cleared first and the delete result is ignored, so the flag ends false
            // either way.
            this.fileStore.setDocument(this.id, false);
            new File(this.fileStore.documentPath(this.id)).delete();
        } else {
            try {
                Files.write(
                        Paths.get(this.fileStore.documentPath(this.id)),
                        this.cachedBytes,
                        StandardOpenOption.CREATE,
                        StandardOpenOption.TRUNCATE_EXISTING
                );
                // Set only after a successful write, so a failed write leaves the flag unchanged.
                this.fileStore.setDocument(this.id, true);
            } catch (IOException e) {
                e.printStackTrace();
                // Rethrown unchecked so the caller sees the failure instead of SUCCESS.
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
