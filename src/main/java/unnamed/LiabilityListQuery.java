/*
 * Reads a batch of liability records by id and returns the ones found, wrapped in an ApiResult.
 */
package unnamed;

import java.util.ArrayList;

public class LiabilityListQuery extends FileQuery {
    public int[] listLiabilityIDs;

    @Override
    public final Object provide(AbstractHttpSession conn) {
        // A null or empty id list returns INVALID instead of an empty result.
        if (this.listLiabilityIDs == null || this.listLiabilityIDs.length == 0) return LiabilityListQuery.INVALID;
        // The count is read once, so the bound stays fixed for the whole loop.
        int length = (int) ledger.countRecords();
        ArrayList list = new ArrayList();
        for (int id: this.listLiabilityIDs) {
            // Ids at or below zero and ids at or past the count are dropped. With a count of 5,
            // only ids 1 to 4 can be returned.
            if (id <= 0 || id >= length) continue;
            LiabilityContract obj = ledger.readRecord(id);
            // Unlike QuotationListQuery, a miss is skipped, so result positions do not match
            // request positions.
            if (obj == null) continue;
            list.add(obj);
        }
        ApiResult wrapper = new ApiResult(1);
        wrapper.data = list;
        return wrapper;
    }
    @Override
    public final void prepare(AbstractHttpSession conn) {
        // Sample request of ids 1 to 10.
        this.listLiabilityIDs = new int[] {1,2,3,4,5,6,7,8,9,10};
    }
}
