/*
 * Answers with countRecords() - 1, the highest employee record index, as data.
 */
package unnamed;

public class LatestIndexHandler extends BaseHandler {
    @Override
    public final Object provide(AbstractHttpSession session) {
        ApiResult result = new ApiResult(1);
        result.data = employeeDatabase.countRecords() - 1;
        return result;
    }
}
