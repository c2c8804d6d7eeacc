/*
 * Reads a batch of quotations by id for ProposalAction callers and returns them, in request order,
 * inside an ApiResult.
 */
package unnamed;

import java.util.Arrays;

public class QuotationListQuery extends ProposalAction {
    public int[] listQuotationID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employeeProfile, AbstractHttpSession conn) {
        // A null or empty id list returns INVALID.
        if (this.listQuotationID == null || this.listQuotationID.length == 0) return QuotationListQuery.INVALID;
        int          count = (int) quotationStore.countRecords();
        // Each requested id maps to one slot, so the output keeps request order. Out-of-range ids
        // become null instead of being dropped. With count 5, the request {0, 3, 7} gives [null,
        // quotation 3, null].
        Object[] value = Arrays.stream(this.listQuotationID).mapToObj(id -> id <= 0 || count <= id
                ? null
                : quotationStore.readQuotation(id)
        ).toArray();

        ApiResult wrapper = new ApiResult(1);
        wrapper.data = value;
        return wrapper;
    }

    @Override
    public final void prepare(AbstractHttpSession conn) {
        // Sample request of ids 1 to 9.
        this.listQuotationID = new int[] {1,2,3,4,5,6,7,8,9};
    }
}
