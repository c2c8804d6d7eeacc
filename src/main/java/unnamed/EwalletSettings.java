package unnamed;

/**
 * An employee's payout method, stored as JSON in the employee's "pay" file.
 */
public class EwalletSettings {
    public EwalletInfo[] listEwallets;
    public BankInfo[] listBankInfos;
    public boolean isDefaultEwallet;
    public int defaultIndex;
    public String note;
}
