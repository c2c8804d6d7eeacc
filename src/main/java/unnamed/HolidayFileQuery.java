/*
 * Returns the holiday File that ShiftPaths names for timeOfYear, which prepare presets to now.
 * When that file does not exist, it returns an empty Holiday array instead.
 */
package unnamed;

import java.io.File;

public class HolidayFileQuery extends ApiServiceHolder {
    public long timeOfYear;

    @Override
    public final void prepare(AbstractHttpSession s){
        timeOfYear = System.currentTimeMillis();
    }

    @Override
    public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession s) {
        var f = new File(shiftPaths.holidayPath(timeOfYear));
        if (f.exists()){
            return new File(shiftPaths.holidayPath(timeOfYear));
        }
        else {
            return new Holiday[0];
        }
    }
}
