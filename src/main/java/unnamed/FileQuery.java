/*
 * Base for the file and list queries, holding static store references that every subclass reads.
 */
package unnamed;

public abstract class FileQuery extends BaseHandler {
    public static PayableFilePaths  config;
    public static PayableStore      ledger;
    public static TransactionStore2 transactionStore;
    public static ExpenseJournal    fileStore;

}
