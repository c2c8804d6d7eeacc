/*
 * Returns the file at config.getAttachmentFile(liabilityID), which is the path SaveContractFile
 * writes.
 */
package unnamed;

import java.io.File;

public class ContractFileQuery extends  FileQuery {
    public int liabilityID;
    @Override
    public final Object provide(AbstractHttpSession conn) {
        return new File(config.getAttachmentFile(this.liabilityID));
    }

}
