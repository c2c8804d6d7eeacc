/*
 * Wires the payable module into two route tables. registerPayableRoutes fills a
 * NullServerSocketHandler with URL paths for liabilities, their transactions and two guest reads.
 * It also registers numeric ids for the command classes those paths lead to.
 * registerTransactionRoutes gives a NullServerSocketClient a smaller set: queries, file reads and
 * signing upload. Each path gets its own factory instance, which creates the provider per request.
 */
package unnamed;

public final class PayableRoutes {
    /**
     * Path routes come first, then numeric class routes. Both tables must name the same classes
     * for a command to be reachable by both path and id.
     */
    public static void registerPayableRoutes(NullServerSocketHandler handler) {
        handler.putRoute("api/fa/payable/query", new PayableQueryFactory());
        // The create path is served by UpdateContractInfoFactory, so creating and updating
        // contract info share one handler type.
        handler.putRoute("api/fa/payable/create", new UpdateContractInfoFactory());
        handler.putRoute("api/fa/payable/update-status", new UpdateLiabilityStatusFactory());
        handler.putRoute("api/fa/payable/update-info", new UpdateContractDetailsFactory());
        handler.putRoute("api/fa/payable/set-access", new UpdateAccessFactory());
        handler.putRoute("api/fa/payable/set-latest-transactionID", new UpdateLiabilityTransactionFactory());
        handler.putRoute("api/fa/payable/set-pay-plan", new UpdatePaymentFactory());
        // Liability file routes: get-contract uses AttachmentFileQueryFactory, while
        // get-attachment uses GetAttachmentFactory, which hands out ContractFileQuery.
        handler.putRoute("api/fa/payable/get-contract", new AttachmentFileQueryFactory());
        // set-contract uses SaveAttachmentFactory, and set-attachment uses SetAttachmentFactory,
        // which hands out SaveContractFile.
        handler.putRoute("api/fa/payable/set-contract", new SaveAttachmentFactory());
        handler.putRoute("api/fa/payable/get-attachment", new GetAttachmentFactory());
        handler.putRoute("api/fa/payable/set-attachment", new SetAttachmentFactory());
        // Transaction routes share the api/fa/payable/transaction/ prefix. This query path is also
        // registered on the client table below, but with a different factory.
        handler.putRoute("api/fa/payable/transaction/query", new DefaultStateFactory());
        // Transaction creation maps to CreateExpense through its factory; its class id follows
        // below.
        handler.putRoute("api/fa/payable/transaction/create", new CreateExpenseFactory());
        handler.putRoute("api/fa/payable/transaction/update-status", new UpdateTransactionStatusFactory());
        handler.putRoute("api/fa/payable/transaction/update-info", new UpdateTransactionInfoFactory());
        handler.putRoute("api/fa/payable/transaction/update-money", new UpdateTransactionMoneyFactory());
        handler.putRoute("api/fa/payable/transaction/set-sign-timeout", new SetSigningTimeoutFactory());
        handler.putRoute("api/fa/payable/transaction/set-expenseID", new SetTransactionExpenseIDFactory());
        handler.putRoute("api/fa/payable/transaction/set-proposalID", new SetTransactionProposalIDFactory());
        handler.putRoute("api/fa/payable/transaction/set-classification", new SetTransactionClassificationFactory());
        // At transaction level, get-signing and set-signing use the AttachmentFile factories, and
        // get-attachment uses GetContractFileFactory. Each names the file kind it serves.
        handler.putRoute("api/fa/payable/transaction/get-signing", new GetAttachmentFileFactory());
        handler.putRoute("api/fa/payable/transaction/set-signing", new SetAttachmentFileFactory());
        handler.putRoute("api/fa/payable/transaction/get-attachment", new GetContractFileFactory());
        handler.putRoute("api/fa/payable/transaction/set-attachment", new SetContractFileFactory());
        handler.putRoute("api/fa/payable/transaction/set-acceptance", new SetTransactionAcceptanceFactory());
        handler.putRoute("api/fa/payable/transaction/fix-frontend", new FixTransactionFrontendFactory());

        // The two guest paths serve read-only detail. The transaction one leads to
        // GetTransactionDetail, which checks the password itself.
        handler.putRoute("api/fa/payable/guest/contract", new PayableFullDetailQueryFactory());
        handler.putRoute("api/fa/payable/guest/transaction", new GetTransactionDetailFactory());

        // Every class route carries the same description label. Ids are grouped by area:
        // 850xx/8502x for the liability, 8505x to 8508x for transactions and 8509x for
        // recalculation and guest reads.
        handler.addClassRoute(85010, "FaOutflow Payable : kế toán nợ phải trả", LiabilityListQuery.class);
        handler.addClassRoute(85011, "FaOutflow Payable : kế toán nợ phải trả", UpdateContractInfo.class);
        handler.addClassRoute(85012, "FaOutflow Payable : kế toán nợ phải trả", UpdateLiabilityStatus.class);
        handler.addClassRoute(85013, "FaOutflow Payable : kế toán nợ phải trả", UpdateContractDetails.class);
        handler.addClassRoute(85015, "FaOutflow Payable : kế toán nợ phải trả", UpdateAccess.class);
        handler.addClassRoute(85016, "FaOutflow Payable : kế toán nợ phải trả", UpdateLiabilityTransaction.class);
        handler.addClassRoute(85018, "FaOutflow Payable : kế toán nợ phải trả", UpdatePayment.class);
        handler.addClassRoute(85020, "FaOutflow Payable : kế toán nợ phải trả", AttachmentFileQuery.class);
        handler.addClassRoute(85021, "FaOutflow Payable : kế toán nợ phải trả", SaveAttachment.class);
        handler.addClassRoute(85022, "FaOutflow Payable : kế toán nợ phải trả", ContractFileQuery.class);
        handler.addClassRoute(85023, "FaOutflow Payable : kế toán nợ phải trả", SaveContractFile.class);
        handler.addClassRoute(85050, "FaOutflow Payable : kế toán nợ phải trả", QueryTransactions.class);
        handler.addClassRoute(85060, "FaOutflow Payable : kế toán nợ phải trả", CreateExpense.class);
        handler.addClassRoute(85061, "FaOutflow Payable : kế toán nợ phải trả", UpdateTransactionStatus.class);
        handler.addClassRoute(85062, "FaOutflow Payable : kế toán nợ phải trả", UpdateTransactionInfo.class);
        handler.addClassRoute(85063, "FaOutflow Payable : kế toán nợ phải trả", UpdateTransactionMoney.class);
        handler.addClassRoute(85065, "FaOutflow Payable : kế toán nợ phải trả", SetSigningTimeout.class);
        // Id 85068 is passed twice, once for SetTransactionExpenseID and once for
        // SetTransactionProposalID.
        handler.addClassRoute(85068, "FaOutflow Payable : kế toán nợ phải trả", SetTransactionExpenseID.class);
        handler.addClassRoute(85068, "FaOutflow Payable : kế toán nợ phải trả", SetTransactionProposalID.class);
        handler.addClassRoute(85069, "FaOutflow Payable : kế toán nợ phải trả", SetTransactionClassification.class);
        handler.addClassRoute(85070, "FaOutflow Payable : kế toán nợ phải trả", GetAttachmentFile.class);
        handler.addClassRoute(85071, "FaOutflow Payable : kế toán nợ phải trả", SetAttachmentFile.class);
        handler.addClassRoute(85072, "FaOutflow Payable : kế toán nợ phải trả", GetContractFile.class);
        handler.addClassRoute(85073, "FaOutflow Payable : kế toán nợ phải trả", SetContractFile.class);
        handler.addClassRoute(85080, "FaOutflow Payable : kế toán nợ phải trả", SetTransactionAcceptance.class);
        handler.addClassRoute(85090, "FaOutflow Payable : kế toán nợ phải trả", FixTransactionFrontend.class);
        handler.addClassRoute(85091, "FaOutflow Payable : kế toán nợ phải trả", PayableFullDetailQuery.class);
        handler.addClassRoute(85092, "FaOutflow Payable : kế toán nợ phải trả", GetTransactionDetail.class);
    }

    /**
     * Client-side routes cover listing, contract detail and file reads, plus a single upload: the
     * signing file.
     */
    public static void registerTransactionRoutes(NullServerSocketClient client) {
        client.putRoute("api/fa/payable/transaction/query", new PayableTransactionQueryFactory());
        client.putRoute("api/fa/payable/contract/query", new PayableDetailQueryFactory());
        client.putRoute("api/fa/payable/contract/get-contract", new PublicAttachmentFileQueryFactory());
        client.putRoute("api/fa/payable/contract/get-attachment", new ContractFileQueryFactory());
        client.putRoute("api/fa/payable/transaction/get-signing", new PublicGetAttachmentFileFactory());
        client.putRoute("api/fa/payable/transaction/set-signing", new PublicSetAttachmentFileFactory());
        client.putRoute("api/fa/payable/transaction/get-attachment", new PublicGetContractFileFactory());

        // On the client, 85050 names PayableTransactionQuery. On the handler, 85050 names
        // QueryTransactions.
        client.addClassRoute(85050, "FaOutflow Payable : kế toán nợ phải trả", PayableTransactionQuery.class);
        // The other client ids reuse the handler's numbers for the same classes: 85020, 85022 and
        // 85070 to 85072.
        client.addClassRoute(85000, "FaOutflow Payable : kế toán nợ phải trả", PayableDetailQuery.class);
        client.addClassRoute(85020, "FaOutflow Payable : kế toán nợ phải trả", AttachmentFileQuery.class);
        client.addClassRoute(85022, "FaOutflow Payable : kế toán nợ phải trả", ContractFileQuery.class);
        client.addClassRoute(85070, "FaOutflow Payable : kế toán nợ phải trả", GetAttachmentFile.class);
        client.addClassRoute(85071, "FaOutflow Payable : kế toán nợ phải trả", SetAttachmentFile.class);
        client.addClassRoute(85072, "FaOutflow Payable : kế toán nợ phải trả", GetContractFile.class);
    }
}
