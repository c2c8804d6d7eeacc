/*
 * Returns up to numberGet employee profiles, newest first, from recordCount through countRecords()
 * - 1.
 */
package unnamed;

public class EmployeeCountHandler extends BaseHandler {
    public int numberGet;

    @Override
    public final Object provide(AbstractHttpSession session) {
        if (numberGet <= 0) {
            return NULL_VALUE;
        }

        int start = employeeDatabase.recordCount,
                end = (int) employeeDatabase.countRecords() - 1;
        // Caps the count at the range size: with recordCount 10 and countRecords 20 the range is
        // 10..19, so 15 becomes 10 and indexes 19 down to 10 load.
        if (numberGet > end - start + 1) {
            numberGet = end - start + 1;
        }

        EmployeeRecord[] records = new EmployeeRecord[numberGet];
        for (int i = 0; i < numberGet; i++) {
            records[i] = new EmployeeRecord();
            employeeDatabase.loadProfile(end - i, records[i]);
        }

        ApiResult response = new ApiResult(1);
        response.data = records;
        return response;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        // Defaults to the whole range.
        this.numberGet = (int)(employeeDatabase.countRecords() - employeeDatabase.recordCount);
    }

}
