/*
 * Stores or removes the primary file of a liability from the bytes cached on the request, keeping
 * the ledger's hasContract flag in step.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class SaveAttachment extends FileCommand {
    public int liabilityID;


    @Override
    public final ApiResult accessDenied() {
        if (super.cachedBytes == null || super.cachedBytes.length == 0) {
            File file = new File(config.getPrimaryFile(this.liabilityID));
            file.delete();
            // Cleared whatever delete returned.
            ledger.setHasContract(this.liabilityID, false);
            return BaseHandler.SUCCESS;
        }

        try {
            // CREATE with TRUNCATE_EXISTING replaces any earlier file completely, so a shorter
            // upload leaves no trailing bytes from a longer one.
            Files.write(Paths.get(config.getPrimaryFile(this.liabilityID)), super.cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            // Reached only after the write succeeds, so the flag is never set for a file that
            // failed to write.
            ledger.setHasContract(this.liabilityID, true);
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrown unchecked because the overridden signature declares no IOException.
            throw new UncheckedIOException(e);
        }
        return BaseHandler.SUCCESS;
    }
}
