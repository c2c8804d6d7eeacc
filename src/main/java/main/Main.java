package main;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import unnamed.*;

/**
 * Starts the back office: the config, the thread pool, the chat session table, the private
 * (staff) and public servers, the stores the handlers read, every route registry, and the servers.
 * Usage: java -jar backoffice.jar [config.json]
 */
public final class Main {

	public static String configPath;
	public static HttpServer publicServer;
	public static HttpServer privateServer;

	/** The tokens the API page puts into its requests' headers. */
	public static HashMap createTokens() {
		HashMap tokens = new HashMap();
		tokens.put("token-owner", ExpiringToken.getInstance().createToken(24 * 3600 * 1000L));
		// The first employee's token, once there is one (employee ids start at 1).
		EmployeeRecord2 employee = BaseHandler.employeeDatabase.loadEmployee(1);
		if (employee != null) {
			tokens.put("token-employee", TokenCodec.getInstance().encodeToken(employee, 24 * 3600 * 1000L));
		}
		return tokens;
	}

	public static void main(String[] args) throws Exception {
		configPath = new File(args.length > 0 ? args[0] : "run/config.json").getAbsolutePath();
		new File(configPath).getParentFile().mkdirs();
		AppConfig config = AppConfig.load();
		String fingerprint = DeviceFingerprint.getInstance().fingerprint;
		System.setProperty("fingerprint", String.valueOf(fingerprint));

		ThreadPoolManager pool = ThreadPoolManager.getInstance(config.threadWorkers, config.threadPoolSize);
		pool.config = new HashFileVerifier(config, new SubscriptionExpiredPageFactory(fingerprint));
		SessionManager sessions = SessionManager.create(config.maxSessionChat);
		sessions.start();

		// ---- stores and services the handlers read ----
		BaseHandler.appConfig = config;
		BaseHandler.permissionMasks = PermissionMasks.getInstance();
		BaseHandler.stringStore = StringStore.getInstance();
		StoreHolder.stringStore = BaseHandler.stringStore;
		StoreHolder.appSettings = config;
		BaseHandler.dateTimeUtil = DateTimeUtil.getInstance();
		BaseHandler.employeeDatabase = EmployeeDatabase.getInstance();
		BaseHandler.employeeAccountStore = EmployeeAccountStore.getInstance();
		BaseHandler.deviceDatabase = DeviceDatabase.getInstance();
		BaseHandler.userDataDatabase = UserDataDatabase.getInstance();
		BaseHandler.systemAccountDatabase = SystemAccountDatabase.getInstance();
		BaseHandler.appleDatabase = AppleDatabase.getInstance();
		BaseHandler.facebookDatabase = FacebookDatabase.getInstance();
		BaseHandler.googleDatabase = GoogleDatabase.getInstance();
		BaseHandler.resourceCache = ResourceCache.getInstance();
		BaseHandler.sessionManager = sessions;
		AbstractEmployeeTokenHandler.tokenService = TokenCodec.getInstance();
		TokenOwnerApi.authenticator = ExpiringToken.getInstance();
		TokenAccessPolicy.tokenStore = BaseHandler.permissionMasks;
		RequestHandler.mimeTypeMap = MimeTypeMap.getInstance();

		ServerContext.maxBody = config.maxHttpBody;
		NullServerSocketHandler staff = new NullServerSocketHandler(config.privatePort);
		NullServerSocketClient site = new NullServerSocketClient(config.publicPort);
		privateServer = staff;
		publicServer = site;
		byte[] notFound = ("HTTP/1.1 404 Not Found\r\nAccess-Control-Allow-Origin: *\r\n"
				+ "Content-Type: text/plain\r\nContent-Length: 9\r\n\r\nNot Found").getBytes(StandardCharsets.US_ASCII);
		staff.setFallback(notFound);
		site.setFallback(notFound);
		staff.paramSource = new MainMapSupplierA();
		site.paramSource = new MainMapSupplierB();

		// ---- framework pages (private server) ----
		while (!sessions.running) {
			Thread.sleep(1);
		}
		staff.addConfigRoute("api");
		staff.addSessionRoute("stats");
		staff.addJsonRoute("error-log");
		staff.addMethodRoute("thread-pool");
		staff.addBasicRoute("server-info");
		staff.addRealtimeRoute("realtime");
		staff.setDirectory("websocket");
		staff.setErrorHandler(new ServerSendLogger());
		staff.setFilter(new ClientSendLogger());
		staff.setInterceptor(new ShortConstantLookup());
		IpAddressProbe.getInstance();
		PageCacheRegistry.getInstance();

		// ---- chat ----
		DataStore.data = CacheHolder.data = ChatSession.messageStore = MessageVersionStore.messageStore = MessageStore.getInstance();
		DataStore.paths = CacheHolder.paths = ChatSession.groupStore = GroupStore.getInstance();
		Message.versionStore = ChatSession.unreadTracker = EmployeeLoginHandler.dispatcher = MessageVersionStore.getInstance();
		ChatSession.config = BaseHandler.employeeDatabase;
		EmployeeLoginHandler.config = config;
		GroupInfo.sessionManager = sessions;

		// ---- employees ----
		ContactSaveHandler.contactStore = ContactListHandler.contactStore = ContactClearHandler.contactStore = ContactStore.getInstance();
		EmployeeSalary.store = BaseHandler.stringStore;

		// ---- attendance ----
		ServiceHolder.shiftPaths = ApiServiceHolder.shiftPaths = ShiftPaths.getInstance();
		ServiceHolder.attendanceStore = ApiServiceHolder.attendanceStore = HolidayStore.getInstance();
		ServiceHolder.scheduleStore = ApiServiceHolder.scheduleStore = ScheduleStore.getInstance();
		ServiceHolder.ipWhitelist = ApiServiceHolder.ipWhitelist = IpWhitelist.getInstance();
		ServiceHolder.timeSheetStore = ApiServiceHolder.timeSheetStore = TimeSheetDatabase.getInstance();
		ServiceHolder.ipCache = OfficeIpRegistration.ipCache = OfficePasswordSave.ipCache = PageCacheRegistry.getInstance();

		// ---- leave ----
		AbstractLeaveApi.leavePaths = LeavePaths.getInstance();
		AbstractLeaveApi.leaveDb = LeaveApiBase.leaveDb = LeaveDatabase.getInstance();

		// ---- home ----
		HistoryStore.stringStore = HistoryRecord.stringStore = BaseHandler.stringStore;
		BaseAdminApi.homeContentStore = HomeDataApi.homeContentStore = LoginHandler.homeContentStore = HomeContentStore.getInstance();
		EquipmentApiBase.equipmentStore = EquipmentBorrowApi.equipmentStore = VersionedApiBase.equipmentStore = EquipmentStore.getInstance();
		EquipmentApiBase.historyStore = VersionedApiBase.historyStore = HistoryStore.getInstance();
		MyBorrowApi.borrowStore = BorrowStore.getInstance();
		Project.pathConfig = ProjectCommand.config = StoreCommand.config = PathConfig.getInstance();
		ProjectCommand.projectStore = StoreCommand.projectStore = ProjectStore.getInstance();
		ProjectCommand.taskStore = StoreCommand.taskStore = TaskStore.getInstance();

		// ---- receivables ----
		StoreBase.fileStore = ManagerBase.fileStore = CollectionSigningWriter.filePaths = ReceivablePaths.getInstance();
		StoreBase.contractStore = ManagerBase.contractStore = ApiContextBase.reportStore = ContractStore.getInstance();
		StoreBase.collectionStore = ManagerBase.collectionStore = ApiContextBase.paymentStore = CollectionSigningWriter.collectionStates = ReceivableCollectionIdsQuery.collectionStore = CollectionStore.getInstance();
		StoreBase.transactionStore = ManagerBase.transactionStore = ApiContextBase.settingsStore = TransactionStore.getInstance();
		StoreBase.transactionStore.amounts = StoreBase.contractStore;
		StoreBase.fundAccountStore = FundAccountStore.getInstance();
		StoreBase.quarterEndStore = QuarterEndStore.getInstance();
		StoreBase.submitFundStore = SubmitFundStore.getInstance();
		StoreBase.customerStore = CustomerStore.getInstance();

		// ---- payables ----
		FileQuery.config = FileCommand.config = LiabilityCommand.config = SetAttachmentFile.pathProvider = PayableFilePaths.getInstance();
		FileQuery.ledger = FileCommand.ledger = LiabilityCommand.ledger = PayableStore.getInstance();
		FileQuery.transactionStore = FileCommand.transactionStore = LiabilityCommand.transactionStore = SetAttachmentFile.store = TransactionStore2.getInstance();

		// ---- expenses ----
		ExpenseRequestBase.expenseStore = ExpenseAccessRequestBase.expenseStore = VersionCheckApi.expenseJournal = ExpenseJournal.getInstance();
		ExpenseAccessRequestBase.indexStore = ExpenseIndexRequestBase.expenseIndex = SupplierListQuery.dataStore = VersionCheckApi.supplierStore = SupplierStore.getInstance();
		ExpenseAccessRequestBase.fileStore = PayableStore.getInstance();
		ExpenseAccessRequestBase.backupStore = TransactionStore2.getInstance();

		// ---- funds ----
		FundAccountAction.fundAccountTable = ApiContextBase.documentStore = ExpenseAccessRequestBase.stateStore = ListFundAccountsAction.dataStore = VersionCheckApi.fundAccountStore = FundAccountStore.getInstance();
		AbstractFundTask.quarterEndTable = ApiContextBase.receivableStore = AttachmentFileWriter.fileStore = ExpenseAccessRequestBase.attachmentStore = IdListQuery.dataStore = InvoiceFileWriter.fileStore = QuarterEndStore.getInstance();
		CustomerApiBase.customerStore = ApiContextBase.collectionStore = CustomerStore.getInstance();
		TransactionFileBase.attachmentStore = ApiContextBase.transactionStore = SubmitFundStore.getInstance();

		// ---- proposals ----
		ExpenseAccessRequestBase.proposalStore = ProposalAction.dataStore = ProposalStore.getInstance();
		ExpenseAccessRequestBase.quotationStore = ProposalAction.quotationStore = QuotationStore.getInstance();

		// ---- login ----
		AbstractUserTokenHandler.tokenBuilder = new TimedTokenBuilder();

		// ---- recruit ----
		RecruitmentApiRegistry.initialize();

		// ---- corp ----
		ContentStoreBase.corporate = ContentStoreCached.corporateCache = CorporateDataHolder.corporate = IdFileWriter.site = CorporateSiteManager.getInstance();

		// ---- registries ----
		ShiftApiRegistry.registerRoutes(staff);
		ApiRoutes.registerRoutes(staff);
		ApiRoutes.registerRoutes(site);
		EmployeeRoutes.registerRoutes(staff);
		staff.putRoute("api/system/license/activate", new ActivateLicenseFactory());
		staff.putRoute("api/system/license/verify", new LicenseVerifyFactory());
		staff.putRoute("api/system/license/gift-code", new GiftCodeVerifyFactory());
		staff.putRoute("api/system/admin-script", new AdminHandlerFactory());
		staff.putRoute("api/system/update-script", new UpdateScriptFactory());
		staff.addRoute("api/system/mkt.jar", new MktJarFileFactory());
		staff.putRoute("api/system/long-constants", new LongConstantsFactory());
		staff.putRoute("api/system/client-ip", new ClientIpInfoFactory());
		staff.putRoute("api/system/page", new PageFactory());
		staff.putRoute("api/system/port-settings", new PortSettingsHandlerFactory());
		staff.putRoute("api/system/server-info", new ServerInfoHandlerFactory());
		site.addRoute("coming-soon", new ComingSoonHandlerFactory());
		staff.addClassRoute(98001, "System", ActivateLicense.class);
		staff.addClassRoute(98002, "System", VerifyLicense.class);
		staff.addClassRoute(98003, "System", VerifyGiftCode.class);
		staff.addClassRoute(98004, "System", ScriptLauncher.class);
		staff.addClassRoute(98005, "System", UpdateScriptRunner.class);
		staff.addClassRoute(98006, "System", LongConstantsCollector.class);
		staff.addClassRoute(98007, "System", ClientIpInfo.class);
		staff.addClassRoute(98008, "System", ConstantResponseRoute.class);
		staff.addClassRoute(98009, "System", PortSettingsHandler.class);
		staff.addClassRoute(98010, "System", ServerInfoHandler.class);
		staff.putRoute("api/chat/version", new VersionChatHandlerFactory());
		staff.putRoute("api/chat/message", new MessageLoaderFactory());
		staff.putRoute("api/chat/range", new ChatRangeLoaderFactory());
		staff.putRoute("api/chat/employee", new EmployeeChatLoaderFactory());
		staff.putRoute("api/chat/upload-1v1", new Upload1v1ApiFactory());
		staff.putRoute("api/chat/upload-group", new UploadGroupApiFactory());
		staff.addRoute("api/chat/file", new MessageFileFactory());
		staff.putRoute("api/chat/group-info", new GroupInfoApiFactory());
		staff.putRoute("api/chat/group-icon/set", new GroupIconChangeApiFactory());
		staff.addRoute("api/chat/group-icon/get", new GroupIconGetApiFactory());
		staff.addClassRoute(97001, "Chat", VersionChatHandler.class);
		staff.addClassRoute(97002, "Chat", MessageLoader.class);
		staff.addClassRoute(97003, "Chat", ChatRangeLoader.class);
		staff.addClassRoute(97004, "Chat", EmployeeChatLoader.class);
		staff.addClassRoute(97005, "Chat", Upload1v1Api.class);
		staff.addClassRoute(97006, "Chat", UploadGroupApi.class);
		staff.addClassRoute(97007, "Chat", GroupInfoApi.class);
		staff.addClassRoute(97008, "Chat", GroupIconChangeApi.class);

		LeaveRoutes.registerRoutes(staff);
		HomeRoutes.registerRoutes(staff);
		ApiRouteRegistry.registerRoutes(staff);
		ApiRouteRegistry.registerLegacyRoutes(site);
		PayableRoutes.registerPayableRoutes(staff);
		PayableRoutes.registerTransactionRoutes(site);
		FaApiRegistry.registerOutflowApis(staff);
		FaApiRegistry.registerInflowApis(site);
		FundAccountRoutes.registerRoutes(staff);
		ProposalRoutes.registerRoutes(staff);
		RecruitmentApiRegistry.registerRecruitmentRoutes(staff);
		RecruitmentApiRegistry.registerCareerRoutes(site);
		staff.putRoute("api/login/owner", new LoginOwnerHandlerFactory());
		staff.putRoute("api/login/employee", new LoginHandlerFactory());
		staff.putRoute("api/login/account", new LoginAccountHandlerFactory());
		staff.putRoute("api/login/device", new LoginDeviceHandlerFactory());
		staff.putRoute("api/login/google", new LoginGoogleHandlerFactory());
		staff.putRoute("api/login/token-check", new TokenAuthHandlerFactory());
		staff.putRoute("api/login/license-check", new LicenseCheckHandlerFactory());
		staff.putRoute("api/login/check-active", new CheckDataHandlerFactory());
		staff.putRoute("api/employee/update-info", new EmployeeDetailHandlerFactory());
		staff.putRoute("api/employee/change-password", new ChangePasswordHandlerFactory());
		staff.putRoute("api/employee/avatar/set", new UploadAvatarHandlerFactory());
		staff.putRoute("api/employee/profile/set", new UploadDocumentHandlerFactory());
		staff.putRoute("api/employee/signature/set", new UploadSignatureHandlerFactory());
		staff.addRoute("api/employee/profile/get", new AvatarFileHandlerFactory());
		staff.addRoute("api/employee/payslip/get", new DocumentFileHandlerFactory());
		staff.putRoute("api/employee/devices", new DeviceListHandlerFactory());
		staff.putRoute("api/employee/payout-method/set", new PayoutMethodHandlerFactory());
		staff.addRoute("api/employee/payout-method/get", new PayoutFileHandlerFactory());
		staff.putRoute("api/user/set-password", new SetPasswordHandlerFactory());
		staff.putRoute("api/user/set-email", new SetEmailHandlerFactory());
		staff.putRoute("api/user/set-phone", new SetPhoneHandlerFactory());
		staff.putRoute("api/user/set-nickname", new SetNicknameHandlerFactory());
		staff.putRoute("api/user/set-avatar", new SetAvatarHandlerFactory());
		staff.addRoute("portal/employee", new PortalEmployeePageFactory());
		staff.addRoute("portal/owner", new PortalOwnerPageFactory());
		staff.addClassRoute(96001, "Login", LoginOwnerHandler.class);
		staff.addClassRoute(96002, "Login", LoginHandler.class);
		staff.addClassRoute(96003, "Login", LoginAccountHandler.class);
		staff.addClassRoute(96004, "Login", LoginDeviceHandler.class);
		staff.addClassRoute(96005, "Login", LoginGoogleHandler.class);
		staff.addClassRoute(96006, "Login", TokenAuthHandler.class);
		staff.addClassRoute(96007, "Login", LicenseCheckHandler.class);
		staff.addClassRoute(96008, "Login", CheckDataHandler.class);
		staff.addClassRoute(96009, "Login", EmployeeDetailHandler.class);
		staff.addClassRoute(96010, "Login", ChangePasswordHandler.class);
		staff.addClassRoute(96011, "Login", UploadAvatarHandler.class);
		staff.addClassRoute(96012, "Login", UploadDocumentHandler.class);
		staff.addClassRoute(96013, "Login", UploadSignatureHandler.class);
		staff.addClassRoute(96016, "Login", DeviceListHandler.class);
		staff.addClassRoute(96017, "Login", PayoutMethodHandler.class);
		staff.addClassRoute(96019, "Login", ChangePasswordRequest.class);
		staff.addClassRoute(96020, "Login", ChangeEmailRequest.class);
		staff.addClassRoute(96021, "Login", PhoneNumberRequest.class);
		staff.addClassRoute(96022, "Login", SetNicknameRequest.class);
		staff.addClassRoute(96023, "Login", UpdateAvatarRequest.class);
		staff.putRoute("api/corporate/home/set", new IndexPageWriterFactory());
		staff.putRoute("api/corporate/about-us/set", new AboutPageWriterFactory());
		staff.putRoute("api/corporate/contact-us/set", new ContactPageWriterFactory());
		staff.putRoute("api/corporate/investor-relations/set", new InvestorPageWriterFactory());
		staff.putRoute("api/corporate/news-press/set", new NewsPageFactory());
		staff.putRoute("api/corporate/product-services/set", new ProductsIndexWriterFactory());
		staff.putRoute("api/corporate/home/json/set", new TertiaryFileWriterFactory());
		staff.putRoute("api/corporate/about-us/json/set", new MainFileWriterFactory());
		staff.putRoute("api/corporate/contact-us/json/set", new SecondaryContentFactory());
		staff.putRoute("api/corporate/investor-relations/json/set", new FooterFileWriterFactory());
		staff.putRoute("api/corporate/news-press/json/set", new HeaderFileWriterFactory());
		staff.putRoute("api/corporate/product-services/json/set", new JsonIndexWriterFactory());
		staff.putRoute("api/corporate/press/json/set", new JsonPageWriterFactory());
		staff.putRoute("api/corporate/press/html/set", new PageHtmlFactory());
		staff.putRoute("api/corporate/product/json/set", new JsonPageWriterAltFactory());
		staff.putRoute("api/corporate/product/html/set", new HtmlPageWriterFactory());
		staff.putRoute("api/corporate/icon/set", new IndexFileWriterFactory());
		staff.putRoute("api/corporate/resource/set", new IdFileWriterFactory());
		staff.putRoute("api/corporate/web-info/set", new WebInfoSaverFactory());
		staff.addRoute("api/corporate/home/json/get", new ConfigDirFileFactory());
		staff.addRoute("api/corporate/about-us/json/get", new PrimaryContentFactory());
		staff.addRoute("api/corporate/contact-us/json/get", new CacheDirFileFactory());
		staff.addRoute("api/corporate/investor-relations/json/get", new LogDirFileFactory());
		staff.addRoute("api/corporate/news-press/json/get", new RootFileFactory());
		staff.addRoute("api/corporate/product-services/json/get", new TempDirFileFactory());
		staff.addRoute("api/corporate/press/json/get", new IndexPageFileFactory());
		staff.addRoute("api/corporate/press/html/get", new PageHtmlFileFactory());
		staff.addRoute("api/corporate/product/json/get", new ListPageFileFactory());
		staff.addRoute("api/corporate/product/html/get", new AltPageHtmlFileFactory());
		staff.addRoute("api/corporate/resource/get", new IdFileLocatorFactory());
		staff.addRoute("api/corporate/company", new ConfigRefresherFactory());
		staff.addClassRoute(95001, "Corporate", IndexPageWriter.class);
		staff.addClassRoute(95002, "Corporate", AboutPageWriter.class);
		staff.addClassRoute(95003, "Corporate", ContactPageWriter.class);
		staff.addClassRoute(95004, "Corporate", InvestorPageWriter.class);
		staff.addClassRoute(95005, "Corporate", NewsPageWriter.class);
		staff.addClassRoute(95006, "Corporate", ProductsIndexWriter.class);
		staff.addClassRoute(95007, "Corporate", TertiaryFileWriter.class);
		staff.addClassRoute(95008, "Corporate", MainFileWriter.class);
		staff.addClassRoute(95009, "Corporate", SecondaryFileWriter.class);
		staff.addClassRoute(95010, "Corporate", FooterFileWriter.class);
		staff.addClassRoute(95011, "Corporate", HeaderFileWriter.class);
		staff.addClassRoute(95012, "Corporate", JsonIndexWriter.class);
		staff.addClassRoute(95013, "Corporate", JsonPageWriter.class);
		staff.addClassRoute(95014, "Corporate", PageHtmlWriter.class);
		staff.addClassRoute(95015, "Corporate", JsonPageWriterAlt.class);
		staff.addClassRoute(95016, "Corporate", HtmlPageWriter.class);
		staff.addClassRoute(95017, "Corporate", IndexFileWriter.class);
		staff.addClassRoute(95018, "Corporate", IdFileWriter.class);
		staff.addClassRoute(95019, "Corporate", WebInfoSaver.class);
		staff.addClassRoute(95020, "Corporate", ConfigDirFile.class);
		staff.addClassRoute(95021, "Corporate", DataDirFile.class);
		staff.addClassRoute(95022, "Corporate", CacheDirFile.class);
		staff.addClassRoute(95023, "Corporate", LogDirFile.class);
		staff.addClassRoute(95024, "Corporate", RootFile.class);
		staff.addClassRoute(95025, "Corporate", TempDirFile.class);
		staff.addClassRoute(95026, "Corporate", IndexPageFile.class);
		staff.addClassRoute(95027, "Corporate", PageHtmlFile.class);
		staff.addClassRoute(95028, "Corporate", ListPageFile.class);
		staff.addClassRoute(95029, "Corporate", AltPageHtmlFile.class);
		staff.addClassRoute(95030, "Corporate", IdFileLocator.class);
		staff.addClassRoute(95031, "Corporate", ConfigRefresher.class);
		staff.start();
		site.start();
	}
}
