/*
 * Records an approval decision on one quotation through the shared ProposalAction.quotationStore,
 * for callers holding a proposalAccess permission.
 */
package unnamed;

public class ApproveQuotation extends TokenAuthenticator {
    public int  quotationID;
    public byte approvingStatus;
    public String approvingComment;


    @Override
    public final Object onAuthorized(EmployeeRecord2 employeeProfile, AbstractHttpSession conn) {
        // With no profile the approver is stored as Integer.MAX_VALUE.
        int employeeID = employeeProfile == null ? Integer.MAX_VALUE : employeeProfile.employeeID;
        boolean b = ProposalAction.quotationStore.setApproval(
            this.quotationID, this.approvingStatus, employeeID, this.approvingComment);
        // setApproval's boolean outcome is mapped directly to the shared SUCCESS or FAILURE
        // result.
        return b ? SUCCESS : FAILURE;
    }

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.proposalAccess;
    }

    @Override
    public final void prepare(AbstractHttpSession conn) {
        // Fills fixed sample values: quotation 1, status 2 and a fixed comment.
        this.quotationID      = 1;
        this.approvingStatus  = (byte) 2;
        this.approvingComment = "Đồng ý";
    }
}
