package unnamed;

/**
 * Payroll and attendance-pay work on the employee records; the caller needs a payroll permission.
 */
public abstract class AbstractCounterTask extends TokenAuthenticator {

	@Override
	public final long[] getAllowedIds() {
		return permissionMasks.payrollPermissions;
	}
}
