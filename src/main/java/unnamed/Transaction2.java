/*
 * Decoded copy of one 208-byte transaction record, filled by TransactionStore2.getTransaction in
 * byte-layout order; string fields arrive as looked-up text.
 */
package unnamed;

public final class Transaction2 {
    /**
     * Not stored in the record; it is the record index.
     */
    public int     transactionID;
    /**
     * Starts at byte offset 0 in the record; status is at 4, and dept, paid and exchangeRate at 5,
     * 13 and 21.
     */
    public int     liabilityID;
    public byte    status;
    public double  dept;
    public double  paid;
    public double  exchangeRate;
    /**
     * Stored as an 8-byte string-store id at offset 29.
     */
    public String  currencyCode;
    public int     createBy;
    public long    createAt;
    /**
     * Offset 49, one byte.
     */
    public boolean hasAttachment;

    // Signing
    public long signingTimeout;
    /**
     * Offset 58: a write time when signed, 0 when not (see setSignedFlag); signingTimeout sits at
     * 50.
     */
    public long signingTime;

    public long    expenseID;
    public int     proposalID;
    /**
     * acceptanceStatus, acceptor and acceptanceTime occupy 78, 79 and 83 and are written together
     * by addStatusRecord.
     */
    public byte    acceptanceStatus;
    public int     acceptor;
    public long    acceptanceTime;

    /**
     * The four classification strings are ids at 91, 99, 107 and 115.
     */
    public String group;
    public String typeFunction;
    public String typeBehavior;
    public String typeTraceability;

    /**
     * The block from here to externalRef starts at 123 and is 85 bytes long, ending exactly at
     * byte 207 of the record.
     */
    public int    updateBy;
    public long   updateAt;
    public long   accountingPeriod;
    public long   timeCash;
    public String name;
    public String description;
    public int    accountantID;
    public int    fundAccountID;
    public String receiver;
    public byte   paymentMethod;
    public String invoiceNumber;
    public long   invoiceDate;
    public String externalRef;
}
