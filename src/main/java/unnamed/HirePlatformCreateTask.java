/*
 * Appends a new hire platform record to its campaign's fixed-width file and returns the filled
 * platform. After the campaign index check, server-side fields are reset. Under
 * hirePlatformStore.lock the record slot is picked from the file length and the fields are written
 * in a fixed order, with strings stored as IDs from HirePlatform.stringTable. Finally
 * campaignStore's platform count is set to the new ID plus one. prepare presets a platform for
 * campaign 1 with one of three fixed field sets.
 */
package unnamed;

import java.io.RandomAccessFile;
import java.util.concurrent.ThreadLocalRandom;

public class HirePlatformCreateTask extends SecondaryKeyTable {

    public HirePlatform hirePlatform;

    @Override
    public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession session) {
        if (hirePlatform == null || hirePlatform.campaignID < 0 || campaignStore.countRecords() <= hirePlatform.campaignID) {
            return INVALID;
        }

        hirePlatform.createAt = System.currentTimeMillis();
        hirePlatform.createBy = employee == null ? Integer.MAX_VALUE : employee.employeeID;
        hirePlatform.approvingStatus = 0;
        hirePlatform.approvingEmployee = 0;
        hirePlatform.hirePlatformID = -1;

        // Ghi thêm platform vào cuối file của chiến dịch, mỗi bản ghi dài 87 byte
        synchronized (hirePlatformStore.lock) {
            // Holding the lock from the length read through the last write keeps two callers of
            // this method from taking the same slot.
            try (RandomAccessFile file = new RandomAccessFile(hirePlatformStore.paths.getHireFile(hirePlatform.campaignID), "rw")) {
                // The ID is the number of whole 87-byte records: a 174-byte file gives ID 2,
                // written at offset 174; a partial trailing record is rounded down and
                // overwritten.
                hirePlatform.hirePlatformID = (int) (file.length() / 87L);
                file.seek(hirePlatform.hirePlatformID * 87);
                hirePlatform.createAt = System.currentTimeMillis();
                hirePlatform.status = 1;
                hirePlatform.totalCV = 0;
                hirePlatform.approvingStatus = 0;
                hirePlatform.approvingEmployee = 0;
                hirePlatform.approvingTime = 0L;
                // These writes total 87 bytes (1+4+8+4+1+4+8+8+8+8+8+1+8+8+8); adding or resizing
                // a field means changing 87 in both the ID and the seek lines.
                file.writeByte(hirePlatform.status);
                file.writeInt(hirePlatform.createBy);
                file.writeLong(hirePlatform.createAt);
                file.writeInt(hirePlatform.totalCV);
                file.writeByte(hirePlatform.approvingStatus);
                file.writeInt(hirePlatform.approvingEmployee);
                file.writeLong(hirePlatform.approvingTime);
                // Strings are written as 8-byte stringTable IDs rather than inline, which keeps
                // every record the same length.
                file.writeLong(HirePlatform.stringTable.getOrCreateId(hirePlatform.platformName));
                file.writeLong(HirePlatform.stringTable.getOrCreateId(hirePlatform.platformUrl));
                file.writeLong(HirePlatform.stringTable.getOrCreateId(hirePlatform.description));
                file.writeDouble(hirePlatform.cost);
                file.writeBoolean(hirePlatform.hasAttachment);
                file.writeLong(hirePlatform.timeBegin);
                file.writeLong(hirePlatform.timeEnd);
                file.writeLong(HirePlatform.stringTable.getOrCreateId(hirePlatform.urlDetail));
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the ID goes back to -1 and INVALID is returned, leaving the
                // campaign's platform count untouched.
                hirePlatform.hirePlatformID = -1;
                return INVALID;
            }
        }
        if (hirePlatform.hirePlatformID != -1) {
            // The count becomes ID plus one, so ID 2 sets the campaign's count to 3.
            campaignStore.setPlatformCount(hirePlatform.campaignID, hirePlatform.hirePlatformID + 1);
        }

        ApiResult result = new ApiResult(1);
        result.data = hirePlatform;
        return result;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        hirePlatform = new HirePlatform();
        hirePlatform.campaignID = 1;
        // As in the check task, negative nextInt values give -1 or -2 here and fall to default.
        switch (ThreadLocalRandom.current().nextInt() % 3) {
            case 1:
                hirePlatform.platformName = "Vietnamworks";
                hirePlatform.platformUrl = "https://vietnamworks.com/";
                hirePlatform.description = "Có người quen";
                hirePlatform.cost = 3_000_000;
                break;
            case 2:
                hirePlatform.platformName = "ITviec";
                hirePlatform.platformUrl = "https://itviec.com/";
                hirePlatform.description = "500K";
                hirePlatform.cost = 2_500_000;
                break;
            default:
                hirePlatform.platformName = "Careerviet";
                hirePlatform.platformUrl = "careerviet.vn";
                hirePlatform.description = "ok";
                hirePlatform.cost = 3_000_000;
                break;
        }
    }
}
