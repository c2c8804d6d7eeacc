/*
 * Base fund-account record that FundAccountStore saves as JSON. On load, accountType picks the
 * subclass: 1 is cash and the default, 2 bank, 3 e-wallet, 5 crypto wallet.
 */
package unnamed;

public class FundAccount {
    private static byte TYPE_CASH = 1;
    private static byte TYPE_BANK = 2;
    private static byte TYPE_EWALLET = 3;
    private static byte TYPE_CRYPTO_WALLET = 5;

    public int fundAccountID;
    public int keeperID; //nhân viên quản lý
    public byte status;
    public String name;
    public String purpose;
    public short sorting;
    public byte accountType = TYPE_CASH;
    public double money;
    public byte cashFlowType; // 1 → Inflow(dương),  2 → outflow(âm)
    public boolean hasAttachment;
}
