/*
 * Saves or clears a collection's signed file, keyed by collectionID, and records the signing time
 * in the collection store. It acts only while the stored signing deadline has not passed.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class CollectionSigningWriter extends AppContext {

    public static ReceivablePaths filePaths;
    public static CollectionStore collectionStates;
    public int collectionID;

    @Override
    public final Object provide(AbstractHttpSession context) {
        // Valid IDs are 1 to count-1, so ID 0 gets NOT_FOUND here.
        if (collectionID <= 0 || collectionID >= collectionStates.countRecords()) {
            return BaseHandler.NOT_FOUND;
        } else if (collectionStates.readSigningTimeout(collectionID) < System.currentTimeMillis()) {
            return BaseHandler.EXPIRED;
        } else {
            // A null or empty cachedBytes deletes the file and resets the signing time to 0.
            if (cachedBytes == null || cachedBytes.length == 0) {
                new File(filePaths.collectionStateFile(collectionID)).delete();
                collectionStates.setSigningTime(collectionID, 0L);
            } else {
                try {
                    // The file is overwritten in full. The signing time is set only after the
                    // write succeeds, and an IOException is rethrown unchecked.
                    Files.write(Paths.get(filePaths.collectionStateFile(collectionID)), cachedBytes,
                            StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                    collectionStates.setSigningTime(collectionID, System.currentTimeMillis());
                } catch (IOException ex) {
                    ex.printStackTrace();
                    throw new UncheckedIOException(ex);
                }
            }
            return BaseHandler.SUCCESS;
        }
    }
}
