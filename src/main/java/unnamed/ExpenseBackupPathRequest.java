/*
 * Maps expenseID to the attachment path held by the shared expense journal and returns it as a
 * File.
 */
package unnamed;

import java.io.File;

public class ExpenseBackupPathRequest extends BaseHandler
{
    public long expenseID;

    @Override
    public final Object provide(AbstractHttpSession session)
    {
        return new File(ExpenseRequestBase.expenseStore.getAttachmentPath(expenseID));
    }
}
