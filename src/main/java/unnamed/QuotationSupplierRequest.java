/*
 * Replaces the supplier, price and contact details of one quotation; the boolean that
 * updateQuotation returns becomes SUCCESS or FAILURE.
 */
package unnamed;

public class QuotationSupplierRequest extends ProposalAction
{
    public int quotationID;

    public String supplier;

    // price quote
    public double offeredPrice;
    public double counterOffer;
    public String currency;
    public String description;
    public String negotiate;

    public String address;
    public long phoneNumber;
    public String url;

    @Override
    public final Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession session)
    {
        // quotationID picks the record, and every other field is passed as sent, so unset fields
        // go in as null or zero.
        if (quotationStore.updateQuotation(quotationID, supplier, offeredPrice, counterOffer, currency, description, negotiate, address, phoneNumber, url))
        {
            return SUCCESS;
        }
        else
        {
            return FAILURE;
        }
    }

    @Override
    public final void prepare(AbstractHttpSession session)
    {
        // Sample text for three string fields; the other fields keep their Java defaults.
        supplier = "Text - nhân viên - Supplier";
        description = "bbbbbbbbbbbbbbbbbbb";
        negotiate = "Điều kiện thương lượng";
    }
}
