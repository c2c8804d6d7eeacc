/*
 * Plain mutable holder for one collection's fields; it has no behavior, so the code that fills or
 * reads it decides what each field means.
 */
package unnamed;

public final class CollectionRecord {
     public int collectionID;
     public int receivableID;
     public int createBy;
     public long createAt;
     public long signingTimeout;
     public long signingTime;
     public int updateBy;
     public long updateAt;
     public byte status;
     public int linkTransactionID;
     public String collectionName;
     public String collectionDescription;
     public double targetAmount;
     public String currencyCode;
     public long dueDate;
}
