/*
 * Plain data holder for one transaction; TransactionStore.readTransaction returns it, and
 * SyncHandler adds it to the transaction part of a sync response.
 */
package unnamed;

public final class Transaction {

    /**
     * No constructor sets these fields, so numbers start at zero, booleans at false and strings at
     * null until filled. Nothing checks their values.
     */
    public int transactionID;
    public int receivableID;
    public byte status;
    public double dept;
    public double paid;
    public double exchangeRate;
    public String currencyCode;
    public int createBy;
    public long createAt;
    public boolean hasAttachment;
    public long signingTimeout;
    public long signingTime;
    public long submitfundID;
    public byte acceptanceStatus;
    public int acceptor;
    public long acceptanceTime;
    public String group;
    public String typeFunction;
    public String typeBehavior;
    public String typeTraceability;
    public int updateBy;
    public long updateAt;
    public long accountingPeriod;
    public long timeCash;
    public int salesEmployeeID;
    public String name;
    public String description;
    public byte paymentMethod;
    public int fundAccountID;
    public String invoiceNumber;
    public long invoiceDate;
    public String externalRef;
}
