/*
 * Wires the fund-accounting API into the server in two ways: putRoute binds each URL path to a
 * route object whose createProvider names the handler class, and addClassRoute or
 * addClassRouteWithTag lists handler classes under a numeric id and a group label, the tagged form
 * adding a usage note. Path names and handler names often differ, so the mapping has to be read
 * line by line. VersionRangeQuery and VersionSnapshotQuery each sit behind two paths, while the
 * submit-fund, customer and report-period handlers get paths but no numeric id here.
 */
package unnamed;

public final class FundAccountRoutes {
    /**
     * Each path gets its own new route instance, and paths are plain strings with no leading
     * slash.
     */
    public static void registerRoutes(NullServerSocketHandler server) {

        //C CẤU HÌNH

        server.putRoute("api/fa/accounting-period-closing-time", new AccountingPeriodClosingTimeRoute());
        // The get- variant runs ReportPeriodQuery, while the path above runs ClosePeriodTask, the
        // class listed as id 70000.
        server.putRoute("api/fa/get-accounting-period-closing-time", new ReportPeriodQueryRoute());

        //C FUND ACCOUNT

        server.putRoute("api/fa/master/fund-account/first-sync", new FirstSyncRoute());
        // first-sync and sync run VersionRangeQuery and VersionSnapshotQuery, the same handlers
        // behind api/fa/master/first-sync and api/fa/master/sync.
        server.putRoute("api/fa/master/fund-account/sync", new SyncRoute());
        // query runs ListFundAccountsAction, whose tagged entry documents the accountType codes 1,
        // 2, 3 and 5, and cashFlowType 1 for revenue and 2 for cost.
        server.putRoute("api/fa/master/fund-account/query", new QueryFundAccountRoute());
        // The four create paths map, in order, to the classes listed as ids 70020 to 70023: cash,
        // bank, e-wallet, crypto wallet.
        server.putRoute("api/fa/master/fund-account/create-cash", new CreateCashRoute());
        server.putRoute("api/fa/master/fund-account/create-banking", new CreateBankingRoute());
        server.putRoute("api/fa/master/fund-account/create-ewallet", new CreateEwalletRoute());
        server.putRoute("api/fa/master/fund-account/create-crypto-wallet", new CreateCryptoWalletRoute());
        // update-info-cash and update-info-bank run CreateCashAccountAction and
        // CreateBankAccountAction (ids 70030 and 70031); the 70030 tag notes that it changes
        // accountType to cash.
        server.putRoute("api/fa/master/fund-account/update-info-cash", new UpdateInfoCashRoute());
        server.putRoute("api/fa/master/fund-account/update-info-bank", new UpdateInfoBankRoute());
        // update-info-ewallet and update-crypto-wallet run UpdateEWalletAction and
        // UpdateCryptoWalletAction, ids 70032 and 70033.
        server.putRoute("api/fa/master/fund-account/update-info-ewallet", new UpdateInfoEwalletRoute());
        server.putRoute("api/fa/master/fund-account/update-crypto-wallet", new UpdateCryptoWalletRoute());
        // attach/set and attach/get run FundAccountFileUpload and FundAccountFileQuery, ids 70050
        // and 70051.
        server.putRoute("api/fa/master/fund-account/attach/set", new SetFundAccountAttachmentRoute());
        server.putRoute("api/fa/master/fund-account/attach/get", new GetFundAccountAttachmentRoute());

        //C MASTER SYNC, SUBMIT FUND, CUSTOMER

        server.putRoute("api/fa/master/first-sync", new VersionRangeQueryRoute());
        // master/first-sync above and master/sync reuse the handlers of the fund-account
        // first-sync and sync paths.
        server.putRoute("api/fa/master/sync", new VersionSnapshotQueryRoute());
        // The submit-fund and customer paths below bind handlers that get no numeric id in this
        // method.
        server.putRoute("api/fa/master/submit-fund/create", new SubmitFundCommandRoute());
        server.putRoute("api/fa/master/submit-fund/query", new SubmitFundListQueryRoute());
        server.putRoute("api/fa/master/submit-fund/update", new SubmitFundTaskRoute());
        server.putRoute("api/fa/master/submit-fund/sync", new SubmitFundVersionSyncRoute());
        server.putRoute("api/fa/master/customer/create", new CustomerCreateRoute());
        server.putRoute("api/fa/master/customer/query", new CustomerListQueryRoute());
        server.putRoute("api/fa/master/customer/set-data", new CustomerFileSetRoute());
        server.putRoute("api/fa/master/customer/get-data", new CustomerFileGetRoute());
        server.putRoute("api/fa/master/customer/set-document", new CustomerFileUploadRoute());
        server.putRoute("api/fa/master/customer/get-document", new CustomerFileLookupRoute());

        //C QUART END

        server.putRoute("api/fa/master/quarter-end/query", new QuarterEndQueryRoute());
        // quarter-end/query above runs IdListQuery (70060); create and update run
        // FundAccountClosingCreate and FundAccountClosingUpdate (70061 and 70062).
        server.putRoute("api/fa/master/quarter-end/create", new QuarterEndCreateRoute());
        server.putRoute("api/fa/master/quarter-end/update", new QuarterEndUpdateRoute());
        // set-attachment and get-attachment use InvoiceFileWriter and InvoiceFileLocator (70080
        // and 70081).
        server.putRoute("api/fa/master/quarter-end/set-attachment", new QuarterEndSetAttachmentRoute());
        server.putRoute("api/fa/master/quarter-end/get-attachment", new QuarterEndGetAttachmentRoute());
        // set-document and get-document use AttachmentFileWriter and AttachmentFileLocator (70082
        // and 70083).
        server.putRoute("api/fa/master/quarter-end/set-document", new QuarterEndSetDocumentRoute());
        server.putRoute("api/fa/master/quarter-end/get-document", new QuarterEndGetDocumentRoute());

        //C PAYROLL SALARY
        server.putRoute("api/fa/get-salary", new GetSalaryRoute());
        // get-salary above runs ListAttendanceAction (84901); set-salary runs AttendancePayUpdate
        // (84902).
        server.putRoute("api/fa/set-salary", new SetSalaryRoute());

        //C KẾ TOÁN LƯƠNG
        //Payslip
        server.putRoute("api/fa/payroll-clerk/set-payslip", new SetPayslipRoute());
        // set-payslip above runs WritePayrollFileAction (84903); get-payslip runs
        // GetPayrollFileAction (84904).
        server.putRoute("api/fa/payroll-clerk/get-payslip", new GetPayslipRoute());

        //Main Shiftwork
        server.putRoute("api/fa/payroll-clerk/main-shiftwork/set", new SetMainShiftworkRoute());
        // main-shiftwork/set above runs WritePayrollAction (84905); get runs ReadPayrollAction
        // (84906), whose tag says only the timeOfMonth param is used.
        server.putRoute("api/fa/payroll-clerk/main-shiftwork/get", new GetMainShiftworkRoute());


        /**
         * summary Task
         */
        server.addClassRoute(70000, "Financial accounting : tài chính kế toán", ClosePeriodTask.class);

        /**
         * đồng bộ tài khoản Quỹ
         */
        server.addClassRoute(70001, "Financial accounting : tài chính kế toán", VersionRangeQuery.class);
        // Id 70001 above lists VersionRangeQuery and 70002 lists VersionSnapshotQuery; 70001 is
        // given again below in the tagged ListFundAccountsAction entry.
        server.addClassRoute(70002, "Financial accounting : tài chính kế toán", VersionSnapshotQuery.class);

        //FUND ACCOUNT
        server.addClassRouteWithTag(70001, "FaInflow FundAccount : tài khoảng Quỹ", "accountType : TYPE_CASH(1) - TYPE_BANK(2) - TYPE_EWALLET(3) - TYPE_CryptoWallet(5), cashFlowType(1) doanh thu - cashFlowType(2) chi phí", ListFundAccountsAction.class);
        // Ids 70020 to 70023 follow the order of the create-* paths.
        server.addClassRoute(70020, "FaInflow FundAccount : tài khoảng Quỹ", CashFundAccountCreator.class);
        server.addClassRoute(70021, "FaInflow FundAccount : tài khoảng Quỹ", BankFundAccountCreator.class);
        server.addClassRoute(70022, "FaInflow FundAccount : tài khoảng Quỹ", CreateEWalletAction.class);
        server.addClassRoute(70023, "FaInflow FundAccount : tài khoảng Quỹ", CreateCryptoWalletAction.class);
        server.addClassRouteWithTag(70030, "FaInflow FundAccount : tài khoảng Quỹ", "Đổi accountType sang Cash", CreateCashAccountAction.class);
        server.addClassRoute(70031, "FaInflow FundAccount : tài khoảng Quỹ", CreateBankAccountAction.class);
        server.addClassRoute(70032, "FaInflow FundAccount : tài khoảng Quỹ", UpdateEWalletAction.class);
        server.addClassRoute(70033, "FaInflow FundAccount : tài khoảng Quỹ", UpdateCryptoWalletAction.class);
        server.addClassRoute(70050, "FaInflow FundAccount : tài khoảng Quỹ", FundAccountFileUpload.class);
        server.addClassRoute(70051, "FaInflow FundAccount : tài khoảng Quỹ", FundAccountFileQuery.class);

        //QUART END EVENTS
        server.addClassRoute(70060, "FaInflow QuarterEnd : chốt sổ cuối kỳ", IdListQuery.class);
        // Quarter-end ids: 70060 to 70062 for records, 70080 to 70083 for attachment and document
        // files.
        server.addClassRoute(70061, "FaInflow QuarterEnd : chốt sổ cuối kỳ", FundAccountClosingCreate.class);
        server.addClassRoute(70062, "FaInflow QuarterEnd : chốt sổ cuối kỳ", FundAccountClosingUpdate.class);
        server.addClassRoute(70080, "FaInflow QuarterEnd : chốt sổ cuối kỳ", InvoiceFileWriter.class);
        server.addClassRoute(70081, "FaInflow QuarterEnd : chốt sổ cuối kỳ", InvoiceFileLocator.class);
        server.addClassRoute(70082, "FaInflow QuarterEnd : chốt sổ cuối kỳ", AttachmentFileWriter.class);
        server.addClassRoute(70083, "FaInflow QuarterEnd : chốt sổ cuối kỳ", AttachmentFileLocator.class);

        //PAYROLL FILE
        server.addClassRoute(84901, "FaOutflow Payroll : kế toán lương", ListAttendanceAction.class);
        // Payroll ids 84901 to 84906 follow the salary, payslip and main-shiftwork paths in the
        // same order.
        server.addClassRoute(84902, "FaOutflow Payroll : kế toán lương", AttendancePayUpdate.class);
        server.addClassRoute(84903, "FaOutflow Payroll : kế toán lương", WritePayrollFileAction.class);
        server.addClassRoute(84904, "FaOutflow Payroll : kế toán lương", GetPayrollFileAction.class);
        server.addClassRoute(84905, "FaOutflow Payroll : kế toán lương", WritePayrollAction.class);
        server.addClassRouteWithTag(84906, "FaOutflow Payroll : kế toán lương", "Chỉ sử dụng param : timeOfMonth", ReadPayrollAction.class);
    }
}
