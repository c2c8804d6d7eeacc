/*
 * Reads collection records by ID list and returns them as an array in an ApiResult(1). Duplicates
 * are dropped, as are IDs outside 1 to count-1.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.IntStream;

public class ReceivableCollectionIdsQuery extends BaseHandler {

    public static CollectionStore collectionStore;
    public int[] listCollectionID;

    @Override
    public final Object provide(AbstractHttpSession context) {
        if (listCollectionID == null) {
            // With no list given and over 100 records, the newest 100 IDs are used; for example,
            // count 250 gives 249 down to 150.
            if (collectionStore.countRecords() > 100) {
                listCollectionID = IntStream.range(0, 100).map(i -> (int) (collectionStore.countRecords() - i - 1)).toArray();
            } else {
                // Otherwise IDs 100 down to 1 are tried; with count 30, only 29 down to 1 survive
                // the filter.
                listCollectionID = IntStream.rangeClosed(1, 100).map(i -> 101 - i).toArray();
            }
        }
        int count = (int) collectionStore.countRecords();
        ApiResult result = new ApiResult(1);
        result.data = Arrays.stream(listCollectionID).distinct().mapToObj(collectionID -> {
            if (collectionID <= 0 || collectionID >= count) {
                return null;
            }
            Object collection = collectionStore.readCollection(collectionID);
            return collection;
        }).filter(Objects::nonNull).toArray();
        return result;
    }

    @Override
    public final void prepare(AbstractHttpSession context) {
        listCollectionID = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    }
}
