/*
 * Maps receivableID to a File at the file store's attachment path, existing or not.
 */
package unnamed;

import java.io.File;

public class ReceivableAttachmentFile extends BaseHandler {

    public int receivableID;

    @Override
    public final Object provide(AbstractHttpSession context) {
        return new File(StoreBase.fileStore.attachmentFile(receivableID));
    }
}
