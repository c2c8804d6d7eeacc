/*
 * Returns the supplier's avatar file from the shared expense index, or NOT_FOUND when nothing
 * exists at that path.
 */
package unnamed;

import java.io.File;

public final class SupplierAvatarLocator extends BaseHandler {
    public int supplierID;

    @Override
    public final Object provide(AbstractHttpSession session) {
        final File file = new File(ExpenseIndexRequestBase.expenseIndex.getAvatarPath(this.supplierID));
        if (file.exists()) {
            return file;
        } else {
            return NOT_FOUND;
        }
    }
}
