/*
 * Returns the employee profiles listed on the page stored for the requested version, with the
 * page's end value as the message.
 */
package unnamed;

public class VersionBlocksHandler extends BaseHandler {
    public int version;

    @Override
    public final Object provide(AbstractHttpSession session) {
        IntPage tempPage = employeeDatabase.versionFile.read(version);
        // A null or empty page still answers with code 1 and the end value, but no records.
        if (tempPage.values == null || tempPage.values.length == 0) {
            ApiResult result = new ApiResult(1, "" + tempPage.end);
            return result;
        }

        EmployeeRecord[] records = new EmployeeRecord[tempPage.values.length];
        for (int i = 0; i < records.length; i++) {
            records[i] = new EmployeeRecord();
            employeeDatabase.loadProfile(
                    tempPage.values[i], records[i]);
        }
        ApiResult result = new ApiResult(1, "" + tempPage.end, records);
        return result;
    }
}
