/*
 * Rewrites a transaction's detail fields and updater after checking the ID range and that the new
 * accounting period is not before the closing time.
 */
package unnamed;

/**
 * 更新交易（日记帐与业务凭据功能）
 */
public class UpdateTransactionAction extends StoreBase {

    public int transactionID;

    public long accountingPeriod;
    public long timeCash;

    public int salesEmployeeID;

    public String name;
    public String description;
    public String invoiceNumber;
    public String externalRef;

    public byte paymentMethod;

    public long invoiceDate;
    public int fundAccountID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 operator, AbstractHttpSession session) {
        // 校验参数
        if (transactionID <= 0 || transactionStore.countRecords() <= transactionID) {
            return NOT_FOUND;
        }

        // Only the submitted period is compared: with closing time T, a period of T - 1 is
        // rejected and T itself is accepted.
        if( this.accountingPeriod < appConfig.accountingPeriodClosingTime ){

            // 期间已结账
            return ACCOUNTING_PERIOD_CLOSING;
        }

        // 获取操作员ID，如果未登录则设置为int类型最大值
        int operatorID = operator == null ? Integer.MAX_VALUE : operator.employeeID;
        // The operator's ID, or Integer.MAX_VALUE without one, becomes updateBy; amounts, status
        // and type fields are left as they are.
        transactionStore.updateTransactionDetails( this.transactionID, operatorID, this.accountingPeriod, this.timeCash, this.salesEmployeeID, this.name, this.description, this.paymentMethod, this.fundAccountID, this.invoiceNumber, this.invoiceDate, this.externalRef );

        return SUCCESS;
    }
}
