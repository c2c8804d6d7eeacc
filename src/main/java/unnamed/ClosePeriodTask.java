package unnamed;

/**
 * Sets the accounting-period closing time (ms) and saves the config. Expense and transaction
 * writes dated before it are refused; LoginHandler and ReportPeriodQuery return it.
 */
public class ClosePeriodTask extends TokenAuthenticator {
    public long accountingPeriodClosingTime;

    @Override
    public final long[] getAllowedIds() {
        return permissionMasks.permissionSetA;
    }

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if (this.accountingPeriodClosingTime < 0) {
            return INVALID;
        }
        appConfig.accountingPeriodClosingTime = this.accountingPeriodClosingTime;
        appConfig.save();
        ApiResult result = new ApiResult(1);
        result.data = appConfig.accountingPeriodClosingTime;
        return result;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        this.accountingPeriodClosingTime = System.currentTimeMillis();
    }
}
