package unnamed;

public class BankFundAccount extends FundAccount {
    public String bankName;//tên ngân hàng
    public String bankAccountNumber; //Số tài khoản
    public String bankAccountHolder;//Tên chủ tài khoản

    public BankFundAccount() {
        this.accountType = 2;
    }
}
