package unnamed;

/**
 * One bank account an employee can be paid to.
 */
public class BankInfo {
    public String bankName;//tên ngân hàng
    public String bankAccountNumber; //Số tài khoản
    public String bankAccountHolder;//Tên chủ tài khoản
    public String imgBase64;
    public String qrCode;
}
