/*
 * Returns suppliers for a list of ids from the static dataStore, with no requester check, as an
 * array matching the de-duplicated ids. prepare fills listSupplierID with ids 1 to 10.
 */
package unnamed;

import java.util.Arrays;

public class SupplierListQuery extends BaseHandler {

    public static SupplierStore dataStore;

    public int[] listSupplierID;

    @Override
    public final Object provide(AbstractHttpSession session) {
        if (this.listSupplierID == null || this.listSupplierID.length == 0) {
            return INVALID;
        }

        final ApiResult result = new ApiResult(1);

        final SupplierStore dataStore = SupplierListQuery.dataStore;
        // distinct keeps the first occurrence of each id in its original order. For example, [3,
        // 3, 7] becomes [3, 7] and the result has two slots.
        final int[] listSupplierID = Arrays.stream(this.listSupplierID).distinct().toArray();
        final Supplier[] listSupplier = new Supplier[listSupplierID.length];

        // The lower bound comes from the store's recordCount field and the upper bound from
        // countRecords(). Both are read once before the loop.
        final int minDataID = dataStore.recordCount;
        final long maxDataID = dataStore.countRecords();

        for (int i = 0; i < listSupplier.length; i++) {
            // An id outside that range leaves a null slot rather than being dropped, so slot i
            // still matches the i-th distinct id.
            if (minDataID > listSupplierID[i] || listSupplierID[i] >= maxDataID) continue;
            listSupplier[i] = dataStore.readSupplier(listSupplierID[i]);
        }

        result.data = listSupplier;
        return result;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        this.listSupplierID = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    }
}
