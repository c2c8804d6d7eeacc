/*
 * Plain mutable record of one expense, with no behaviour of its own. It holds ids, long
 * timestamps, invoice amounts and descriptive text fields.
 */
package unnamed;

public final class Expense {
	public long expenseID, createAt, updateAt, signingTimeout_Employee, signingTimeout_supplier,
	  signingTime_Employee, signingTime_supplier, acceptanceTime, accountingPeriod, withdrawnAt, invoiceDate;
    public double expenseAmount, invoicePreTaxAmount, invoiceVatAmount, unitPrice, quantity, invoiceTotalAmount, exchangeRate;
    public int createBy, updateBy, accountantID, acceptor, proposalID, fundAccountID;
    public byte status, sharingAccessLevel, paymentMethod, acceptanceStatus;
    public boolean hasAttachment;
    public String currencyCode, supplier, expenseName, description, unitOfMeasure, invoiceNumber, 
    	invoiceSymbol, invoiceLookupCode, invoiceSupplierName, invoiceSupplierTaxNumber, invoiceSupplierAddress,
		externalRef, typeFunction, typeBehavior, typeTraceability, receiver, expenseGroup,  project, department, office;
}
