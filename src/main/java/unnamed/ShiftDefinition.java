/*
 * Shift template with a name, display color, maxEarly and maxLate limits, and one ShiftPeriod
 * array per weekday.
 */
package unnamed;

public class ShiftDefinition {
    public String shiftName;
    public String color;
    public int maxEarly;
    public int maxLate;

    public ShiftPeriod[] listMonday;
    public ShiftPeriod[] listTuesday;
    public ShiftPeriod[] listWednesday;

    public ShiftPeriod[] listThursday;
    public ShiftPeriod[] listFriday;
    public ShiftPeriod[] listSaturday;

    public ShiftPeriod[] listSunday;
}
