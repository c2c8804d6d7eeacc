/*
 * Static store references shared by all subclasses; like any static field, they are null until
 * something assigns them.
 */
package unnamed;

public abstract class ManagerBase extends BaseHandler {

    public static ReceivablePaths fileStore;
    public static ContractStore contractStore;
    public static TransactionStore transactionStore;
    public static CollectionStore collectionStore;
}
