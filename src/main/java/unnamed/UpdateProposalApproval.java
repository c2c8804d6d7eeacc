/*
 * Records an approval decision and note on one proposal in ProposalAction.dataStore, for callers
 * with proposalAccess.
 */
package unnamed;

public class UpdateProposalApproval extends TokenAuthenticator {
    public int    proposalID;
    public byte   approvalStatus;
    public String approvalNote;

    @Override
    public final Object onAuthorized(EmployeeRecord2 value, AbstractHttpSession conn) {
        // The id must lie in 1 to count − 1 of dataStore, otherwise FAILURE.
        if (this.proposalID <= 0) return FAILURE;
        if (ProposalAction.dataStore.countRecords() <= this.proposalID) return FAILURE;
        // With no profile the approver is stored as Integer.MAX_VALUE.
        int employeeID = value == null ? Integer.MAX_VALUE : value.employeeID;
        ProposalAction.dataStore.setApprovalRecord(
            this.proposalID, this.approvalStatus
            , employeeID, this.approvalNote);
        return SUCCESS;
    }

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.proposalAccess;
    }
}
