/*
 * Returns a transaction together with its owning contract record and accountant profile, gated by
 * the liability's password and access bit. The transaction id is range-checked first, then mapped
 * to its liability. The supplied password is compared with the stored one, and bit 0 of the access
 * level must be set before anything is read.
 */
package unnamed;

import java.util.HashMap;

public class GetTransactionDetail extends FileQuery {
    public int transactionID;
    public String password;
    
    @Override
    public final Object provide(AbstractHttpSession session) {
        // Valid ids run from 1 to countRecords()-1; any other id is INVALID.
        if(transactionID <= 0 || transactionStore.countRecords() <= transactionID) return INVALID;

        final int index = transactionStore.getLiabilityID(transactionID);
        // A result of -1 from getLiabilityID means the transaction has no owning liability.
        if(index == -1) return NOT_FOUND;
        final String passwordHashed = ledger.getAccessPassword(index);

        // A missing or empty password passes only when the liability stores none. Otherwise the
        // two strings must be exactly equal.
        if(password == null || password.isEmpty()){
            if(passwordHashed != null && !passwordHashed.isEmpty()) return PERMISSION_DENIED;
        } else if(!password.equals(passwordHashed)) return PERMISSION_DENIED;

        final Transaction2 tx = transactionStore.getTransaction(transactionID);
        // Only bit 0 is tested, so access level 3 passes while level 2 is refused.
        final int access = ledger.getAccessLevel(tx.liabilityID) & 1;
        if(access != 1) return PERMISSION_DENIED;

        final HashMap<String, Object> data = new HashMap<>();
        data.put("contract", ledger.readRecord(index));
        data.put("transaction", tx);
        final EmployeeRecord employee = new EmployeeRecord();
        employeeDatabase.loadProfile(tx.accountantID, employee);
        // An employeeID still at 0 after loading is treated as no profile, and the employeeInfo
        // key is left out.
        if(employee.employeeID != 0) data.put("employeeInfo", employee);

        final ApiResult result = new ApiResult(1);
        result.data = data;
        return result;
    }
}
