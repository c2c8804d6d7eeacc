/*
 * One period of a shift: begin and end times, salary coefficient, bonus and a break window.
 */
package unnamed;

public class ShiftPeriod {
    public long timeBegin;
    public long timeEnd;

    public double coefficientsSalary;
    public double bonus;

    public long breakTimeBegin;
    public long breakTimeEnd;

    public ShiftPeriod() {}

    public ShiftPeriod(long begin, long end) {
        timeBegin = begin;
        timeEnd = end;
    }
}
