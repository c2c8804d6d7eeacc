/*
 * Sets a quotation's status through quotationStore; the boolean it returns becomes SUCCESS or
 * FAILURE.
 */
package unnamed;

public class QuotationStatusRequest extends ProposalAction
{
    public int quotationID;
    public byte status;

    @Override
    public final Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession session)
    {
        if (quotationStore.setStatus(quotationID, status))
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
        // Sample values: quotation 1 set to status 2.
        quotationID = 1;
        status = 2;
    }
}
