package unnamed;

public class EwalletFundAccount extends FundAccount {
    public String serviceName; //MOMO
    public String holderName; //tên chủ ví
    public String identifier;//"Số điện thoại, token id, phone hash..."

    public EwalletFundAccount() {
        this.accountType = 3;
    }

}
