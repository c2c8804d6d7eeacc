/*
 * Wires the employee, employee-info and contact-master endpoints into an HttpServer in one static
 * call. The two image routes get factory instances whose maxAge is set before they are handed to
 * addRoute. The remaining path routes go through putRoute with a fresh factory each. A set of
 * handler classes is then registered by numeric code, a group tag and an access tag.
 */
package unnamed;

public final class ApiRoutes {
    public static void registerRoutes(HttpServer server) {
        DefaultActionFactory2  filter
                = new DefaultActionFactory2();
        // 604800 is 7 × 24 × 3600 seconds.
        filter.maxAge = 604800; // one week
        server.addRoute("global/employee/avatar", filter);

        // A separate instance from the avatar factory, so changing one maxAge does not affect the
        // other route.
        HandlerFactory filter2
                = new HandlerFactory();
        filter2.maxAge = 604800;
        server.addRoute("global/employee/icon", filter2);

        server.putRoute("global/api/employee/size"       , new MainCommandFactory());
        server.putRoute("global/api/employee-data"       , new EmployeeDataFactory());
        server.putRoute("global/api/employee-info"       , new EmployeeInfoFactory());
        server.putRoute("global/api/employee-info/first-sync"          , new BlockInfoFactory() );
        server.putRoute("global/api/employee-info/sync"                , new VersionBlocksHandlerFactory() );
        server.putRoute("global/api/employee-info/sync-employeeInfo"  , new VersionEmployeesActionFactory() );
        server.putRoute("global/api/employee-info/latest"          , new ApiFactory() );
        server.putRoute("global/contact-master"          , new ContactSaveHandlerFactory() );
        server.putRoute("global/contact-master/list"     , new DefaultActionFactory() );
        server.putRoute("global/contact-master/clear"    , new HomeApiFactory() );

        // The codes are not consecutive: 99000, 99003 to 99006, 99008 and 99080 are the only
        // values used.
        server.addClassRouteWithTag(99000, "Common", "All", LatestIndexHandler.class);
        // Unlike its neighbours, this code carries a list of named roles instead of "All" as its
        // access tag.
        server.addClassRouteWithTag(99003, "Common", "P0_Hrm_Master - P1_Hrm_ShiftManager - P10_Fa_Master - P12_Fa_PayrollClerk", ListEmployeeHandler.class);
        server.addClassRouteWithTag(99004, "Common", "All", EmployeeInfoHandler.class);
        server.addClassRouteWithTag(99005, "Common", "All", BlockInfoHandler.class);
        server.addClassRouteWithTag(99006, "Common", "All", VersionBlocksHandler.class);
        server.addClassRouteWithTag(99008, "Common", "All", EmployeeCountHandler.class);

        server.addClassRouteWithTag(99080, "Common", "All", ContactSaveHandler.class);
    }
}
