/*
 * Stores or clears a transaction's contract file at the path config.getTaFile builds. All work
 * runs inside the accessDenied override: the accounting period is checked, then the cached bytes
 * are written or the file is deleted, and the hasAttachment flag is updated to match.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class SetContractFile extends FileCommand {
    public int transactionID;

    @Override
    public final ApiResult accessDenied() {
        final long closedat = appConfig.accountingPeriodClosingTime;
        // This closing check has no admin exemption, unlike the other transaction commands. Any
        // transaction whose period is before the closing time is refused.
        if(transactionStore.getAccountingPeriod(transactionID) < closedat) return ACCOUNTING_PERIOD_CLOSING;

        // An empty or absent upload deletes the file and clears hasAttachment; the delete result
        // is ignored.
        if(this.cachedBytes == null || this.cachedBytes.length == 0){
            new File(config.getTaFile(this.transactionID)).delete();
            transactionStore.setHasAttachment(this.transactionID, false);
        } else {
            try {
                // The file is replaced whole, and the flag is set to true only after a successful
                // write. An IOException leaves the flag as it was and propagates unchecked.
                Files.write(Paths.get(config.getTaFile(this.transactionID)), this.cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                transactionStore.setHasAttachment(this.transactionID, true);
            } catch (IOException e) {
                e.printStackTrace();
                throw new UncheckedIOException(e);
            }
        }
        return SUCCESS;
    }
}
