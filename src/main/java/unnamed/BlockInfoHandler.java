/*
 * Reports the employee record range and version counter: start is recordCount, end is one below
 * countRecords(), and version is versionFile.count, wrapped in an ApiResult with code 1.
 */
package unnamed;

import java.util.HashMap;

public class BlockInfoHandler extends BaseHandler {

    @Override
    public final Object provide(AbstractHttpSession session) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("start", (long) employeeDatabase.recordCount);
        result.put("end", employeeDatabase.countRecords() - 1);
        result.put("version", employeeDatabase.versionFile.count);

        ApiResult response = new ApiResult(1);
        response.data = result;
        return response;
    }
}
