/*
 * Returns a File for the quarter-end table's document path for id, with no existence or range
 * check.
 */
package unnamed;

import java.io.File;

public class AttachmentFileLocator extends AbstractFundTask {

    public int id;

    @Override
    public final Object onAuthorized(EmployeeRecord2 requester, AbstractHttpSession session) {
        return new File(this.quarterEndTable.documentPath(this.id));
    }
}
