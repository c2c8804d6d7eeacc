/*
 * Holds one 13-byte borrow entry that BorrowStore reads back from an employee's borrow file.
 */
package unnamed;

public final class BorrowRecord {
    public int borrowID;
    public byte state;
    public int equipmentID;
    public long time;
}
