/*
 * Sets the signing deadline of an existing transaction.
 */
package unnamed;

/**
 * 更新交易签名时间限制（日记帐与业务凭据功能）
 */
public class UpdateSigningTimeoutAction extends StoreBase {

    public int transactionID;
    /**
     * A time in milliseconds compared with System.currentTimeMillis() at upload; once it has
     * passed, UploadTransactionFileAction returns EXPIRED.
     */
    public long signingTimeout;

    @Override
    public final Object onAuthorized(EmployeeRecord2 operator, AbstractHttpSession session) {
        // 校验参数
        if (transactionID <= 0 || transactionStore.countRecords() <= transactionID) {
            return NOT_FOUND;
        }

        // 更新签名时间限制
        transactionStore.setSigningTimeout( this.transactionID, this.signingTimeout );

        return SUCCESS;
    }
}
