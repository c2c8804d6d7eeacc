/*
 * Replaces the four type strings of an existing transaction after checking that its ID lies
 * between 1 and the record count minus 1; the write also logs the ID in the transaction version
 * file.
 */
package unnamed;

/**
 * 更新交易类型（日记帐与业务凭据功能）
 */
public class UpdateTransactionTypeAction extends StoreBase {

    public int transactionID;
    public String group;
    public String typeFunction;
    public String typeBehavior;
    public String typeTraceability;

    @Override
    public final Object onAuthorized(EmployeeRecord2 operator, AbstractHttpSession session) {
        // 校验参数
        if (transactionID <= 0 || transactionStore.countRecords() <= transactionID) {
            return NOT_FOUND;
        }

        // 更新交易数据
        transactionStore.setTypeInfo( this.transactionID, this.group, this.typeFunction, this.typeBehavior, this.typeTraceability );

        return SUCCESS;
    }
}
