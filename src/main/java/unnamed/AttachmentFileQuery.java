/*
 * Returns the file at config.getPrimaryFile(liabilityID), which is the path SaveAttachment writes.
 */
package unnamed;

import java.io.File;

public class AttachmentFileQuery extends  FileQuery {
    public int liabilityID;
    @Override
    public final Object provide(AbstractHttpSession conn) {
        return new File(config.getPrimaryFile(this.liabilityID));
    }

}
