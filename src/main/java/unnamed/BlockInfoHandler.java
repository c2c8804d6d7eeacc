package unnamed;

import java.util.HashMap;

public class BlockInfoHandler extends BaseHandler {

    @Override
    public final Object provide(AbstractHttpSession session) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("start", (long) ((EmployeeRecordFile) recordFile).recordCount);
        result.put("end", recordFile.countRecords() - 1);
        result.put("version", recordFile.versions.currentVersion);

        ApiResult response = new ApiResult(1);
        response.data = result;
        return response;
    }
}
