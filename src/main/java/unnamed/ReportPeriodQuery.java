package unnamed;

/**
 * Reads the accounting-period closing time that ClosePeriodTask sets; any employee may read it.
 */
public class ReportPeriodQuery extends TokenAuthenticator {

    @Override
    public final long[] getAllowedIds() {
        return null;
    }

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        ApiResult result = new ApiResult(1);
        result.data = appConfig.accountingPeriodClosingTime;
        return result;
    }
}
