/*
 * Holiday entry; HolidayStore reads arrays of these from JSON, one file per year.
 */
package unnamed;

public class Holiday {
    public String name;
    public String color;
    public long timeBegin;
    public long timeEnd;
}
