/*
 * Returns a File for the quarter-end table's attachment path for id, whether or not the file
 * exists.
 */
package unnamed;

import java.io.File;

public class InvoiceFileLocator extends AbstractFundTask {

    public int id;

    @Override
    public final Object onAuthorized(EmployeeRecord2 requester, AbstractHttpSession session) {
        return new File(this.quarterEndTable.attachmentPath(this.id));
    }
}
