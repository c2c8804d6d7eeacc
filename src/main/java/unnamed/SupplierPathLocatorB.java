package unnamed;

import java.io.File;

/**
 * Returns the supplier's pay info file from the shared expense index, or null when no file exists
 * there.
 */
public class SupplierPathLocatorB extends BaseHandler {
    public int supplierID;

    @Override
    public final Object provide(AbstractHttpSession session) {
        File file = new File(ExpenseIndexRequestBase.expenseIndex.getPayInfoPath(this.supplierID));
        if (file.exists()) {
            return file;
        }
        return null;
    }
}
