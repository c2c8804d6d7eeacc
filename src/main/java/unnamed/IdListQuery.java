/*
 * Loads a batch of quarter-end records by id from the static dataStore, in request order, for
 * holders of permissionSetB. Out-of-range ids and ids whose load returns null are skipped, so the
 * list may be shorter than listID and positions no longer match ids. prepare fills listID with ids
 * 1 to 10.
 */
package unnamed;

import java.util.ArrayList;

public class IdListQuery extends TokenAuthenticator {
    public static QuarterEndStore dataStore;

    public int[] listID;

    @SuppressWarnings("Duplicates")
    @Override
    public final Object onAuthorized(EmployeeRecord2 requester, AbstractHttpSession session) {
        if (this.listID == null || this.listID.length == 0) {
            return INVALID;
        }

        final QuarterEndStore dataStore = IdListQuery.dataStore;
        // The record count is narrowed to int once, and every id is checked against this snapshot.
        final int totalData = (int) dataStore.countRecords();
        final ArrayList<QuarterEndRecord> dataList = new ArrayList<>();
        // Duplicate ids are not removed, so a record can appear more than once.
        for (int temp : this.listID) {
            // Id 0 is accepted here. With 4 records, [0, 3, 4] yields records 0 and 3.
            if (temp < 0 || temp >= totalData) {
                continue;
            }

            QuarterEndRecord dataRecord = dataStore.load(temp);
            if (dataRecord == null) {
                continue;
            }

            dataList.add(dataRecord);
        }

        ApiResult result = new ApiResult(1);
        result.data      = dataList;
        return result;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        this.listID = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    }

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.permissionSetB;
    }
}
