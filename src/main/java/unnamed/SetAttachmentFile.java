/*
 * Stores or clears a transaction's signing file while its signing deadline has not passed. The
 * static store and pathProvider are shared by all instances and must be assigned before any
 * request runs. The uploaded bytes in cachedBytes decide the action: empty means delete and clear
 * the signed flag, non-empty means write and set it.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class SetAttachmentFile extends AppContext {
    /**
     * Static fields, so every request uses the same store and path provider.
     */
    public static TransactionStore2 store;
    public static PayableFilePaths pathProvider;

    public int transactionID;

    @Override
    public final Object provide(AbstractHttpSession session) {
        final long duetime = store.getSigningTimeout(transactionID);
        
        // The deadline must not be earlier than now. A deadline equal to the current millisecond
        // still proceeds.
        if(duetime < System.currentTimeMillis()) return this.EXPIRED;
        // An empty or absent upload clears the file. File.delete's result is ignored, so a file
        // that is already missing still ends with the flag set to false.
        if(this.cachedBytes == null || this.cachedBytes.length == 0){
            new File(pathProvider.getTsFile(this.transactionID)).delete();
            store.setSignedFlag(transactionID, false);
        } else {
            try {
                // CREATE with TRUNCATE_EXISTING replaces any earlier file completely. The signed
                // flag is set only after the write returns.
                Files.write(Paths.get(pathProvider.getTsFile(this.transactionID)), this.cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                store.setSignedFlag(transactionID, true);
            } catch (IOException e) {
                e.printStackTrace();
                // The failure is printed, then rethrown unchecked, so the flag keeps its previous
                // value and no SUCCESS is returned.
                throw new UncheckedIOException(e);
            }
        }
        return this.SUCCESS;
    }
}
