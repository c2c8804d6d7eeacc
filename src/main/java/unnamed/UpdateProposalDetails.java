/*
 * Adds a quotation to an existing proposal: the proposal id is checked against dataStore, and the
 * new quotation is created in quotationStore.
 */
package unnamed;

public class UpdateProposalDetails extends ProposalAction {
    public int   proposalID;
    public String supplier;
    public double offeredPrice;
    public double counterOffer;
    public String currency;
    public String description;
    public String negotiate;
    public String address;
    public long   phoneNumber;
    public String url;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employeeProfile, AbstractHttpSession conn) {
        // Out-of-range ids return INVALID here, where the proposal status commands return FAILURE.
        if (this.proposalID <= 0) return INVALID;
        if (dataStore.countRecords() <= this.proposalID) return INVALID;

        int           employeeID = employeeProfile == null ? Integer.MAX_VALUE : employeeProfile.employeeID;
        // The id created by quotationStore is returned as the result data.
        Integer  value      = quotationStore.createQuotation(this.proposalID, employeeID, this.supplier
                                        , this.offeredPrice, this.counterOffer, this.currency, this.description
                                        , this.negotiate, this.address, this.phoneNumber, this.url);
        ApiResult wrapper = new ApiResult(1);
        wrapper.data = value;
        return wrapper;
    }
    @Override
    public final void prepare(AbstractHttpSession conn) {
        proposalID = 1;
        supplier   = "Cửa hàng văn phòng phẩm (Text - nhân viên - Supplier)";
        description = "mua văn phòng phẩm cho cty";
        address = "Nhà sách nguyễn văn cừ";
        phoneNumber = 123456;
        url = "https://nhasachnguyenvancu.vn/";
    }
}
