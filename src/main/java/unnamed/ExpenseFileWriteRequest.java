/*
 * Saves or clears the attachment file of one expense and sets the journal's attachment flag to
 * match. The work is done in accessDenied from TokenAccessPolicy, whose allowed ids are the two
 * fixed values below. Only the accounting-period check runs before the write, and an IOException
 * leaves as UncheckedIOException rather than as a FAILURE result.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class ExpenseFileWriteRequest extends TokenAccessPolicy
{
    public long expenseID;

    @Override
    public final long[] getAllowedIds()
    {
        return new long[] { 1073741824L, 4398046511104L };
    }

    @Override
    public final ApiResult accessDenied()
    {
        // Uses ExpenseJournal.getInstance rather than the static expenseStore field.
        ExpenseJournal store = ExpenseJournal.getInstance();

        if (store.getAccountingPeriod(expenseID) < appConfig.accountingPeriodClosingTime)
        {
            return BaseHandler.PERMISSION_DENIED;
        }

        // empty content removes the stored file
        if (cachedBytes == null || cachedBytes.length == 0)
        {
            new File(store.getAttachmentPath(expenseID)).delete();
            store.setHasAttachment(expenseID, false);
        }
        else
        {
            try
            {
                Files.write(Paths.get(store.getAttachmentPath(expenseID)), cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                store.setHasAttachment(expenseID, true);
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
        }

        return BaseHandler.SUCCESS;
    }
}
