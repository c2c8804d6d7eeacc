/*
 * Shared base for store handlers: it holds the static store references they use and fixes which
 * permission ids they accept.
 */
package unnamed;

public abstract class StoreBase extends TokenAuthenticator {
    
    public static ReceivablePaths fileStore;
    public static ContractStore contractStore;
    public static CollectionStore collectionStore;
    public static TransactionStore transactionStore;
    public static SubmitFundStore submitFundStore;
    public static FundAccountStore fundAccountStore;
    public static QuarterEndStore quarterEndStore;
    public static CustomerStore customerStore;
    
    /**
     * The override is final, so every subclass returns the same storeIds set.
     */
    @Override
    public final long[] getAllowedIds() {return permissionMasks.storeIds;}
}
