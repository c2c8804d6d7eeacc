/*
 * Logs an employee in. It checks the username and password, then the device identifier, and
 * returns a map holding the employee record, an optional session token, configuration values and
 * home-screen content. Password failure replies with code -1 and device failure with -2, so a
 * client can tell them apart.
 */
package unnamed;

import java.util.HashMap;

public class LoginHandler extends BaseHandler {
	/**
	 * Static and read at reply time for dialogs, announcements and documents. It must be set
	 * before any login, or building the reply throws a NullPointerException.
	 */
	public static HomeContentStore homeContentStore;
	public long loginIdentifier;
	public String username, password;

	@Override
	public final Object provide(AbstractHttpSession session) {
		int employeeID;
		// checkPassword returns the employee ID; any value of 0 or less means the credentials were
		// rejected.
		if ((employeeID = employeeAccountStore.checkPassword(username, password)) <= 0) {
			return new ApiResult(-1, "Username or password invalid");
		}
		EmployeeRecord2 employee;
		// The employee is loaded only if loginIdentifier matches one of their devices; null means
		// the device is unknown.
		if ((employee = employeeDatabase.loadEmployeeByDevice(employeeID, loginIdentifier)) == null) {
			return new ApiResult(-2, "identifier invalid!");
		}
		var data = new HashMap<String, Object>();
		// A token is issued only for a status above 0. Its lifetime is 12 * 60 * 60 * 1000 =
		// 43,200,000 ms, which is twelve hours.
		if (employee.status > 0) {
			data.put("token-employee", AbstractEmployeeTokenHandler.tokenService.encodeToken(employee, 12 * 60 * 60 * 1000L));
		}
		data.put("data", employee);
		data.put("referenceEmployeeID", cipherTable.decodeInt(employee.employeeID));
		data.put("public-domain", appConfig.publicDomain);
		data.put("private-domain", appConfig.privateDomain);
		data.put("currency-code", appConfig.currencyCode);
		data.put("language-default", appConfig.languageDefault);
		data.put("time-format", appConfig.timeFormat);
		data.put("time-zone", ResourceCache.getSystemInfo());
		data.put("accountingPeriodClosingTime", appConfig.accountingPeriodClosingTime);
		data.put("alert", ResourceCache.getAlertInfo());
		data.put("viewChat", appConfig.viewChat);
		data.put("modals", homeContentStore.dialogs);
		data.put("announcements", homeContentStore.announcements);
		data.put("documents", homeContentStore.documents);
		var apiResult = new ApiResult(1);
		apiResult.data = data;
		return apiResult;
	}

	/**
	 * Overwrites username and password with fixed sample values, replacing anything set before
	 * this call.
	 */
	@Override
	public final void prepare(AbstractHttpSession session) {
		username = "sampleuser";
		password = "123";
	}
}
