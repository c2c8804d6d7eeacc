/*
 * Serves one liability record with the transactions listed for it and the profiles of the
 * accountants who entered them. A request passes a range check, then bit value 2 of the stored
 * access level, then a password comparison, and gets INVALID or PERMISSION_DENIED at the first
 * failure. Transaction IDs read from the config.getTcFile path are resolved through
 * transactionStore, and their accountant IDs drive the employee lookups.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class PayableDetailQuery extends FileQuery {

    public int liabilityID;
    public String password;

    @Override
    public final Object provide(AbstractHttpSession s) {

        // IDs must lie in 1 to countRecords() - 1; with 10 records, both 0 and 10 are INVALID.
        if (liabilityID <= 0 || ledger.countRecords() <= liabilityID) {
            return INVALID;
        }

        final byte status = ledger.getAccessLevel(liabilityID);
        if ((status & 2) != 2) {
            return this.PERMISSION_DENIED;
        }

        final String contractPassword = ledger.getAccessPassword(liabilityID);

        // A blank password passes only for a contract with no stored password; otherwise the match
        // must be exact.
        if (password == null || password.isEmpty()) {

            if (contractPassword != null && !contractPassword.isEmpty()) {
                return PERMISSION_DENIED;
            }

        } else if (!password.equals(contractPassword)) {
            return PERMISSION_DENIED;
        }

        // The set holds each accountant once, e.g. three transactions by two accountants load two
        // profiles.
        HashSet<Integer> pos = new HashSet<>();
        ArrayList<Transaction2> txs = new ArrayList<>();
        int[] txids = SysUtil.readIntArray(config.getTcFile(liabilityID));
        if (txids != null && txids.length != 0) {
            for (var txid : txids) {
                var tx = transactionStore.getTransaction(txid);
                if (tx != null) {
                    txs.add(tx);
                    pos.add(tx.accountantID);
                }
            }
        }

        var employees = new ArrayList<EmployeeRecord>();
        for (var empid : pos) {
            var emp = new EmployeeRecord();
            employeeDatabase.loadProfile(empid, emp);
            if (emp.employeeID != 0l) {
                employees.add(emp);
            }
        }

        HashMap<String, Object> ret = new HashMap<>();
        ret.put("contract", ledger.readRecord(liabilityID));
        ret.put("transaction", txs);
        ret.put("employeeInfo", employees);

        ApiResult result = new ApiResult(1);
        result.data = ret;
        return result;
    }
}
