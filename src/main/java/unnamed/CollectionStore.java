/*
 * Persists collection records as fixed 89-byte slots in one file, record N starting at byte N *
 * 89, with text fields kept as long handles from the shared string store. Creation writes a
 * 16-byte header and then the body from offset 32, leaving the two signing fields to their own
 * setters. Each public write method logs the record ID in a version file, which
 * loadCollectionsWithVersion reads to return changed records. One shared instance is built lazily
 * by getInstance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 工程权责发生制记录及关联的方法
 */
public final class CollectionStore extends StoreHolder {
    private ReceivablePaths paths;
    /**
     * Log of changed record IDs, appended to by every write method; loadCollectionsWithVersion
     * reads it from a caller-supplied position.
     */
    public IntFileStore versions;

    // 类的唯一实例
    private static CollectionStore instance;

    /**
     * 私有的构造函数，使用依赖注入
     */
    private CollectionStore(ReceivablePaths paths) {
        this.paths = paths;
        // The 89 given to open and setSize must equal the field widths read in readCollection:
        // 4+4+8+8+8+4+8+1+4+8+8+8+8+8 = 89.
        open(89, this.paths.collectionPath());
        setSize(89);
        versions = new IntFileStore(this.paths.collectionPath() + ".version");
    }

    /**
     * 读取成本权责发生制记录
     */
    public final CollectionRecord readCollection(int ID) {
        byte[] buffer = new byte[89];
        // Field offsets within the slot: receivableID 0, createBy 4, createAt 8, signingTimeout
        // 16, signingTime 24, updateBy 32, updateAt 36, status 44, linkTransactionID 45, then
        // name, description, targetAmount, currencyCode and dueDate from 49 in 8-byte steps.
        readBytesInto(ID * 89, buffer);

        ByteReader reader = new ByteReader(buffer, buffer.length, (byte) 0);
        CollectionRecord collection = new CollectionRecord();
        collection.receivableID = reader.readInt();
        collection.createBy = reader.readInt();
        collection.createAt = reader.readLong();
        collection.signingTimeout = reader.readLong();
        collection.signingTime = reader.readLong();
        collection.updateBy = reader.readInt();
        collection.updateAt = reader.readLong();
        collection.status = reader.readByte();
        collection.linkTransactionID = reader.readInt();

        try {
            // The handle is read before lookup runs, so a failed lookup leaves this field null
            // without shifting the fields read after it.
            collection.collectionName = stringStore.lookup(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            collection.collectionDescription = stringStore.lookup(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        collection.targetAmount = reader.readDouble();

        try {
            collection.currencyCode = stringStore.lookup(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        collection.dueDate = reader.readLong();
        collection.collectionID = ID;

        return collection;
    }

    /**
     * 创建成本权责发生制记录
     */
    public final int createCollection(int receivableID, int operatorID, String collectionName, String collectionDescription, double targetValue, String currencyCode, long dueDate) {

        // The next ID is the current record count; the header holds receivableID, operatorID and
        // the creation time.
        int collectionID = (int) this.countRecords();
        this.writeWith(collectionID * 89, new IdTimestampRecord(receivableID, operatorID));

        // New records get status 1 and no linked transaction; writeCollection fills bytes 32 to
        // 88, leaving bytes 16 to 31 to the signing setters.
        this.writeCollection(collectionID, operatorID, (byte) 1, 0, collectionName, collectionDescription, targetValue, currencyCode, dueDate);

        return collectionID;
    }

    /**
     * 写入成本权责发生制记录
     */
    public final void writeCollection(int collectionID, int updateBy, byte status, int linkTransactionID, String collectionName, String collectionDescription, double targetValue, String currencyCode, long dueDate) {

        ByteWriter writer = new ByteWriter(0);
        writer.writeInt(updateBy);
        writer.writeLong(System.currentTimeMillis());
        writer.writeByte(status);
        writer.writeInt(linkTransactionID);
        writer.writeLong(stringStore.intern(collectionName));
        writer.writeLong(stringStore.intern(collectionDescription));
        writer.writeDouble(targetValue);
        writer.writeLong(stringStore.intern(currencyCode));
        writer.writeLong(dueDate);
        versions.append(collectionID);

        // The body starts just past the header and the two signing longs, e.g. record 2 is written
        // from byte 2 * 89 + 32 = 210.
        writeBytesAt(collectionID * 89 + 32, writer.buffer);

    }

    /**
     * 读取签约时间限制
     */
    public final long readSigningTimeout(int ID) {
        return readLongAt(ID * 89 + 16);
    }

    /**
     * 设置签约时间限制
     */
    public final void setSigningTimeout(int ID, long signingTimeout) {
        versions.append(ID);
        writeLongAt(ID * 89 + 16, signingTimeout);
    }

    /**
     * 设置签约时间
     */
    public final void setSigningTime(int ID, long signingTime) {
        versions.append(ID);
        writeLongAt(ID * 89 + 24, signingTime);
    }

    /**
     * 根据版本从工程权责发生制表中加载记录
     *
     * @param lastUpdatedVersion 上一次更新的版本号。加载器每次加载后会传递其值，用于下一次调用时，当作下次获取的起始版本。
     * @return 一个映射，包含两个键：
     * - "data": 包含成本权责发生制记录的集合
     * - "version": 用于下次调用时的起始版本（也就是当前版本的末尾）
     */
    public final HashMap loadCollectionsWithVersion(int lastUpdatedVersion) {
        HashMap result = new HashMap();
        IntPage fetchResult = versions.read(lastUpdatedVersion);

        // With no logged IDs the map holds only the version, fetchResult.end, so the caller can
        // still resume from it; data is absent rather than empty.
        if (!(fetchResult.values == null || fetchResult.values.length == 0)) {
            ArrayList<CollectionRecord> list = new ArrayList<>();
            // An ID logged several times, e.g. 4, 7, 4, is read once, yielding records 4 and 7.
            Arrays.stream(fetchResult.values).distinct().forEach((ID) -> {
                CollectionRecord collectionRecord = readCollection(ID);
                list.add(collectionRecord);
            });
            result.put("data", list);
        }

        result.put("version", fetchResult.end);
        return result;
    }

    /**
     *  获取成本权责发生制记录和关联功能的唯一实例
     */
    public static synchronized CollectionStore getInstance() {
        // Synchronized, so concurrent first calls build a single instance.
        if (instance == null) {
            instance = new CollectionStore(ReceivablePaths.getInstance());
        }
        return instance;
    }
}
