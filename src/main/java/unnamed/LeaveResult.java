/*
 * count holds the year's total records; leaves holds the selected ones.
 */
package unnamed;

import java.util.ArrayList;

public final class LeaveResult
{
    public int count;
    public ArrayList leaves = new ArrayList();
}
