package unnamed;

public final class LeaveRoutes {
    /**
     * Leave requests, their review and approval, and the allowances they are booked against.
     * The four review routes write the reply and comment into one reviewer slot each
     * (LeaveDatabase.review: 0 CEO, 1 HRM, 2 leader, 3 manager).
     */
    public static void registerRoutes(NullServerSocketHandler server) {
        server.putRoute("api/hrm/leave/employee/request", new LeaveRequestFactory());
        server.putRoute("api/hrm/leave/employee/request-with-attachment", new TakeLeaveWithUploadFactory());
        server.putRoute("api/hrm/leave/employee/attachment/set", new LeaveAttachUploadFactory());
        server.putRoute("api/hrm/leave/employee/attachment/get", new LeaveFileFactory());
        server.putRoute("api/hrm/leave/employee/update", new UpdateLeaveFactory());
        server.putRoute("api/hrm/leave/employee/set-status", new LeaveStatusFactory());
        server.putRoute("api/hrm/leave/employee/summary", new LeaveSummaryFactory());
        server.putRoute("api/hrm/leave/query", new LeaveListFactory());
        server.putRoute("api/hrm/leave/update", new LeaveCreateFactory());
        server.putRoute("api/hrm/leave/set-status", new LeaveReviewFactory());
        server.putRoute("api/hrm/leave/approve", new LeaveApprovalFactory());
        server.putRoute("api/hrm/leave/review/ceo", new LeaveRejectFactory());
        server.putRoute("api/hrm/leave/review/hrm", new LeaveAcceptFactory());
        server.putRoute("api/hrm/leave/review/leader", new LeaveCancelFactory());
        server.putRoute("api/hrm/leave/review/manager", new LeaveCommentFactory());
        server.putRoute("api/hrm/leave/allowance/query", new ListEmployeeAllowanceFactory());
        server.putRoute("api/hrm/leave/allowance/set-employee", new SetEmployeeAllowanceFactory());
        server.putRoute("api/hrm/leave/allowance/set-default", new SetGlobalAllowanceFactory());
        server.putRoute("api/hrm/leave/allowance/set-all", new SetAllowanceFactory());
    }
}
