/*
 * Maps collectionID to a File at the file store's collection state path, existing or not.
 */
package unnamed;

import java.io.File;

public class CollectionAttachmentFile extends BaseHandler {

    public int collectionID;

    @Override
    public final Object provide(AbstractHttpSession context) {
        return new File(StoreBase.fileStore.collectionStateFile(collectionID));
    }
}
