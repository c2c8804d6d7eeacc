/*
 * Stores or removes the attachment file of a liability from the bytes cached on the request,
 * keeping the ledger's hasAttachment flag in step.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class SaveContractFile extends FileCommand {
    public int liabilityID;


    @Override
    public final ApiResult accessDenied() {
        if (super.cachedBytes == null || super.cachedBytes.length == 0) {
            File file = new File(config.getAttachmentFile(this.liabilityID));
            file.delete();
            ledger.setHasAttachment(this.liabilityID, false);
            return BaseHandler.SUCCESS;
        }

        try {
            // CREATE with TRUNCATE_EXISTING overwrites any previous upload in full, so no old
            // bytes remain past the new end.
            Files.write(Paths.get(config.getAttachmentFile(this.liabilityID)), super.cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            // Set only after a successful write; on IOException the flag keeps its previous value.
            ledger.setHasAttachment(this.liabilityID, true);
        } catch (IOException e) {
            e.printStackTrace();
            // Wrapped unchecked since the overridden method cannot declare IOException.
            throw new UncheckedIOException(e);
        }
        return BaseHandler.SUCCESS;
    }
}
