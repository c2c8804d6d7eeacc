/*
 * Creates a new liability record from contract and contact details and returns the new id inside
 * an ApiResult. The group, project, department, office and external reference fields are not part
 * of creation; UpdateContractDetails sets them afterwards on the id returned here.
 */
package unnamed;

public class UpdateContractInfo extends LiabilityCommand {
    public String  supplier;
    public String  contractName;
    public String  description;
    public String  contractCode;
    public String  paymentTerm;
    public String  latePaymentPenalty;
    public String  contactName;
    public long    contactPhone;
    public String  contactEmail;
    public String  contactAddress;
    public double  contactLatitude;
    public double  contactLongitude;


    @Override
    public final Object onAuthorized(EmployeeRecord2 employeeProfile, AbstractHttpSession conn) {
        // With no profile the creator is stored as Integer.MAX_VALUE.
        int    employeeID = employeeProfile == null ? Integer.MAX_VALUE: employeeProfile.employeeID;
        // createRecord chooses the id; no id is read from the request.
        final int liabilityID = ledger.createRecord(
            employeeID
            , this.supplier, this.contractName, this.description, this.contractCode, this.paymentTerm, this.latePaymentPenalty
            , this.contactName, this.contactPhone, this.contactEmail, this.contactAddress
            , this.contactLatitude, this.contactLongitude);
        ApiResult wrapper = new ApiResult(1);
        wrapper.data = liabilityID;
        return wrapper;
    }
    @Override
    public final void prepare(AbstractHttpSession session) {
        this.supplier     = "Công ty ABC";
        this.contractName     = "Hợp đồng mua bán hàng hóa";
        this.description     = "Hợp đồng mua bán hàng hóa giữa Công ty ABC và Công ty XYZ";
        this.contractCode     = "HD-001";
        this.paymentTerm     = "Thanh toán trong 30 ngày";
        this.latePaymentPenalty = "5% mỗi ngày";
        this.contactName = "Nguyễn Văn A";
        this.contactPhone = 912345678;
        this.contactEmail = "contact@mail.example";
        this.contactAddress     = "123 Đường Lê Lợi, Quận 1, TP.HCM";
        this.contactLatitude     = 10.776530;
        this.contactLongitude     = 106.700981;
    }
}
