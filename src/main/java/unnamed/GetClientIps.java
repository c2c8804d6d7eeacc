/*
 * Returns the current IP whitelist records in a success result. getAllowedIds here returns null.
 */
package unnamed;

public class GetClientIps extends ServiceHolder {
    @Override
    public long[] getAllowedIds() {
        return null;
    }

    @Override
    public Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession sc) {
        ApiResult result = new ApiResult(1);
        result.data = ipWhitelist.ipRecords;
        return result;
    }

}
