/*
 * Wires the finance routes onto two endpoints and holds no state of its own. registerOutflowApis
 * gives a NullServerSocketHandler its path routes, each bound to a handler object, then its
 * numbered class routes grouped by label; registerInflowApis gives a NullServerSocketClient a
 * smaller set of both kinds. Five expense providers, ExpenseBackupPathRequest,
 * ExpenseFilePathRequest, ExpenseFileUploadRequest, ExpenseAttachmentPathRequest and
 * ExpenseAttachmentUploadRequest, are registered by both methods, under 833xx IDs on the handler
 * and 70301 to 70305 on the client.
 */
package unnamed;

public final class FaApiRegistry {
	/**
	 * Each route object is created once here, while each RequestHandler subclass shown returns a
	 * new provider from every createProvider call; for example, employee/get-signing yields an
	 * ExpenseFilePathRequest, the class numbered 83333 below.
	 */
	public static void registerOutflowApis(NullServerSocketHandler server) {
		server.addRoute("api/fa/outflow/first-sync", new OutflowFirstSyncApi());
		server.addRoute("api/fa/outflow/sync", new OutflowSyncApi());
		server.addRoute("api/fa/outflow/version-check", new VersionCheckApiFactory());
		server.addRoute("api/fa/expenses/create", new ExpenseCreateRequestFactory());
		server.addRoute("api/fa/expenses/query", new ExpenseListRequestFactory());
		server.addRoute("api/fa/expenses/update", new ExpenseUpdateRequestFactory());
		server.addRoute("api/fa/expenses/change-status", new ExpenseStatusRequestFactory());
		server.addRoute("api/fa/expenses/set-expenditureid", new ExpenseProposalRequestFactory());
		server.addRoute("api/fa/expenses/acceptance", new ExpenseStatusUpdateFactory());
		server.addRoute("api/fa/expenses/employee/set-signing-timeout", new ExpenseTimeoutRequestFactory());
		server.addRoute("api/fa/expenses/employee/get-signing", new ExpenseEmployeeGetSigningApi());
		server.addRoute("api/fa/expenses/employee/set-signing", new ExpenseEmployeeSetSigningApi());
		server.addRoute("api/fa/expenses/share", new ExpenseShareApi());
		server.addRoute("api/fa/expenses/attachment/set", new ExpenseAttachmentSetApi());
		server.addRoute("api/fa/expenses/attachment/get", new ExpenseAttachmentGetApi());
		server.addRoute("api/fa/expenses/supplier/set-signing-timeout", new ExpenseSupplierSetSigningTimeoutApi());
		server.addRoute("api/fa/expenses/supplier/get-signing", new ExpenseSupplierGetSigningApi());
		server.addRoute("api/fa/expenses/supplier/set-signing", new ExpenseSupplierSetSigningApi());
		server.addRoute("api/fa/expenses/invoice", new ExpenseInvoiceApi());
		server.addRoute("api/fa/expenses/classification", new ExpenseClassificationApi());
		server.addRoute("api/fa/expenses/access", new ExpenseAccessApi());
		server.addRoute("api/fa/supplier/query", new SupplierQueryApi());
		server.addRoute("api/fa/supplier/create", new SupplierCreateApi());
		server.addRoute("api/fa/supplier/update-status", new SupplierUpdateStatusApi());
		// update-info is served by SupplierUpdateInfoApi, whose createProvider returns a
		// SupplierRemove, the class numbered 80403.
		server.addRoute("api/fa/supplier/update-info", new SupplierUpdateInfoApi());
		server.addRoute("api/fa/supplier/avatar/set", new SupplierAvatarSetApi());
		// The avatar getter is the only cached GET route here. Its maxAge is set
		// before registration: 604800 = 7 × 24 × 3600, a week when counted in seconds.
		SupplierAvatarGetApi avatarGetApi;
		(avatarGetApi = new SupplierAvatarGetApi()).maxAge = 604800;
		server.addRoute("api/fa/supplier/avatar/get", avatarGetApi);
		server.addRoute("api/fa/supplier/document/set", new SupplierDocumentSetApi());
		server.addRoute("api/fa/supplier/document/get", new SupplierDocumentGetApi());
		server.addRoute("api/fa/supplier/pay-info/set", new SupplierFileWriterCFactory());
		server.addRoute("api/fa/supplier/pay-info/get", new SupplierPathLocatorBFactory());
		// Class routes take a numeric ID, a group label and a provider class; addClassRouteFull
		// passes two extra strings and addClassRouteWithTag one. IDs 80000 and 80001 carry the two
		// providers that the first-sync and sync path routes build.
		server.addClassRouteFull(80000, "FaOutflow : sync", "Sử dụng phương pháp sync-id để đồng bộ dữ liệu",
				"https://docs.example/Document/SyncRow.md", VersionSyncApi.class);
		server.addClassRouteFull(80001, "FaOutflow : sync", "Sử dụng phương pháp sync-id để đồng bộ dữ liệu",
				"https://docs.example/Document/SyncRow.md", VersionQuery.class);
		// Expense classes take IDs 83301 to 83399 in rising order under one label; the last,
		// ExpenseDetailTypeOne, is the class the expenses/access path route builds.
		server.addClassRoute(83301, "FaOutflow Expenses : chi phí", ExpenseListRequest.class);
		// The tag here is a comma-separated list of five field names.
		server.addClassRouteWithTag(83310, "FaOutflow Expenses : chi phí",
				"accountingPeriod,name,group,description,amount", ExpenseCreateRequest.class);
		server.addClassRoute(83311, "FaOutflow Expenses : chi phí", ExpenseUpdateRequest.class);
		server.addClassRoute(83320, "FaOutflow Expenses : chi phí", ExpenseStatusRequest.class);
		server.addClassRoute(83330, "FaOutflow Expenses : chi phí", ExpenseProposalRequest.class);
		server.addClassRoute(83331, "FaOutflow Expenses : chi phí", ExpenseSharingRequest.class);
		server.addClassRoute(83332, "FaOutflow Expenses : chi phí", ExpenseTimeoutRequest.class);
		server.addClassRoute(83333, "FaOutflow Expenses : chi phí", ExpenseFilePathRequest.class);
		server.addClassRoute(83334, "FaOutflow Expenses : chi phí", ExpenseFileUploadRequest.class);
		server.addClassRoute(83350, "FaOutflow Expenses : chi phí", ExpenseBackupPathRequest.class);
		server.addClassRoute(83351, "FaOutflow Expenses : chi phí", ExpenseFileWriteRequest.class);
		server.addClassRoute(83355, "FaOutflow Expenses : chi phí", ExpenseDeadlineRequest.class);
		server.addClassRoute(83356, "FaOutflow Expenses : chi phí", ExpenseAttachmentPathRequest.class);
		server.addClassRoute(83357, "FaOutflow Expenses : chi phí", ExpenseAttachmentUploadRequest.class);
		server.addClassRoute(83379, "FaOutflow Expenses : chi phí", ExpenseInvoiceUpdate.class);
		server.addClassRoute(83380, "FaOutflow Expenses : chi phí", ExpenseClassificationUpdate.class);
		// 83390 is the one expense route whose tag is free text rather than a field list.
		server.addClassRouteWithTag(83390, "FaOutflow Expenses : chi phí",
				"Chỉ có quyền CEO hoặc quyền FA_Master mới dùng được api này", ExpenseStatusUpdate.class);
		server.addClassRoute(83399, "FaOutflow Expenses : chi phí", ExpenseDetailTypeOne.class);
		// Supplier classes take 80400 to 80403 and 80490 to 80495 under a second label, with 80491
		// not used; 80400 uses the full form, as the sync routes do.
		server.addClassRouteFull(80400, "FaOutflow Supplier : nhà cung cấp",
				"Lưu ý : nhà cung cấp có chứa PayInfo + Sync database để xử lý",
				"https://docs.example/Document/SyncRow.md", SupplierListQuery.class);
		server.addClassRoute(80401, "FaOutflow Supplier : nhà cung cấp", SupplierCreate.class);
		server.addClassRoute(80402, "FaOutflow Supplier : nhà cung cấp", SupplierStatusUpdate.class);
		server.addClassRoute(80403, "FaOutflow Supplier : nhà cung cấp", SupplierRemove.class);
		// 80490 registers SupplierFileWriter, the provider the avatar/set route builds, and its
		// tag names the avatar/get path with a sample supplierID query.
		server.addClassRouteWithTag(80490, "FaOutflow Supplier : nhà cung cấp", "Dùng API get : api/fa/supplier/avatar/get?supplierID=123",
				SupplierFileWriter.class);
		server.addClassRoute(80492, "FaOutflow Supplier : nhà cung cấp", SupplierFileWriterB.class);
		server.addClassRoute(80493, "FaOutflow Supplier : nhà cung cấp", SupplierPathLocator.class);
		server.addClassRoute(80494, "FaOutflow Supplier : nhà cung cấp", SupplierFileWriterC.class);
		server.addClassRoute(80495, "FaOutflow Supplier : nhà cung cấp", SupplierPathLocatorB.class);
	}

	/**
	 * Gives the client six path routes under api/fa/outflow/expenses, each bound to an object
	 * named after one provider class plus Factory, and six class routes numbered 70300 to 70305
	 * under one label.
	 */
	public static void registerInflowApis(NullServerSocketClient client) {
		client.addRoute("api/fa/outflow/expenses/access", new ExpenseDetailTypeTwoFactory());
		client.addRoute("api/fa/outflow/expenses/get-attachment", new ExpenseBackupPathRequestFactory());
		client.addRoute("api/fa/outflow/expenses/employee/get-signing", new ExpenseFilePathRequestFactory());
		client.addRoute("api/fa/outflow/expenses/employee/set-signing", new ExpenseFileUploadRequestFactory());
		client.addRoute("api/fa/outflow/expenses/supplier/get-signing", new ExpenseAttachmentPathRequestFactory());
		client.addRoute("api/fa/outflow/expenses/supplier/set-signing", new ExpenseAttachmentUploadRequestFactory());
		// ExpenseDetailTypeTwo is the one client class the handler does not also register; the
		// other five reuse the handler's expense providers.
		client.addClassRoute(70300, "FaInflow FundAccount : tài khoảng Quỹ", ExpenseDetailTypeTwo.class);
		client.addClassRoute(70301, "FaInflow FundAccount : tài khoảng Quỹ", ExpenseBackupPathRequest.class);
		client.addClassRoute(70302, "FaInflow FundAccount : tài khoảng Quỹ", ExpenseFilePathRequest.class);
		client.addClassRoute(70303, "FaInflow FundAccount : tài khoảng Quỹ", ExpenseFileUploadRequest.class);
		client.addClassRoute(70304, "FaInflow FundAccount : tài khoảng Quỹ", ExpenseAttachmentPathRequest.class);
		client.addClassRoute(70305, "FaInflow FundAccount : tài khoảng Quỹ", ExpenseAttachmentUploadRequest.class);
	}
}
