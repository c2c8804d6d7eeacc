/*
 * Wires the recruitment feature into the server. initialize copies shared path, store and
 * string-table instances from getInstance calls into static fields of recruitment classes.
 * registerRecruitmentRoutes binds HRM path routes to factories and numeric codes to API classes on
 * a NullServerSocketHandler, and registerCareerRoutes does the same for careers routes on a
 * NullServerSocketClient. A path route and a code route often reach the same class:
 * hire-platform/insert uses HirePlatformInsertFactory, which creates HirePlatformCreateTask, the
 * class also bound to 0xce4e. The only state held here is the factory in jobsHandler.
 */
package unnamed;

public final class RecruitmentApiRegistry {
    /**
     * Created once in the static initializer, so every registerCareerRoutes call binds the same
     * JobsHandlerFactory; class initialization sets it before any static method here runs.
     */
    private static JobsHandlerFactory jobsHandler;

    /**
     * Only assigns static fields and registers nothing; calling it again reassigns each field from
     * a fresh getInstance call.
     */
    public static void initialize(){
        // RecruitmentPaths.getInstance feeds pathConfig of RecruitmentBase, CvFileApi and
        // CvDetailApi, and CandidateCV's store.
        RecruitmentBase.pathConfig = RecruitmentPaths.getInstance();
        CvFileApi.pathConfig = RecruitmentPaths.getInstance();
        CvDetailApi.pathConfig = RecruitmentPaths.getInstance();
        CandidateCV.store = RecruitmentPaths.getInstance();

        // CampaignStore goes to three classes here and to CandidateCV at the end of this method.
        CvFileApi.campaignStore = CampaignStore.getInstance();
        CvDetailApi.campaignStore = CampaignStore.getInstance();
        RecruitmentBase.campaignStore = CampaignStore.getInstance();

        // candidateStore is filled from RecruitmentScoreStore, and StringStore feeds the
        // stringTable field of HirePlatform, CandidateCV and RecruitmentBase.
        RecruitmentBase.hirePlatformStore = HirePlatformStore.getInstance();
        RecruitmentBase.candidateStore = RecruitmentScoreStore.getInstance();
        HirePlatform.stringTable = StringStore.getInstance();
        CandidateCV.stringTable = StringStore.getInstance();
        RecruitmentBase.stringTable = StringStore.getInstance();
        CandidateCV.campaignStore = CampaignStore.getInstance();
    }

    /**
     * Binds HRM recruitment paths to factories, then numeric codes to API classes under one group
     * label. A path's factory and a code's class can coincide: recruitment/query yields
     * GetCampaignsByIds, which is also bound to 0xce42.
     */
    public static void registerRecruitmentRoutes(final NullServerSocketHandler handler){
        // update-info uses ExtendCampaignFactory and set-interview-rounds uses CvApproveFactory,
        // so read the factory, not the path, to learn what runs.
        handler.putRoute("api/hrm/recruitment/create",new CreateCampaignFactory());
        handler.putRoute("api/hrm/recruitment/review",new CampaignReportFactory());
        handler.putRoute("api/hrm/recruitment/update-info",new ExtendCampaignFactory());
        handler.putRoute("api/hrm/recruitment/update-status",new UpdateCampaignStatusFactory());
        handler.putRoute("api/hrm/recruitment/set-interview-rounds",new CvApproveFactory());
        handler.putRoute("api/hrm/recruitment/display-web",new SetPostingExpiryFactory());
        handler.putRoute("api/hrm/recruitment/first-sync",new GetCampaignStatusFactory());
        handler.putRoute("api/hrm/recruitment/sync",new GetVersionDetailFactory());
        handler.putRoute("api/hrm/recruitment/query",new RecruitmentQueryFactory());

        // job-description/set creates CampaignFileWriteAction (0xce59), job-description/get
        // creates CampaignFileAction (0xce58), scorecard-criteria/set creates ScorecardSaveAction
        // (0xce5b), and job-question/set creates SaveJobQuestions (0xce5d).
        handler.putRoute("api/hrm/recruitment/job-description/set",new JobDescriptionSetFactory());
        handler.putRoute("api/hrm/recruitment/job-description/get",new JobDescriptionGetFactory());
        handler.putRoute("api/hrm/recruitment/scorecard-criteria/set",new ScorecardCriteriaSetFactory());
        handler.putRoute("api/hrm/recruitment/job-question/set",new JobQuestionSetFactory());
        // query, insert, update-info and change-status create the tasks bound to 0xce4d through
        // 0xce50 in that order; update-detail creates CvDetailQueryApi (0xce54).
        handler.putRoute("api/hrm/recruitment/hire-platform/query",new HirePlatformQueryFactory());
        handler.putRoute("api/hrm/recruitment/hire-platform/insert",new HirePlatformInsertFactory());
        handler.putRoute("api/hrm/recruitment/hire-platform/update-info",new HirePlatformUpdateInfoFactory());
        handler.putRoute("api/hrm/recruitment/hire-platform/update-detail",new HirePlatformUpdateDetailFactory());
        handler.putRoute("api/hrm/recruitment/hire-platform/change-status",new HirePlatformChangeStatusFactory());
        handler.putRoute("api/hrm/recruitment/hire-platform/set-attachment",new SaveCvFileFactory());
        handler.putRoute("api/hrm/recruitment/hire-platform/get-attachment",new CampaignFilePathFactory());
        handler.putRoute("api/hrm/recruitment/hire-platform/review",new CvFileInfoFactory());

        //cv
        handler.putRoute("api/hrm/recruitment/cv/download",new CampaignSettingsFactory());
        handler.putRoute("api/hrm/recruitment/cv/list-infomations",new CampaignListFactory());
        handler.putRoute("api/hrm/recruitment/cv/update-base-info",new CampaignDetailFactory());
        handler.putRoute("api/hrm/recruitment/cv/interview/set-recruiter",new CampaignStatsFactory());
        handler.putRoute("api/hrm/recruitment/cv/interview/review-salary",new CampaignUpdateFactory());
        handler.putRoute("api/hrm/recruitment/cv/interview/screening",new CampaignDeleteFactory());
        handler.putRoute("api/hrm/recruitment/cv/interview/schedule",new CampaignSearchFactory());
        handler.putRoute("api/hrm/recruitment/cv/interview/set-result",new CampaignExportFactory());

        handler.putRoute("api/hrm/recruitment/cv/scorecard-get",new CampaignHistoryFactory());
        handler.putRoute("api/hrm/recruitment/cv/scorecard-set",new CampaignClosureFactory());
        handler.putRoute("api/hrm/recruitment/cv/get-token-update",new CampaignNotifyFactory());
        handler.putRoute("api/hrm/recruitment/cv/set-result",new CampaignArchiveFactory());

        // Numeric routes take a code, the group label and the API class; the codes are not
        // contiguous, for example 0xce42 is followed by 0xce4a.
        handler.addClassRoute(0xce40, "Hrm Recruitment : tuyển dụng", GetCampaignStatus.class);
        handler.addClassRoute(0xce41, "Hrm Recruitment : tuyển dụng", GetVersionDetail.class);
        handler.addClassRoute(0xce42, "Hrm Recruitment : tuyển dụng", GetCampaignsByIds.class);
        // For these routes the tag lists request field names, and ExtendCampaignApi's list is
        // CreateCampaignApi's with campaignID in front.
        handler.addClassRouteWithTag(0xce4a, "Hrm Recruitment : tuyển dụng", "position,campaignDescription,department,office,monthExperience,needed,gender,salaryType,currency,salaryBegin,salaryEnd,onBoardAt", CreateCampaignApi.class);
        handler.addClassRoute(0xce4b, "Hrm Recruitment : tuyển dụng", UpdateCampaignStatusApi.class);
        handler.addClassRouteWithTag(0xce4c, "Hrm Recruitment : tuyển dụng", "campaignID,position,campaignDescription,department,office,monthExperience,needed,gender,salaryType,currency,salaryBegin,salaryEnd,onBoardAt", ExtendCampaignApi.class);
        handler.addClassRoute(0xce4d, "Hrm Recruitment : tuyển dụng", CampaignDataTask.class);
        // The hire-platform tags likewise differ only by hirePlatformID, which the update task
        // includes.
        handler.addClassRouteWithTag(0xce4e, "Hrm Recruitment : tuyển dụng", "campaignID,platformName,description,platformUrl,cost", HirePlatformCreateTask.class);
        handler.addClassRouteWithTag(0xce4f, "Hrm Recruitment : tuyển dụng", "campaignID,hirePlatformID,platformName,description,platformUrl,cost", HirePlatformCheckTask.class);
        handler.addClassRoute(0xce50, "Hrm Recruitment : tuyển dụng", HirePlatformStatusTask.class);
        handler.addClassRoute(0xce51, "Hrm Recruitment : tuyển dụng", SaveCvFileApi.class);
        handler.addClassRoute(0xce52, "Hrm Recruitment : tuyển dụng", CampaignFileApi.class);
        handler.addClassRoute(0xce53, "Hrm Recruitment : tuyển dụng", CvApprovalApi.class);
        handler.addClassRoute(0xce54, "Hrm Recruitment : tuyển dụng", CvDetailQueryApi.class);
        // Other tags are free-text labels such as DOWNLOAD rather than field lists.
        handler.addClassRouteWithTag(0xce58, "Hrm Recruitment : tuyển dụng", "DOWNLOAD", CampaignFileAction.class);
        handler.addClassRouteWithTag(0xce59, "Hrm Recruitment : tuyển dụng", "Upload file html", CampaignFileWriteAction.class);
        handler.addClassRouteWithTag(0xce5b, "Hrm Recruitment : tuyển dụng", "Tiêu chuẩn chọn ứng viên", ScorecardSaveAction.class);
        handler.addClassRouteWithTag(0xce5d, "Hrm Recruitment : tuyển dụng", "Câu hỏi add-on cho trang apply-cv", SaveJobQuestions.class);
        handler.addClassRoute(0xce5e, "Hrm Recruitment : tuyển dụng", UpdateApprovingStatus.class);
        handler.addClassRoute(0xce68, "Hrm Recruitment : tuyển dụng", SaveInterviewRounds.class);
        handler.addClassRoute(0xce69, "Hrm Recruitment : tuyển dụng", SetPostingExpiry.class);
        handler.addClassRouteWithTag(0xce72, "Hrm Recruitment : tuyển dụng", "Tải file CV", GetCampaignFile.class);
        handler.addClassRoute(0xce73, "Hrm Recruitment : tuyển dụng", ListCandidateRecords.class);
        handler.addClassRoute(0xce7d, "Hrm Recruitment : tuyển dụng", AddCandidateRecord.class);
        handler.addClassRouteWithTag(0xce7e, "Hrm Recruitment : tuyển dụng", "HR phụ trách CV này", SetRecruiterAssignment.class);
        handler.addClassRouteWithTag(0xce81, "Hrm Recruitment : tuyển dụng", "Người duyệt mức lương", SetReviewSalary.class);
        handler.addClassRouteWithTag(0xce82, "Hrm Recruitment : tuyển dụng", "Lọc CV", SetScreeningFlag.class);
        handler.addClassRouteWithTag(0xce84, "Hrm Recruitment : tuyển dụng", "Xếp lịch phỏng vấn", SetInterviewSchedule.class);
        handler.addClassRouteWithTag(0xce85, "Hrm Recruitment : tuyển dụng", "Cập nhật kết quả sau phỏng vấn", SetRoundResult.class);
        handler.addClassRoute(0xce86, "Hrm Recruitment : tuyển dụng", SaveScorecard.class);
        handler.addClassRouteWithTag(0xce87, "Hrm Recruitment : tuyển dụng", "DOWNLOAD",  GetScorecardFile.class);
        handler.addClassRoute(0xce8e, "Hrm Recruitment : tuyển dụng", GetCandidateNote.class);
        handler.addClassRoute(0xce8f, "Hrm Recruitment : tuyển dụng", SetResultStatus.class);
    }

    /**
     * The careers codes reuse HRM values for other classes: 0xce4a is CurrentUserApi here but
     * CreateCampaignApi on the handler, and 0xce54 and 0xce5e also differ.
     */
    public static void registerCareerRoutes(final NullServerSocketClient client){
        // Unlike the other routes here, this one reuses the shared jobsHandler instance instead of
        // a new factory.
        client.putRoute("api/careers/jobs",jobsHandler);
        client.putRoute("api/careers/job-description", new CampaignViewFactory());
        client.putRoute("api/careers/cv/init", new CampaignCvListFactory());
        client.putRoute("api/careers/cv/download-cv", new CampaignCvDownloadFactory());
        client.putRoute("api/careers/cv/apply", new CvUploadFactory());
        client.putRoute("api/careers/cv/answer", new CvDetailFactory());
        client.putRoute("api/careers/cv/remove", new CvStatusFactory());

        client.addClassRoute(0xce4a, "Hrm Recruitment : tuyển dụng", CurrentUserApi.class);
        client.addClassRoute(0xce54, "Hrm Recruitment : tuyển dụng", CvFileApi.class);
        client.addClassRoute(0xce5e, "Hrm Recruitment : tuyển dụng", CvDetailApi.class);
        client.addClassRouteWithTag(0xce5f, "Hrm Recruitment : tuyển dụng", "Download", CvFileLinkApi.class);

        client.addClassRouteWithTag(0xce60, "Hrm Recruitment : tuyển dụng", "Không dùng biến cvID,referenceEmployeeID", ApplyCampaignApi.class);
        client.addClassRoute(0xce61, "Hrm Recruitment : tuyển dụng", AnswerJobQuestionsApi.class);
        client.addClassRoute(0xce62, "Hrm Recruitment : tuyển dụng", CvDeleteApi.class);
    }

    static {
        jobsHandler = new JobsHandlerFactory();
    }
}
