/*
 * Returns one transaction with its liability record and, when the profile is found, the
 * accountant's profile. It checks the transaction ID range, looks up the owning liability
 * (NOT_FOUND on -1), and compares the password with that liability's. Only then does it load the
 * transaction and require bit value 2 in the access level of tx.liabilityID.
 */
package unnamed;

import java.util.HashMap;

public class PayableTransactionQuery extends FileQuery {

    public int transactionID;
    public String password;

    @Override
    public final Object provide(AbstractHttpSession s) {

        if (transactionID <= 0 || this.transactionStore.countRecords() <= transactionID) {
            return this.INVALID;
        }

        final int liabilityid = this.transactionStore.getLiabilityID(transactionID);
        if (liabilityid == -1) {
            return this.NOT_FOUND;
        }

        final String contractPassword = ledger.getAccessPassword(liabilityid);

        if (password == null || password.isEmpty()) {

            if (contractPassword != null && !contractPassword.isEmpty()) {
                return this.PERMISSION_DENIED;
            }

        } else if (!password.equals(contractPassword)) {
            return this.PERMISSION_DENIED;
        }

        // The access-level check runs after the password check, so a wrong password is refused
        // before the level is consulted.
        final Transaction2 tx = this.transactionStore.getTransaction(this.transactionID);

        final byte status = ledger.getAccessLevel(tx.liabilityID);
        if ((status & 2) != 2) {
            return this.PERMISSION_DENIED;
        }

        HashMap<String, Object> ret = new HashMap<>();
        ret.put("contract", ledger.readRecord(liabilityid));
        ret.put("transaction", tx);

        var accountant = new EmployeeRecord();
        employeeDatabase.loadProfile(tx.accountantID, accountant);
        // employeeInfo is omitted when the profile's ID stays 0.
        if (accountant.employeeID != 0l) {
            ret.put("employeeInfo", accountant);
        }

        ApiResult result = new ApiResult(1);
        result.data = ret;
        return result;
    }

}
