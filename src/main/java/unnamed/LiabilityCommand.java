/*
 * Base for the liability edit commands, granting access by permissionMasks.liabilityAccess.
 */
package unnamed;

public abstract class LiabilityCommand extends TokenAuthenticator {
    public static PayableFilePaths    config;
    public static PayableStore        ledger;
    public static TransactionStore2   transactionStore;
    @Override
    public long[] getAllowedIds() {
        return permissionMasks.liabilityAccess;
    }
}
