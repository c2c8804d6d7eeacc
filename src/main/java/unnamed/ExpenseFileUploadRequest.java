/*
 * Saves or clears the employee signature file of one expense and sets its signed flag to match.
 * Three checks run first, each with its own result: the id must be in range, the stored accounting
 * period must not be before the closing time, and the employee signing timeout must not have
 * passed.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class ExpenseFileUploadRequest extends UploadRequest
{
    public long expenseID;

    @Override
    public final Object provide(AbstractHttpSession session)
    {
        ExpenseJournal store = ExpenseRequestBase.expenseStore;

        // Valid ids run from 0 to countRecords minus one; with 10 records, id 10 gives FAILURE.
        if (expenseID < 0 || store.countRecords() <= expenseID)
        {
            return BaseHandler.FAILURE;
        }

        if (store.getAccountingPeriod(expenseID) < appConfig.accountingPeriodClosingTime)
        {
            return BaseHandler.PERMISSION_DENIED;
        }

        // The timeout is in epoch milliseconds and is set by ExpenseTimeoutRequest.
        if (System.currentTimeMillis() > store.getEmployeeSigningTimeout(expenseID))
        {
            return BaseHandler.EXPIRED;
        }

        // empty content removes the stored file
        if (cachedBytes == null || cachedBytes.length == 0)
        {
            new File(store.getEmployeeSignaturePath(expenseID)).delete();
            store.setEmployeeSigned(expenseID, false);
        }
        else
        {
            try
            {
                // TRUNCATE_EXISTING drops the tail of a longer earlier file; the flag is set only
                // after the write succeeds.
                Files.write(Paths.get(store.getEmployeeSignaturePath(expenseID)), cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                store.setEmployeeSigned(expenseID, true);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return BaseHandler.FAILURE;
            }
        }

        return BaseHandler.SUCCESS;
    }
}
