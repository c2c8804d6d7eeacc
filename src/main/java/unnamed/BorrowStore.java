/*
 * Keeps each employee's borrow entries as 13-byte fixed records (1-byte state, 4-byte equipment
 * ID, 8-byte time) in a file whose path comes from EmployeeDatabase.equipmentDirectory. addBorrow
 * appends one record and getBorrows reads every whole record back. Both methods take the same lock
 * object, so within one instance a read and an append never interleave. getInstance hands out one
 * lazily created shared store.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;

public final class BorrowStore {
    Object lock = new Object();
    EmployeeDatabase employeeDatabase = EmployeeDatabase.getInstance();

    private static BorrowStore instance = null;

    public final BorrowRecord[] getBorrows(int employeeID) {
        BorrowRecord[] borrows = null;
        String employeePath = this.employeeDatabase.equipmentDirectory(employeeID);

        // Returns null, not an empty array, when the employee has no borrow file yet.
        if (!new File(employeePath).exists()) {
            return borrows;
        }

        synchronized (this.lock) {
            try (RandomAccessFile FL = new RandomAccessFile(this.employeeDatabase.equipmentDirectory(employeeID), "rw")) {
                // A partial trailing record is ignored: a 30-byte file gives 30 / 13 = 2 records.
                // borrowID is just the record's position in the file.
                int count = (int)(FL.length() / 13L);
                borrows = new BorrowRecord[count];

                for(int index = 0; index < count; ++index) {
                    borrows[index] = new BorrowRecord();
                    borrows[index].borrowID = index;
                    borrows[index].state = FL.readByte();
                    borrows[index].equipmentID = FL.readInt();
                    borrows[index].time = FL.readLong();
                }

                return borrows;
            } catch (Exception e) {
                ErrorTracker.recordThrowable("EquipmentLib", "getMyBorrow", e);
                return null;
            }
        }
    }

    public final void addBorrow(int employeeID, int equipmentID) {
        if (employeeID <= 0) {
            return;
        }

        ByteWriter writer;
        (writer = new ByteWriter(0)).writeByte((byte) 2);    //1
        writer.writeInt(equipmentID);             //4
        writer.writeLong(System.currentTimeMillis()); //8

        synchronized (this.lock) {
            try (RandomAccessFile FL = new RandomAccessFile(this.employeeDatabase.equipmentDirectory(employeeID), "rw")) {
                // Seeks to the last whole-record boundary, so a partial tail is overwritten: a
                // 30-byte file seeks to 26.
                FL.seek(FL.length() / 13L * 13L);
                FL.write(writer.buffer);
            } catch (Exception e) {
                ErrorTracker.recordThrowable("EquipmentLib", "removeEquipment", e);
            }

        }
    }

    /**
     * Synchronized so that concurrent first calls still create only one store.
     */
    public static final synchronized BorrowStore getInstance() {
        if (instance == null) {
            instance = new BorrowStore();
        }

        return instance;
    }
}
