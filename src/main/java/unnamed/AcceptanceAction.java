/*
 * Handles a request that sets a transaction's acceptance status, rejecting IDs outside the
 * transaction table and storing the operator's employee ID, or Integer.MAX_VALUE when there is no
 * operator, as the acceptor.
 */
package unnamed;

/**
 * 更新交易验收状态（日记帐与业务凭据功能）
 */
public class AcceptanceAction extends TokenAuthenticator {

    public int transactionID;
    public byte acceptanceStatus;

    @Override
    public final Object onAuthorized(EmployeeRecord2 operator, AbstractHttpSession session) {
        // 校验参数
        if (transactionID <= 0 || StoreBase.transactionStore.countRecords() <= transactionID) {
            // ID 0 is never accepted; with 50 records the accepted range is 1 to 49.
            return NOT_FOUND;
        }

        // 获取操作员ID，如果未登录则设置为int类型最大值
        int operatorID = operator == null ? Integer.MAX_VALUE : operator.employeeID;

        // 更新状态
        StoreBase.transactionStore.setAcceptanceStatus(this.transactionID, this.acceptanceStatus, operatorID);

        return SUCCESS;
    }

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.allowedIds;
    }
}
