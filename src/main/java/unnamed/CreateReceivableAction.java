/*
 * Creates a transaction under a receivable: writes its amounts and details to the transaction
 * store, records it as the receivable's latest transaction, appends its ID to the receivable's
 * transaction index file and returns the new ID.
 */
package unnamed;

/**
 * 创建成本权责发生制（日记帐与业务凭据功能）
 */
public class CreateReceivableAction extends StoreBase {

    public int receivableID;

    public int salesEmployeeID;
    public int fundAccountID;

    public double dept;
    public double paid;
    public double exchangeRate;

    public String currencyCode;
    public String name;
    public String description;
    public String invoiceNumber;
    public String externalRef;

    public byte paymentMethod;

    public long invoiceDate;

    @Override
    public final Object onAuthorized(EmployeeRecord2 operator, AbstractHttpSession session) {
        // 校验参数
        if (receivableID <= 0) {
            return INVALID;
        }

        // 如果汇率小于等于0，设置为默认值1.0
        if (this.exchangeRate <= 0) {
            // The rate multiplies dept and paid when they are added to the receivable's totals, so
            // a zero or negative rate is replaced to keep the totals from being zeroed or flipped.
            this.exchangeRate = 1.0;
        }

        // 获取操作员ID，如果未登录则设置为int类型最大值
        int operatorID = operator == null ? Integer.MAX_VALUE : operator.employeeID;
        int transactionID = transactionStore.createTransaction(this.receivableID, operatorID, this.dept, this.paid, this.currencyCode, this.exchangeRate);
        // Both the accounting period and the cash time are set to the current time.
        transactionStore.updateTransactionDetails( transactionID, operatorID, System.currentTimeMillis(), System.currentTimeMillis(), this.salesEmployeeID, this.name, this.description, this.paymentMethod, this.fundAccountID, this.invoiceNumber, this.invoiceDate, this.externalRef );

        contractStore.setLatestTransactionIDPaid(this.receivableID, transactionID);
        SysUtil.appendInt(transactionID, fileStore.transactionCollectionFile(this.receivableID));

        ApiResult result = new ApiResult(1);
        result.data = transactionID;
        return result;

    }
}
