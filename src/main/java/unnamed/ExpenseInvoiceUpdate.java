/*
 * Copies a supplier invoice's identity fields, three amounts and date onto one expense in the
 * shared journal, guarded by permissionSetA and an id range check.
 */
package unnamed;

public class ExpenseInvoiceUpdate extends TokenAuthenticator {
    public long expenseID;

    public String invoiceSupplierTaxNumber;
    public String invoiceSupplierName;
    public String invoiceNumber;
    public String invoiceSupplierAddress;
    public String invoiceLookupCode;
    public String invoiceSymbol;

    /**
     * These amounts are passed as sent; nothing here checks that the total equals pre-tax plus
     * VAT.
     */
    public double invoiceTotalAmount;
    public double invoicePreTaxAmount;
    public double invoiceVatAmount;

    public long invoiceDate;

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.permissionSetA;
    }

    @Override
    public final Object onAuthorized(EmployeeRecord2 requester, AbstractHttpSession session) {
        final ExpenseJournal journal = ExpenseRequestBase.expenseStore;
        // Rejects id 0 and any id at or beyond countRecords with ERROR before anything is written.
        // For example, id 7 fails when there are 7 records.
        if (0 >= this.expenseID || this.expenseID >= journal.countRecords()) {
            return ERROR;
        }

        // The arguments are positional, so swapping two String fields here would store them in the
        // wrong slots with no error.
        journal.setInvoiceDetails(
                this.expenseID,
                this.invoiceSupplierTaxNumber,
                this.invoiceSupplierName,
                this.invoiceNumber,
                this.invoiceSupplierAddress,

                this.invoiceLookupCode,
                this.invoiceSymbol,

                this.invoiceTotalAmount,
                this.invoicePreTaxAmount,
                this.invoiceVatAmount,

                this.invoiceDate
        );

        return SUCCESS;
    }
}
