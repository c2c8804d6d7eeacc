/*
 * Wires the receivable API into two routers. registerRoutes gives the main router one
 * path-to-factory entry per endpoint and one numeric code per handler class. registerLegacyRoutes
 * gives a second router alias paths and their codes. Each putRoute call pairs a path, written
 * without a leading slash, with a factory object, and each addClassRoute call pairs a code and the
 * same label with a handler class. For every factory shown among these files, the class it creates
 * is also registered under a code, so a path entry and a code entry name one handler. The class
 * holds only these two static methods and keeps no state.
 */
package unnamed;

/**
 * Đăng ký http router.
 *
 */
public final class ApiRouteRegistry {

    /**
     * Registers the main endpoints on the given router, grouped by prefix: contract fields
     * directly under api/fa/receivable/, then the collection/, transaction/ and guest/ subpaths.
     */
    public static void registerRoutes(NullServerSocketHandler router) {
        router.putRoute("api/fa/receivable/first-sync", new ReceivableFirstSyncRoute());
        // SyncRoute2 creates a SyncHandler, the class registered as code 67001 below.
        router.putRoute("api/fa/receivable/sync", new SyncRoute2());
        router.putRoute("api/fa/receivable/query", new ReceivableListHandlerFactory());
        router.putRoute("api/fa/receivable/create", new ContractCreateHandlerFactory());
        router.putRoute("api/fa/receivable/update-info", new ContractActionFactory());
        router.putRoute("api/fa/receivable/update-status", new CollectionActionFactory());
        router.putRoute("api/fa/receivable/set-access", new TransactionActionFactory());
        router.putRoute("api/fa/receivable/set-latest-transactionID", new ReceivableTransactionLinkFactory());
        router.putRoute("api/fa/receivable/set-collectionID", new SigningActionFactory());
        // contract-get and contract-set serve the contract file: ContractGetRoute yields
        // ReceivableContractFile (code 67026) and ContractSetRoute yields ReceivableContractWriter
        // (code 67027).
        router.putRoute("api/fa/receivable/contract-get", new ContractGetRoute());
        router.putRoute("api/fa/receivable/contract-set", new ContractSetRoute());
        // attachment-get and attachment-set do the same for the attachment file, through
        // ReceivableAttachmentFile (67028) and ReceivableAttachmentWriter (67029).
        router.putRoute("api/fa/receivable/attachment-get", new AttachmentGetRoute());
        router.putRoute("api/fa/receivable/attachment-set", new AttachmentSetRoute());
        // set-collection writes the collection details stored on a contract record via
        // ReceivableCollectionUpdate (67030), while the collection/ routes below work on records
        // in the collection store.
        router.putRoute("api/fa/receivable/set-collection", new SetCollectionRoute());
        // query, create and update map to ReceivableCollectionIdsQuery, ReceivableCollectionCreate
        // and CollectionUpdate (67060 to 67062), and the three signing routes map to
        // CollectionSigningTimeout, CollectionAttachmentFile and CollectionSigningWriter (67063 to
        // 67065).
        router.putRoute("api/fa/receivable/collection/query", new CollectionQueryRoute());
        router.putRoute("api/fa/receivable/collection/create", new CollectionCreateRoute());
        router.putRoute("api/fa/receivable/collection/update", new CollectionUpdateRoute());
        router.putRoute("api/fa/receivable/collection/set-signing-timeout", new CollectionSigningTimeoutRoute());
        router.putRoute("api/fa/receivable/collection/get-signing", new CollectionGetSigningRoute());
        router.putRoute("api/fa/receivable/collection/set-signing", new CollectionSetSigningRoute());
        // TransactionQueryRoute and TransactionCreateRoute create ListTransactionsAction (67080)
        // and CreateReceivableAction (67081); the classes registered from 67082 onward appear in
        // the same order as the factories listed here.
        router.putRoute("api/fa/receivable/transaction/query", new TransactionQueryRoute());
        router.putRoute("api/fa/receivable/transaction/create", new TransactionCreateRoute());
        router.putRoute("api/fa/receivable/transaction/update-info", new UpdateTransactionActionFactory());
        router.putRoute("api/fa/receivable/transaction/update-money", new UpdateTransactionAmountsActionFactory());
        router.putRoute("api/fa/receivable/transaction/set-classification", new UpdateTransactionTypeActionFactory());
        router.putRoute("api/fa/receivable/transaction/set-signing-timeout", new UpdateSigningTimeoutActionFactory());
        router.putRoute("api/fa/receivable/transaction/get-signing", new TransactionFileActionFactory());
        router.putRoute("api/fa/receivable/transaction/set-signing", new UploadTransactionFileActionFactory());
        router.putRoute("api/fa/receivable/transaction/set-submitfund", new SubmitFundActionFactory());
        router.putRoute("api/fa/receivable/transaction/set-acceptance", new AcceptanceActionFactory());
        router.putRoute("api/fa/receivable/transaction/get-attachment", new TransactionFileGetApiFactory());
        router.putRoute("api/fa/receivable/transaction/set-attachment", new TransactionFileSetApiFactory());
        // fix-frontend is served by ReceivableRemoveApiFactory, and the class ReceivableRemoveApi
        // is registered as code 67091.
        router.putRoute("api/fa/receivable/transaction/fix-frontend", new ReceivableRemoveApiFactory());
        // guest/ paths cover contract, single transaction, single collection and transaction list
        // reads; their classes take codes 67092 to 67095 in the same order.
        router.putRoute("api/fa/receivable/guest/contract", new ReceivableQueryApiFactory());
        router.putRoute("api/fa/receivable/guest/get-1-transaction", new TransactionQueryApiFactory());
        router.putRoute("api/fa/receivable/guest/get-1-collection", new CollectionDetailApiFactory());
        router.putRoute("api/fa/receivable/guest/transactions", new ReceivableTransactionListApiFactory());

        // Every code registration passes the same label text. Codes come in blocks: 67000s for
        // version, sync and listing; 67010s and 67020s for contract records and files; 67060s for
        // collections; and 67080 onward for transactions and guest reads.
        router.addClassRoute(67000, "FaInflow Receivable : kế toán nợ phải thu", VersionInfoHandler.class);
        router.addClassRoute(67001, "FaInflow Receivable : kế toán nợ phải thu", SyncHandler.class);
        router.addClassRoute(67002, "FaInflow Receivable : kế toán nợ phải thu", ReceivableListHandler.class);


        // ReceivableCreateRequest (67011) fills in an existing contract slot, and
        // ReceivableStatusUpdate (67012) sets its status.
        router.addClassRoute(67010, "FaInflow Receivable : kế toán nợ phải thu", ContractCreateHandler.class);
        router.addClassRoute(67011, "FaInflow Receivable : kế toán nợ phải thu", ReceivableCreateRequest.class);
        router.addClassRoute(67012, "FaInflow Receivable : kế toán nợ phải thu", ReceivableStatusUpdate.class);


        // 67020 to 67022 set single fields on a contract (access, latest paid transaction,
        // collection ID), and 67026 to 67029 serve the contract and attachment files.
        router.addClassRoute(67020, "FaInflow Receivable : kế toán nợ phải thu", ReceivableAccessUpdate.class);
        router.addClassRoute(67021, "FaInflow Receivable : kế toán nợ phải thu", ReceivableTransactionLink.class);
        router.addClassRoute(67022, "FaInflow Receivable : kế toán nợ phải thu", ReceivableCollectionLink.class);
        router.addClassRoute(67026, "FaInflow Receivable : kế toán nợ phải thu", ReceivableContractFile.class);
        router.addClassRoute(67027, "FaInflow Receivable : kế toán nợ phải thu", ReceivableContractWriter.class);
        router.addClassRoute(67028, "FaInflow Receivable : kế toán nợ phải thu", ReceivableAttachmentFile.class);
        router.addClassRoute(67029, "FaInflow Receivable : kế toán nợ phải thu", ReceivableAttachmentWriter.class);
        router.addClassRoute(67030, "FaInflow Receivable : kế toán nợ phải thu", ReceivableCollectionUpdate.class);

        router.addClassRoute(67060, "FaInflow Receivable : kế toán nợ phải thu", ReceivableCollectionIdsQuery.class);
        router.addClassRoute(67061, "FaInflow Receivable : kế toán nợ phải thu", ReceivableCollectionCreate.class);
        router.addClassRoute(67062, "FaInflow Receivable : kế toán nợ phải thu", CollectionUpdate.class);
        router.addClassRoute(67063, "FaInflow Receivable : kế toán nợ phải thu", CollectionSigningTimeout.class);
        router.addClassRoute(67064, "FaInflow Receivable : kế toán nợ phải thu", CollectionAttachmentFile.class);
        router.addClassRoute(67065, "FaInflow Receivable : kế toán nợ phải thu", CollectionSigningWriter.class);

        router.addClassRoute(67080, "FaInflow Receivable : kế toán nợ phải thu", ListTransactionsAction.class);
        router.addClassRoute(67081, "FaInflow Receivable : kế toán nợ phải thu", CreateReceivableAction.class);
        router.addClassRoute(67082, "FaInflow Receivable : kế toán nợ phải thu", UpdateTransactionAction.class);
        router.addClassRoute(67083, "FaInflow Receivable : kế toán nợ phải thu", UpdateTransactionAmountsAction.class);
        router.addClassRoute(67084, "FaInflow Receivable : kế toán nợ phải thu", UpdateTransactionTypeAction.class);
        router.addClassRoute(67085, "FaInflow Receivable : kế toán nợ phải thu", UpdateSigningTimeoutAction.class);
        router.addClassRoute(67086, "FaInflow Receivable : kế toán nợ phải thu", TransactionFileAction.class);
        router.addClassRoute(67087, "FaInflow Receivable : kế toán nợ phải thu", UploadTransactionFileAction.class);
        router.addClassRoute(67088, "FaInflow Receivable : kế toán nợ phải thu", SubmitFundAction.class);
        router.addClassRoute(67088, "FaInflow Receivable : kế toán nợ phải thu", AcceptanceAction.class);
        router.addClassRoute(67089, "FaInflow Receivable : kế toán nợ phải thu", TransactionFileGetApi.class);
        router.addClassRoute(67090, "FaInflow Receivable : kế toán nợ phải thu", TransactionFileSetApi.class);

        router.addClassRoute(67091, "FaInflow Receivable : kế toán nợ phải thu", ReceivableRemoveApi.class);
        router.addClassRoute(67092, "FaInflow Receivable : kế toán nợ phải thu", ReceivableQueryApi.class);
        router.addClassRoute(67093, "FaInflow Receivable : kế toán nợ phải thu", TransactionQueryApi.class);
        router.addClassRoute(67094, "FaInflow Receivable : kế toán nợ phải thu", CollectionDetailApi.class);
        router.addClassRoute(67095, "FaInflow Receivable : kế toán nợ phải thu", ReceivableTransactionListApi.class);
    }

    /**
     * Registers alias paths on a second router type: the two collection signing paths again under
     * other factory names, plus flat paths such as contract, transactions and
     * transaction-attachment in place of the guest/ and transaction/ ones.
     */
    public static void registerLegacyRoutes(NullServerSocketClient router) {
        // These two signing paths lead to the same handler classes as on the main router, under
        // the same codes 67064 and 67065.
        router.putRoute("api/fa/receivable/collection/get-signing", new CollectionAttachmentFileFactory());
        router.putRoute("api/fa/receivable/collection/set-signing", new CollectionSigningWriterFactory());
        router.putRoute("api/fa/receivable/contract", new ReceivableAccessQueryApiFactory());
        router.putRoute("api/fa/receivable/contract-attachment", new ReceivableAttachmentFileFactory());
        router.putRoute("api/fa/receivable/get-1-transaction", new TransactionAccessQueryApiFactory());
        router.putRoute("api/fa/receivable/get-1-collection", new CollectionInfoApiFactory());
        router.putRoute("api/fa/receivable/transactions", new ReceivableAccessTransactionListApiFactory());
        router.putRoute("api/fa/receivable/transaction-attachment", new TransactionFileGetApiAliasFactory());
        router.putRoute("api/fa/receivable/transaction-get-signing", new TransactionFileActionAliasFactory());
        router.putRoute("api/fa/receivable/transaction-set-signing", new FileUploadActionFactory());

        router.addClassRoute(67064, "FaInflow Receivable : kế toán nợ phải thu", CollectionAttachmentFile.class);
        router.addClassRoute(67065, "FaInflow Receivable : kế toán nợ phải thu", CollectionSigningWriter.class);
        // On this router 67091 to 67095 name ReceivableAccessQueryApi, ReceivableAttachmentFile,
        // TransactionAccessQueryApi, CollectionInfoApi and ReceivableAccessTransactionListApi, not
        // the classes those codes name in registerRoutes.
        router.addClassRoute(67091, "FaInflow Receivable : kế toán nợ phải thu", ReceivableAccessQueryApi.class);
        router.addClassRoute(67092, "FaInflow Receivable : kế toán nợ phải thu", ReceivableAttachmentFile.class);
        router.addClassRoute(67093, "FaInflow Receivable : kế toán nợ phải thu", TransactionAccessQueryApi.class);
        router.addClassRoute(67094, "FaInflow Receivable : kế toán nợ phải thu", CollectionInfoApi.class);
        router.addClassRoute(67095, "FaInflow Receivable : kế toán nợ phải thu", ReceivableAccessTransactionListApi.class);
        // 67096 to 67098 reuse TransactionFileGetApi, TransactionFileAction and
        // UploadTransactionFileAction, which the main router registers as 67089, 67086 and 67087.
        router.addClassRoute(67096, "FaInflow Receivable : kế toán nợ phải thu", TransactionFileGetApi.class);
        router.addClassRoute(67097, "FaInflow Receivable : kế toán nợ phải thu", TransactionFileAction.class);
        router.addClassRoute(67098, "FaInflow Receivable : kế toán nợ phải thu", UploadTransactionFileAction.class);
    }
}
