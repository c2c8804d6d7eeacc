package unnamed;

/**
 * One e-wallet an employee can be paid to.
 */
public class EwalletInfo {
    public String serviceName; //MOMO
    public String identifier;//"Số điện thoại, token id, phone hash..."
    public String holderName; //tên chủ ví
    public String imgBase64;
    public String qrCode;
}
