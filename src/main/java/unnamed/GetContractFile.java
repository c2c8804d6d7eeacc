/*
 * Answers with a File at the path config.getTaFile builds from the requested transactionID.
 */
package unnamed;

import java.io.File;

public class GetContractFile extends FileQuery {
    public int transactionID;
    
    @Override
    public final Object provide(AbstractHttpSession session) {
        return new File(config.getTaFile(transactionID));
    }
}
