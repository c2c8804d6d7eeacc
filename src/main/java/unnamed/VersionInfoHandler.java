/*
 * Reports, for each of the seven stores SyncHandler covers and under the same keys, three figures:
 * the store's recordCount field as "start", countRecords() minus one as "end", and the count of
 * its change log or index as "version".
 */
package unnamed;

import java.util.HashMap;

public class VersionInfoHandler extends StoreBase {
    

    @Override
    public final Object onAuthorized(EmployeeRecord2 account, AbstractHttpSession session) {
        HashMap map = new HashMap();

        HashMap sub = new HashMap();sub.put("start", contractStore.recordCount);
        // countRecords() of 10 reports 9, the highest record position; an empty store reports -1.
        sub.put("end", contractStore.countRecords() - 1);
        // Contract, transaction and collection take the count of their versions log, fund account
        // and quarter-end that of their versionFile, and submit fund and customer that of their
        // index.
        sub.put("version", contractStore.versions.count);
        map.put("contract", sub);

        sub = new HashMap();
        sub.put("start", transactionStore.recordCount);
        sub.put("end", transactionStore.countRecords() - 1);
        sub.put("version", transactionStore.versions.count);
        map.put("transaction", sub);

        sub = new HashMap();
        sub.put("start", collectionStore.recordCount);
        sub.put("end", collectionStore.countRecords() - 1);
        sub.put("version", collectionStore.versions.count);
        map.put("collection", sub);

        sub = new HashMap();
        sub.put("start", fundAccountStore.recordCount);
        sub.put("end", fundAccountStore.countRecords() -1);
        sub.put("version", fundAccountStore.versionFile.count);
        map.put("fundAccount", sub);
        
        sub = new HashMap();
        sub.put("start", quarterEndStore.recordCount);
        sub.put("end", quarterEndStore.countRecords() -1);
        sub.put("version", quarterEndStore.versionFile.count);
        map.put("quarter-end", sub);

        sub = new HashMap();
        sub.put("start", submitFundStore.recordCount);
        sub.put("end", submitFundStore.countRecords() -1);
        sub.put("version", submitFundStore.index.count);
        map.put("submitFund", sub);

        sub = new HashMap();
        sub.put("start", customerStore.recordCount);
        sub.put("end", customerStore.countRecords() -1);
        sub.put("version", customerStore.index.count);
        map.put("customer", sub);

        ApiResult ar = new ApiResult(1);
        ar.data = map;
        return ar;
    }
}
