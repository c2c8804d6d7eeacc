/*
 * Base for the liability file uploads: shares static store references and grants access by
 * tokenStore.liabilityAccess.
 */
package unnamed;

public abstract class FileCommand extends TokenAccessPolicy {
    public static PayableFilePaths    config;
    public static PayableStore        ledger;
    public static TransactionStore2   transactionStore;
    @Override
    public final long[] getAllowedIds() {
        return tokenStore.liabilityAccess;
    }
}
