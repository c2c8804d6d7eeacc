/*
 * Holds one history query result: the file's total slot count and the HistoryRecords selected.
 */
package unnamed;

import java.util.ArrayList;

public final class HistoryList {
    public int countHistory;
    public ArrayList listHistory = new ArrayList();
}
