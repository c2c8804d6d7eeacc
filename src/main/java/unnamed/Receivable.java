/*
 * Decoded copy of one receivable record, filled field by field by ContractStore.readReceivable.
 * String fields come from string-store ids and stay null when a lookup fails.
 */
package unnamed;

public final class Receivable {
    /**
     * Taken from the id the caller asked for, not from the stored bytes.
     */
    public int receivableID;
    public byte status;
    public int createBy;
    public long createAt;
    public int updateBy;
    public long updateAt;
    public boolean hasContract;
    public boolean hasAttachment;
    public byte accessLevel;
    public String accessPassword;
    public int latestTransactionIDPaid;
    public int collectionID;
    /**
     * Running total changed by ContractStore.addDept or setDeptAndPaid; paid works the same way
     * through addPaid.
     */
    public double dept;
    public double paid;
    public int collectEmployeeID;
    public byte collectionStatus;
    public String collectionNote;
    public String paymentTerm;
    public String latePaymentPenalty;
    public byte agingBucket;
    public byte riskLevel;
    public double creditLimit;
    public String borrower;
    public String contractName;
    public String description;
    public String contractCode;
    public String contactName;
    /**
     * Stored as a raw long in the record, not through the string store.
     */
    public long contactPhone;
    public String contactEmail;
    public String contactAddress;
    public double contactLatitude;
    public double contactLongitude;
    public String group;
    public String project;
    public String department;
    public String office;
    public String externalRefID;
    
}
