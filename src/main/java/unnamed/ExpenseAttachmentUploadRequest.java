package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class ExpenseAttachmentUploadRequest extends UploadRequest
{
    public long expenseID;

    @Override
    public final Object provide(AbstractHttpSession session)
    {
        ExpenseJournal store = ExpenseRequestBase.expenseStore;

        if (store.getCreatorId(expenseID) < Settings.accountingPeriodClosingTime)
        {
            return FileRequest.FORBIDDEN;
        }

        if (System.currentTimeMillis() > store.getUpdatedAt(expenseID))
        {
            return FileRequest.EXPIRED;
        }

        if (expenseID < 0 || store.count() <= expenseID)
        {
            return FileRequest.FAILURE;
        }

        // empty content removes the stored file
        if (content == null || content.length == 0)
        {
            new File(store.getSupplierSignaturePath(expenseID)).delete();
            store.setWithdrawnAt(expenseID, false);
        }
        else
        {
            try
            {
                Files.write(Paths.get(store.getSupplierSignaturePath(expenseID)), content, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                store.setWithdrawnAt(expenseID, true);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return FileRequest.SUCCESS;
    }
}
