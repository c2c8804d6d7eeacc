/*
 * Stores a submit-fund ID on an existing transaction when the permission conditions allow it.
 */
package unnamed;

/**
 * 提交资金（日记帐与业务凭据功能）
 */
public class SubmitFundAction extends StoreBase {

    public int transactionID;

    public long submitfundID;


    @Override
    public final Object onAuthorized(EmployeeRecord2 operator, AbstractHttpSession session) {
        // 校验参数
        if (transactionID <= 0 || transactionStore.countRecords() <= transactionID) {
            return NOT_FOUND;
        }

        // 检查权限
        if (operator == null ||
                operator.hasPermission(1L) ||
                operator.hasPermission(1073741824L) ||
                transactionStore.readAcceptanceStatus(transactionID) == 0) {

            // 设置提交资金ID
            transactionStore.setSubmitFundID(this.transactionID, this.submitfundID);

        } else {

            // Reached only when an operator is present, holds neither checked permission and the
            // acceptance status is nonzero; the conditions are tested left to right, so
            // hasPermission is never called on a null operator.
            return PERMISSION_DENIED;
        }

        return SUCCESS;
    }
}
