/*
 * Plain data holder for one equipment item: its descriptive attributes, its current lending fields
 * and its signing times, filled and read by code elsewhere.
 */
package unnamed;

public final class Equipment {
    public int equipmentID;
    public byte status;
    public long createAt;
    public byte color;
    public boolean hasGiveAttachment;
    /**
     * historyID through claimAt use the same names as HistoryRecord's lend fields.
     */
    public int historyID;
    public int lenderID;
    public long lendAt;
    public long dueTime;
    public String lendNote;
    public int borrowerID;
    public long claimAt;
    public boolean hasInfoAttachment;
    public boolean hasInfoDescription;
    public long signingTimeout;
    public long signingTime;
    public int managerID;
    public String deviceName;
    public String deviceCode;
    public String category;
    public String note;
    public double replacementCost;
    public int expenseID;
    public long expireAt;
    public String vendor;
    public String brand;
    public String modelName;
    public String modelCode;
    public String position;
    public String department;
    public String office;
}
