package unnamed;

public class GetClientIps extends ServiceHolder {
    @Override
    public long[] getAllowedIds() {
        return null;
    }

    @Override
    public Object onAuthorized(EmployeeRecord emp, AbstractHttpSession sc) {
        ApiResult result = new ApiResult(1);
        result.data = serviceHolder.clientIps;
        return result;
    }

}
