/*
 * Overwrites all descriptive fields of an existing liability record, recording who made the
 * change.
 */
package unnamed;

public class UpdateContractDetails extends LiabilityCommand {
    public int liabilityID;
    public String  supplier;
    public String  contractName;
    public String  description;
    public String  contractCode;
    public String  paymentTerm;
    public String  latePaymentPenalty;
    public String  contactName;
    public long    contactPhone;
    public String  contactEmail;
    public String  contactAddress;
    public double  contactLatitude;
    public double  contactLongitude;
    public String group;
    public String project;
    public String department;
    public String office;
    public String externalRefID;


    @Override
    public final Object onAuthorized(EmployeeRecord2 employeeProfile, AbstractHttpSession conn) {
        // Ids at or below zero and ids at or past the record count return FAILURE without writing.
        if (this.liabilityID <= 0) return FAILURE;
        if (ledger.countRecords() <= this.liabilityID) return FAILURE;
        // With no profile the editor is stored as Integer.MAX_VALUE.
        int    employeeID = employeeProfile == null ? Integer.MAX_VALUE: employeeProfile.employeeID;
        // Every field is passed as received, so a field missing from the request is saved as null
        // or 0 rather than kept.
        ledger.saveFullRecord(
            this.liabilityID, employeeID
            , this.supplier, this.contractName, this.description, this.contractCode, this.paymentTerm, this.latePaymentPenalty
            , this.contactName, this.contactPhone, this.contactEmail, this.contactAddress, this.contactLatitude, this.contactLongitude
            , this.group, this.project, this.department, this.office, this.externalRefID);
        return SUCCESS;
    }
}
