package unnamed;

/**
 * Records an acceptance decision on one proposal in ProposalAction.dataStore, for callers with
 * proposalAccess.
 */
public class UpdateProposalAcceptance extends TokenAuthenticator {
    public int  proposalID;
    public byte   acceptanceStatus;
    public long   acceptanceTime;
    public String acceptanceNote;

    @Override
    public final Object onAuthorized(EmployeeRecord2 value, AbstractHttpSession conn) {
        // The id must lie in 1 to count − 1 of dataStore.
        if (this.proposalID <= 0) return FAILURE;
        if (ProposalAction.dataStore.countRecords() <= this.proposalID) return FAILURE;
        // With no profile the acceptor is stored as Integer.MAX_VALUE.
        int employeeID = value == null ? Integer.MAX_VALUE : value.employeeID;
        // acceptanceTime is taken from the request, not from the clock.
        ProposalAction.dataStore.setAcceptanceRecord(
            this.proposalID, this.acceptanceStatus
            , employeeID, this.acceptanceTime, this.acceptanceNote);
        return SUCCESS;
    }

    @Override
    public final long[]  getAllowedIds() {
        return permissionMasks.proposalAccess;
    }
}
