/*
 * Answers a client sync request. For each of seven stores, the client sends the last version it
 * saw, and the handler collects that store's changes plus a new version under one map keyed by
 * store name. Contract, transaction and collection changes are rebuilt here from each store's
 * version log. Fund account, quarter-end, submit fund and customer parts come from those stores'
 * own query or list methods. prepare sets three of the version fields from current counts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class SyncHandler extends StoreBase {

    /**
     * Client-supplied starting positions, one per store; each goes to that store's log read, query
     * or list.
     */
    public int contractVersion;
    public int transactionVersion;
    public int collectionVersion;
    public int submitFundVersion;
    public int customerVersion;
    public int fundAccountVersion;
    public int quarterEndVersion;

    @Override
    public final Object onAuthorized(EmployeeRecord2 account, AbstractHttpSession session) {
        HashMap map = new HashMap();

        // Same steps as ContractStore.toResponseMap: read the log page from the client's version
        // and read each distinct id once. "data" is left out when nothing is logged, but "version"
        // is always returned. Log entries [7,7,9] give records 7 and 9.
        HashMap sub = new HashMap();IntPage versions = contractStore.versions.read(contractVersion);
        if(versions.values!=null && versions.values.length!=0){final ArrayList list=new ArrayList();
            Arrays.stream(versions.values).distinct().forEach(id->{Receivable c=contractStore.readReceivable(id);if(c!=null)list.add(c);});
            sub.put("data", list);
        }
        sub.put("version", versions.end);
        map.put("contract", sub);

        sub = new HashMap();
        // Same steps for transactions, dropping null results from readTransaction.
        versions = transactionStore.versions.read(transactionVersion);
        if(versions.values!=null && versions.values.length!=0){final ArrayList list=new ArrayList();
            Arrays.stream(versions.values).distinct().forEach(id->{Transaction c=transactionStore.readTransaction(id);if(c!=null)list.add(c);});
            sub.put("data", list);
        }
        sub.put("version", versions.end);
        map.put("transaction", sub);

        sub = new HashMap();
        versions = collectionStore.versions.read(collectionVersion);
        if(versions.values!=null && versions.values.length!=0){final ArrayList list=new ArrayList();
            Arrays.stream(versions.values).distinct().forEach(id->list.add(collectionStore.readCollection(id)));
            sub.put("data", list);
        }
        sub.put("version", versions.end);
        map.put("collection", sub);
        
        // These parts are built by the stores themselves, so their shape depends on each store's
        // query or list method.
        map.put("fundAccount", fundAccountStore.query(fundAccountVersion));
        
        map.put("quarter-end", quarterEndStore.query(quarterEndVersion));
        
        map.put("submitFund", submitFundStore.list(submitFundVersion));
        map.put("customer", customerStore.list(customerVersion));

        ApiResult ar = new ApiResult(1);
        ar.data = map;
        return ar;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        // Sets the fund account, customer and submit fund versions to the current count of each
        // store's version file or index.
        fundAccountVersion=(int)fundAccountStore.versionFile.count;
        customerVersion=(int)customerStore.index.count;
        submitFundVersion=(int)submitFundStore.index.count;
    }
}
