/*
 * Returns the receivables for a list of requested ids in one success result; prepare fills the
 * list with sample ids 1 to 6.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class ReceivableListHandler extends StoreBase {

    public int[] listReceivableID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 account, AbstractHttpSession session) {
        // A null or empty id list returns INVALID and never reaches the store.
        if(listReceivableID==null||listReceivableID.length==0)
            return INVALID;
        int count=(int)contractStore.countRecords();
        final ArrayList list=new ArrayList();
        Arrays.stream(listReceivableID).distinct().forEach(id->{
            // Ids outside 1..count-1 are skipped without error, and distinct drops repeats; with 5
            // records, [2,2,0,9] gives only record 2.
            if(id > 0 && id<count){
                Receivable c=contractStore.readReceivable(id);
                if(c!=null)
                    list.add(c);
            }
        });
        ApiResult ret=new ApiResult(1);
        ret.data=list;
        return ret;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        listReceivableID=new int[]{1,2,3,4,5,6};
    }
}
