/*
 * Fund account subtype with a wallet address; the constructor sets accountType 5.
 */
package unnamed;

public class CryptoWalletFundAccount extends FundAccount {
    public String cryptoWalletAddress;

    public CryptoWalletFundAccount() {
        this.accountType = 5;
    }
}
