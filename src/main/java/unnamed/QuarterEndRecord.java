/*
 * Decoded form of one 31-byte QuarterEndStore record, with note resolved to text.
 */
package unnamed;

public final class QuarterEndRecord {

    public int id;
    public int fundAccountID;
    public long closingTime;
    public double closingBalance;
    public String note;
    public byte status;
    public boolean hasAttachment;
    public boolean hasDocument;
}
