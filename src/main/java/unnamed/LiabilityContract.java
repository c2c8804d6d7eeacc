/*
 * Plain data holder for one liability record as returned by ledger.readRecord, for example in
 * LiabilityListQuery.
 */
package unnamed;

public final class LiabilityContract {
    public int     liabilityID;
    public byte    status;
    public int     createBy;
    public long    createAt;
    /**
     * Toggled by SaveAttachment, which calls setHasContract after writing or deleting the primary
     * file.
     */
    public boolean hasContract;
    /**
     * Toggled by SaveContractFile, which calls setHasAttachment after writing or deleting the
     * attachment file.
     */
    public boolean hasAttachment;

    // Security
    public byte   accessLevel;
    /**
     * Set together with accessLevel by UpdateAccess through ledger.setAccess.
     */
    public String accessPassword;

    public int     latestTransactionIDPaid;
    public double  dept;
    public double  paid;
    public long    payTime;
    public double  payAmount;
    public int     updateBy;
    public long    updateAt;

    public String supplier;
    public String contractName;
    public String description;
    public String contractCode;
    public String paymentTerm;
    public String latePaymentPenalty;

    /**
     * The contact fields, like the contract fields above, are those UpdateContractInfo and
     * UpdateContractDetails send.
     */
    public String contactName;
    public long   contactPhone;
    public String contactEmail;
    public String contactAddress;
    public double contactLatitude;
    public double contactLongitude;

    /**
     * These five fields are written only through UpdateContractDetails; UpdateContractInfo does
     * not send them.
     */
    public String group;
    public String project;
    public String department;
    public String office;
    public String externalRefID;
}
