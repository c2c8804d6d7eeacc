/*
 * Replaces a transaction's status and amounts, stamps the updater, then recomputes its
 * receivable's totals from every matching transaction.
 */
package unnamed;

/**
 * 更新交易金额与状态（日记帐与业务凭据功能）
 */
public class UpdateTransactionAmountsAction extends StoreBase {

    public int transactionID;
    public byte status;
    public double dept;
    public double paid;
    public double exchangeRate;

    public String currencyCode;

    @Override
    public final Object onAuthorized(EmployeeRecord2 operator, AbstractHttpSession session) {

        // 如果汇率小于等于0，设置为默认值1.0
        if (this.exchangeRate <= 0) {
            this.exchangeRate = 1.0;
        }

        // 校验参数
        if (transactionID <= 0 || transactionStore.countRecords() <= transactionID) {
            return NOT_FOUND;
        }

        // 获取操作员ID，如果未登录则设置为int类型最大值
        int operatorID = operator == null ? Integer.MAX_VALUE : operator.employeeID;

        // 更新更新者ID
        transactionStore.setUpdatedBy(this.transactionID, operatorID);

        // 更新状态和金额
        transactionStore.setStatusAndAmounts( this.transactionID, this.status, this.dept, this.paid, this.exchangeRate, this.currencyCode );

        // 从交易ID获取成本权责发生制ID
        int contractID = transactionStore.readReceivableId(this.transactionID);

        // 刷新成本权责发生制的金额
        transactionStore.refreshCollectionTotals( contractID );

        return SUCCESS;
    }
}
