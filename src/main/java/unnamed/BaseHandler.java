/*
 * Holds the static state every handler reads: the shared cipher and codec singletons, the database
 * and store references, the configuration, and a set of ready-made ApiResult replies. Handlers
 * return these constants directly when a reply needs no payload. They build a fresh ApiResult(1)
 * when they attach data, because every request shares the same constant objects.
 */
package unnamed;

public abstract class BaseHandler extends Provider {
	/**
	 * Obtained once when the class loads and shared by all handlers, for example to turn an
	 * employee ID into its reference value in the login reply.
	 */
	public static final CipherTable cipherTable = CipherTable.getInstance();
	public static final IdPairCodec idPairCodec = IdPairCodec.getInstance();
	/**
	 * A single shared monitor object; nothing in this class synchronizes on it.
	 */
	public static final Object lock = new Object();

	/**
	 * These static references are not final and nothing here assigns them, so they stay null until
	 * something sets them. Any handler that reads one before then throws a NullPointerException.
	 */
	public static SystemAccountDatabase systemAccountDatabase;
	public static AppleDatabase appleDatabase;
	public static FacebookDatabase facebookDatabase;
	public static GoogleDatabase googleDatabase;

	public static AppConfig appConfig;
	public static PermissionMasks permissionMasks;
	public static ResourceCache resourceCache;
	public static DeviceDatabase deviceDatabase;
	public static UserDataDatabase userDataDatabase;
	public static StringStore stringStore;
	public static DateTimeUtil dateTimeUtil;

	public static EmployeeDatabase employeeDatabase;
	public static EmployeeAccountStore employeeAccountStore;
	public static SessionManager sessionManager;
	/**
	 * Code 1 marks success. Every failure constant below uses -1, except ACCOUNTING_PERIOD_CLOSING
	 * (-89) and TOKEN_TIMEOUT (-99), whose distinct codes let a client tell those cases apart
	 * without reading the message. Each constant is one shared instance, so setting its data field
	 * would change the reply sent to every request that returns it.
	 */
	public static final ApiResult SUCCESS = new ApiResult(1);
	public static final ApiResult FAIL = new ApiResult(-1, "Fail");
	public static final ApiResult FAILURE = new ApiResult(-1, "Failure");
	public static final ApiResult OUT_OF_SIZE = new ApiResult(-1, "Out of size");
	public static final ApiResult WRONG = new ApiResult(-1, "Wrong");
	public static final ApiResult ERROR = new ApiResult(-1, "Error");
	public static final ApiResult ONLY_EMPLOYEE = new ApiResult(-1, "Only employee");
	public static final ApiResult INVALID = new ApiResult(-1, "Invalid");
	public static final ApiResult TIMEOUT = new ApiResult(-1, "Timeout");
	public static final ApiResult EXPIRED = new ApiResult(-1, "Expired");
	public static final ApiResult PERMISSION_DENIED = new ApiResult(-1, "Permission denied");
	public static final ApiResult DISABLED = new ApiResult(-1, "disabled");
	public static final ApiResult UNAUTHORIZED = new ApiResult(-1, "unauthorized");

	public static final ApiResult EMPLOYEE_RESIGNED = new ApiResult(-1, "Employee resigned");
	public static final ApiResult ZERO = new ApiResult(-1, "Zero");
	public static final ApiResult LOCK = new ApiResult(-1, "Lock");
	public static final ApiResult EXISTED = new ApiResult(-1, "Existed");
	public static final ApiResult NOT_EXIST = new ApiResult(-1, "NotExist");
	public static final ApiResult NOT_FOUND = new ApiResult(-1, "Not Found");
	public static final ApiResult TOKEN_NULL = new ApiResult(-1, "Token is null");
	public static final ApiResult NULL_VALUE = new ApiResult(-1, "Null");
	public static final ApiResult EXCEPTION = new ApiResult(-1, "Exception");
	/**
	 * Its distinct code -89 separates it from the generic -1 failures.
	 */
	public static final ApiResult ACCOUNTING_PERIOD_CLOSING = new ApiResult(-89, "Accounting Period Closing Time");
	/**
	 * Its distinct code -99 separates token problems from the generic -1 failures.
	 */
	public static final ApiResult TOKEN_TIMEOUT = new ApiResult(-99, "Token timeout or error");
	public static final ApiResult RATE_LIMITED = new ApiResult(-1, "Too many requests, try again later");
	public static final ApiResult NO_BALANCE = new ApiResult(-1, "No leave balance");
	public static final ApiResult NO_ATTACHMENT = new ApiResult(-1, "No attachment");

}
