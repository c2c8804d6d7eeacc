package unnamed;

import java.util.ArrayList;

/**
 * Lấy danh sách phiếu nộp tiền theo ID
 */
public class SubmitFundListQuery extends TransactionFileBase {
    public long[] listID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 u, AbstractHttpSession c) {
        if (this.listID == null || this.listID.length == 0) {
            return INVALID;
        }
        final long total = attachmentStore.countRecords();
        final ArrayList<SubmitFund> dataList = new ArrayList<>();
        for (long id : this.listID) {
            if (id < 1 || id >= total) {
                continue;
            }
            SubmitFund submitFund = attachmentStore.load(id);
            dataList.add(submitFund);
        }
        ApiResult result = new ApiResult(1);
        result.data = dataList;
        return result;
    }

    @Override
    public final void prepare(AbstractHttpSession c) {
        this.listID = new long[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    }
}
