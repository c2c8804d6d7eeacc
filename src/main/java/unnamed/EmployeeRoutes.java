package unnamed;

public final class EmployeeRoutes {
    public static void registerRoutes(NullServerSocketHandler server) {
        server.putRoute("api/hrm/employee/first-sync", new StatusQueryActionFactory());
        server.putRoute("api/hrm/employee/sync", new VersionEmployeesActionFactory());
        server.putRoute("api/hrm/employee/query", new EmployeeListActionFactory());
        server.putRoute("api/hrm/employee/create", new LoginActionFactory());
        server.putRoute("api/hrm/employee/update-info", new AddEmployeeActionFactory());
        server.putRoute("api/hrm/employee/reference-code", new EmployeeIdActionFactory());
        server.putRoute("api/hrm/employee/set-login", new LoginCredentialsTaskFactory());
        server.putRoute("api/hrm/employee/device/gen", new EmployeeRegisterLookupTaskFactory());
        server.putRoute("api/hrm/employee/device/register", new RegisterLoginTaskFactory());
        server.putRoute("api/hrm/employee/device/get", new EmployeeDataQueryTaskFactory());
        server.putRoute("api/hrm/employee/device/set", new RegisterUpdateTaskFactory());
        server.putRoute("api/hrm/employee/payout-method/set", new PayoutMethodSaveActionFactory());
        server.putRoute("api/hrm/employee/payout-method/get", new EmployeeFileLocatorFactory());
        server.putRoute("api/hrm/employee/avatar/set", new EmployeeAvatarWriteTaskFactory());
        server.putRoute("api/hrm/employee/profile/set", new EmployeeFileWriteTaskFactory());
        server.putRoute("api/hrm/employee/profile/get", new EmployeeFileGetActionFactory());
        server.putRoute("api/hrm/employee/attachment/set", new EmployeeFileWriteTask2Factory());
        server.putRoute("api/hrm/employee/attachment/get", new EmployeeFileUrlTaskFactory());
        server.putRoute("api/hrm/employee/profile-file/set", new CacheFileWriteTaskFactory());
        server.putRoute("api/hrm/employee/profile-file/get", new CreateCacheFileTaskFactory());
    }
}
