/*
 * Registers proposal endpoints on the server handler in two forms: path routes mapped to
 * RequestHandler factories, and numeric class routes mapped to provider classes with a descriptive
 * label. Several paths and numeric IDs lead to the same class; for example,
 * api/fa/proposal/quotation/query uses ProposalQuotationQueryFactory, which creates
 * QuotationListQuery, and that class is also registered as 82260. Each path and each number
 * appears only once in this method.
 */
package unnamed;

public final class ProposalRoutes {

    public static void registerRoutes(NullServerSocketHandler handler) {
        // ============= PROPOSALS =============
        handler.putRoute("api/fa/proposal/create", new ProposalCreateFactory());
        handler.putRoute("api/fa/proposal/update", new ExpenseFormFactory());
        
        handler.putRoute("api/fa/proposal/set-quotation", new ApprovalFormFactory());
        handler.putRoute("api/fa/proposal/change-status", new AcceptanceFormFactory());
        
        handler.putRoute("api/fa/proposal/approval", new ReceiptFormFactory());
        handler.putRoute("api/fa/proposal/accept", new PaymentFormFactory());
        
        handler.putRoute("api/fa/proposal/upload", new SupplierFormFactory());
        handler.putRoute("api/fa/proposal/download", new ContactFormFactory());
        
        handler.putRoute("api/fa/proposal/query", new AttachmentFormFactory());
        // The five quotation routes from query to update-main map in order to IDs 82260 to 82264:
        // QuotationListQuery, UpdateProposalDetails, ApproveQuotation, QuotationStatusRequest and
        // QuotationSupplierRequest.
        handler.putRoute("api/fa/proposal/quotation/query", new ProposalQuotationQueryFactory());
        handler.putRoute("api/fa/proposal/quotation/create", new ProposalQuotationCreateFactory());
        handler.putRoute("api/fa/proposal/quotation/review", new ProposalQuotationReviewFactory());
        handler.putRoute("api/fa/proposal/quotation/update-status", new ProposalQuotationStatusFactory());
        handler.putRoute("api/fa/proposal/quotation/update-main", new ProposalQuotationMainFactory());
        handler.putRoute("api/fa/proposal/quotation/upload", new ProposalFormFactory());
        handler.putRoute("api/fa/proposal/quotation/download", new QuotationFormFactory());

        // ============= PROPOSALS =============
        handler.addClassRoute(82200, "FaOutflow Proposal : kế hoạch chi tiêu", GetProposalsAction.class);
        handler.addClassRoute(82211, "FaOutflow Proposal : kế hoạch chi tiêu", CreateProposalAction.class);
        // 82212 is the only route registered with an extra tag string beside the label.
        handler.addClassRouteWithTag(82212, "FaOutflow Proposal : kế hoạch chi tiêu", "Hiện popup cập nhật tất cả các trường này", UpdateProposalAction.class);
        handler.addClassRoute(82213, "FaOutflow Proposal : kế hoạch chi tiêu", SelectQuotationAction.class);
        
        handler.addClassRoute(82215, "FaOutflow Proposal : kế hoạch chi tiêu", SetProposalStatusAction.class);
        handler.addClassRoute(82216, "FaOutflow Proposal : kế hoạch chi tiêu", WriteProposalAttachmentAction.class);
        handler.addClassRoute(82217, "FaOutflow Proposal : kế hoạch chi tiêu", GetProposalAttachmentAction.class);
        
        handler.addClassRoute(82220, "FaOutflow Proposal : kế hoạch chi tiêu", UpdateProposalApproval.class);
        handler.addClassRoute(82221, "FaOutflow Proposal : kế hoạch chi tiêu", UpdateProposalAcceptance.class);
        
        handler.addClassRoute(82260, "FaOutflow Proposal : kế hoạch chi tiêu", QuotationListQuery.class);
        handler.addClassRoute(82261, "FaOutflow Proposal : kế hoạch chi tiêu", UpdateProposalDetails.class);
        handler.addClassRoute(82262, "FaOutflow Proposal : kế hoạch chi tiêu", ApproveQuotation.class);
        handler.addClassRoute(82263, "FaOutflow Proposal : kế hoạch chi tiêu", QuotationStatusRequest.class);
        handler.addClassRoute(82264, "FaOutflow Proposal : kế hoạch chi tiêu", QuotationSupplierRequest.class);
        handler.addClassRoute(82266, "FaOutflow Proposal : kế hoạch chi tiêu", SaveQuotationFile.class);
        handler.addClassRoute(82267, "FaOutflow Proposal : kế hoạch chi tiêu", QuotationFileQuery.class);
    }
}
