/*
 * Stores transactions as fixed 196-byte slots in one file, record N at byte N * 196, with text
 * fields kept as long handles from the shared string store. createTransaction fills bytes 0 to 48
 * and adds to the receivable totals in the amounts store; the other setters each overwrite one
 * field group in place, and every field setter except setUpdatedBy logs the record ID to a version
 * file so loadTransactionsWithVersion can return changed records. refreshCollectionTotals
 * recomputes a receivable's totals and transaction index by scanning the whole table.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 交易及关联的方法
 */
public final class TransactionStore extends StoreHolder {

    /**
     * Not assigned here; it must be set before createTransaction or refreshCollectionTotals runs,
     * as both write receivable totals through it.
     */
    public ContractStore amounts;
    public IntFileStore versions;
    private ReceivablePaths paths;
    // 类的唯一实例
    private static TransactionStore instance = null;

    /**
     * 私有的构造函数，使用依赖注入
     */
    private TransactionStore(ReceivablePaths paths) {
        this.paths = paths;
        // Slot layout by offset: receivableID 0, status 4, dept 5, paid 13, exchangeRate 21,
        // currencyCode 29, createBy 37, createAt 41, hasAttachment 49, signingTimeout 50,
        // signingTime 58, submitfundID 66, acceptanceStatus 74, acceptor 75, acceptanceTime 79,
        // type handles 87 to 118, updateBy 119, updateAt 123, accountingPeriod 131, timeCash 139,
        // salesEmployeeID 147, name 151, description 159, paymentMethod 167, fundAccountID 168,
        // invoiceNumber 172, invoiceDate 180, externalRef 188, ending at 196.
        open(196, this.paths.transactionPath());
        setSize(196);
        versions = new IntFileStore(this.paths.transactionPath() + ".version");
    }

    /**
     * 获取交易关联的成本权责发生制ID
     *
     * @param transactionID 交易ID
     * @return 成本权责发生制ID
     */
    public final int readReceivableId(int transactionID) {
        return readIntAt(transactionID * 196);
    }

    /**
     * 读取交易
     *
     * @param transactionID 交易记录ID
     * @return 交易对象
     */
    public final Transaction readTransaction(int transactionID) {
        // A null buffer makes this return null, which both ListTransactionsAction and
        // loadTransactionsWithVersion skip.
        byte[] buffer = this.readBytes(transactionID * 196, 196);
        if (buffer == null) {
            return null;
        }
        ByteReader reader = new ByteReader(buffer, buffer.length, (byte) 0);

        Transaction transaction = new Transaction();
        transaction.receivableID = reader.readInt();
        transaction.status = reader.readByte();
        transaction.dept = reader.readDouble();
        transaction.paid = reader.readDouble();
        transaction.exchangeRate = reader.readDouble();

        try {
            // The handle is read before lookup runs, so a failed lookup only leaves this field
            // null; later fields keep their offsets.
            transaction.currencyCode = this.stringStore.lookup(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        transaction.createBy = reader.readInt();
        transaction.createAt = reader.readLong();

        transaction.hasAttachment = reader.readBoolean();

        transaction.signingTimeout = reader.readLong();
        transaction.signingTime = reader.readLong();
        transaction.submitfundID = reader.readLong();
        transaction.acceptanceStatus = reader.readByte();
        transaction.acceptor = reader.readInt();
        transaction.acceptanceTime = reader.readLong();

        try {
            transaction.group = this.stringStore.lookup(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            transaction.typeFunction = this.stringStore.lookup(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            transaction.typeBehavior = this.stringStore.lookup(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            transaction.typeTraceability = this.stringStore.lookup(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        transaction.updateBy = reader.readInt();
        transaction.updateAt = reader.readLong();
        transaction.accountingPeriod = reader.readLong();
        transaction.timeCash = reader.readLong();
        transaction.salesEmployeeID = reader.readInt();

        try {
            transaction.name = this.stringStore.lookup(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            transaction.description = this.stringStore.lookup(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        transaction.paymentMethod = reader.readByte();
        transaction.fundAccountID = reader.readInt();

        try {
            transaction.invoiceNumber = this.stringStore.lookup(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        transaction.invoiceDate = reader.readLong();

        try {
            transaction.externalRef = this.stringStore.lookup(reader.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }

        transaction.transactionID = transactionID;

        return transaction;
    }

    /**
     * 创建交易
     */
    public final int createTransaction(int receivableID, int createBy, double dept, double paid, String currencyCode, double exchangeRate) {

        // The new ID is the current record count; this writes only bytes 0 to 48 with status 1 and
        // logs no version, so callers follow it with updateTransactionDetails, as
        // CreateReceivableAction does.
        int transactionID = (int) this.countRecords();

        ByteWriter writer = new ByteWriter(0);
        writer.writeInt(receivableID);
        writer.writeByte((byte) 1);
        writer.writeDouble(dept);
        writer.writeDouble(paid);
        writer.writeDouble(exchangeRate);
        writer.writeLong(this.stringStore.intern(currencyCode));
        writer.writeInt(createBy);
        writer.writeLong(System.currentTimeMillis());

        writeBytesAt(transactionID * 196, writer.buffer);

        // Totals are kept in converted units: dept 100 at rate 1.5 adds 150 to the receivable; a
        // zero amount skips the call.
        if (dept != 0) {
            amounts.addDept(receivableID, dept * exchangeRate);
        }

        if (paid != 0) {
            amounts.addPaid(receivableID, paid * exchangeRate);
        }

        return transactionID;
    }

    /**
     * 设置更新者
     */

    public final void setUpdatedBy(int transactionID, int operatorID) {

        ByteWriter writer = new ByteWriter(0);
        writer.writeInt(operatorID);
        writer.writeLong(System.currentTimeMillis());
        // Overwrites updateBy and updateAt without logging a version;
        // UpdateTransactionAmountsAction follows it with setStatusAndAmounts, which does log one.
        writeBytesAt(transactionID * 196 + 119, writer.buffer);
    }

    /**
     * 更新交易细节
     */
    public final void updateTransactionDetails(int transactionID, int operatorID, long accountingPeriod, long timeCash, int salesEmployeeID, String name, String description, byte paymentMethod, int fundAccountID, String invoiceNumber, long invoiceDate, String externalRef) {

        versions.append(transactionID);

        ByteWriter writer = new ByteWriter(0);
        writer.writeInt(operatorID);
        writer.writeLong(System.currentTimeMillis());
        writer.writeLong(accountingPeriod);
        writer.writeLong(timeCash);
        writer.writeInt(salesEmployeeID);
        writer.writeLong(this.stringStore.intern(name));
        writer.writeLong(this.stringStore.intern(description));
        writer.writeByte(paymentMethod);
        writer.writeInt(fundAccountID);
        writer.writeLong(this.stringStore.intern(invoiceNumber));
        writer.writeLong(invoiceDate);
        writer.writeLong(this.stringStore.intern(externalRef));

        // The 77 bytes written here run from offset 119 to the end of the slot and must stay in
        // the order readTransaction reads them.
        writeBytesAt(transactionID * 196 + 119, writer.buffer);
    }

    /**
     * 获取状态
     */
    public final byte readAcceptanceStatus(int ID) {
        return readByteAt(ID * 196 + 74);
    }

    /**
     * 设置状态
     */
    public final void setAcceptanceStatus(int ID, byte status, int operatorID) {
        versions.append(ID);
        // StatusRecord fills acceptanceStatus, acceptor and acceptanceTime, bytes 74 to 86, in one
        // write.
        writeWith(ID * 196 + 74, new StatusRecord(status, operatorID));
    }

    /**
     * 标记交易是否已提交
     */
    public final void setSigned(int transactionID, boolean submit) {
        versions.append(transactionID);
        // A nonzero signingTime marks the record as signed; false clears it to 0.
        writeLongAt(transactionID * 196 + 58, submit ? System.currentTimeMillis() : 0L);
    }

    /**
     * 设置签约时间限制
     */
    public final void setSigningTimeout(int ID, long signingTimeout) {
        versions.append(ID);
        writeLongAt(ID * 196 + 50, signingTimeout);
    }

    /**
     * 读取签约时间限制
     */
    public final long readSigningTimeout(int ID) {
        return readLongAt(ID * 196 + 50);
    }

    /**
     * 设置附件
     */
    public final void setHasAttachment(int ID, boolean hasAttachment) {
        versions.append(ID);
        writeBooleanAt(ID * 196 + 49, hasAttachment);
    }

    /**
     * 设置类型信息
     */
    public final void setTypeInfo(int ID, String group, String typeFunction, String typeBehavior, String typeTraceability) {
        versions.append(ID);
        // TypeInfoRecord writes the four type handles over bytes 87 to 118.
        writeWith(ID * 196 + 87, new TypeInfoRecord(group, typeFunction, typeBehavior, typeTraceability));
    }

    /**
     * 设置状态和金额
     */
    public final void setStatusAndAmounts(int ID, byte status, double dept, double paid, double exchangeRate, String currencyCode) {

        versions.append(ID);
        ByteWriter writer = new ByteWriter(0);
        writer.writeByte(status);
        writer.writeDouble(dept);
        writer.writeDouble(paid);
        writer.writeDouble(exchangeRate);
        writer.writeLong(this.stringStore.intern(currencyCode));
        // Covers bytes 4 to 36; receivableID, creator and creation time are kept and receivable
        // totals are not touched, so callers run refreshCollectionTotals afterwards.
        writeBytesAt(ID * 196 + 4, writer.buffer);

    }

    /**
     * 刷新工程权责发生制总表中该成本权责发生制下的交易统计项
     */
    public final void refreshCollectionTotals(int ID) {


        // One reusable 24-byte buffer holds dept, paid and exchangeRate, which sit together from
        // offset 5.
        byte[] buffer = new byte[8 + 8 + 8];
        ByteReader reader = new ByteReader(buffer, buffer.length, (byte) 0);
        double dept = 0;
        double paid = 0;


        int len = (int) this.countRecords();
        ArrayList<Integer> ids = new ArrayList<>();

        // Record 0 is skipped; a record counts when its receivableID matches and its status byte
        // is above 0, so status 0 or any negative byte leaves it out.
        for (int ID2 = 1; ID2 < len; ID2++) {
            if (this.readReceivableId(ID2) == ID && readByteAt(ID2 * 196 + 4) > 0) {
                ids.add(ID2);
                readBytesInto(ID2 * 196 + 4 + 1, buffer);
                // Rewinds the reader to the start of the buffer so each record's three values are
                // read from position 0.
                reader.reset();
                double itemDept = reader.readDouble();
                double itemPaid = reader.readDouble();
                double itemRate = reader.readDouble();
                // E.g. dept 100 at rate 1.0 plus dept 50 at rate 2.0 totals 200.
                dept += itemDept * itemRate;
                paid += itemPaid * itemRate;
            }
        }

        // Totals are replaced rather than added to, so amounts added by earlier createTransaction
        // calls are recomputed here.
        this.amounts.setDeptAndPaid(ID, dept, paid);

        // The receivable's transaction index file is rewritten with the matching IDs, collected in
        // ascending order.
        SysUtil.writeIntList(ids, this.paths.transactionCollectionFile(ID));
    }

    /**
     * 设置提交资金ID
     */
    public final void setSubmitFundID(int ID, long submitFundID) {
        // Unlike the other setters, the version is logged after the write.
        this.writeLongAt(ID * 196 + 66, submitFundID);
        versions.append(ID);
    }

    /**
     * 根据版本从交易记录表中加载记录
     *
     * @param lastUpdatedVersion 上一次更新的版本号。加载器每次加载后会传递其值，用于下一次调用时，当作下次获取的起始版本。
     * @return 一个映射，包含两个键：
     * - "data": 包含交易记录的集合
     * - "version": 用于下次调用时的起始版本（也就是当前版本的末尾）
     */
    public final HashMap loadTransactionsWithVersion(int lastUpdatedVersion) {

        HashMap result = new HashMap();

        IntPage fetchResult = this.versions.read(lastUpdatedVersion);

        // With no logged IDs the map holds only the version, fetchResult.end, so the caller can
        // still resume from it; duplicate IDs are read once and null reads are skipped.
        if (!(fetchResult.values == null || fetchResult.values.length == 0)) {

            ArrayList<Transaction> list = new ArrayList<>();

            Arrays.stream(fetchResult.values).distinct().forEach((ID) -> {

                Transaction transaction;
                if ((transaction = readTransaction(ID)) != null) {

                    list.add(transaction);
                }
            });

            result.put("data", list);
        }
        result.put("version", fetchResult.end);

        return result;
    }

    /**
     * 获取交易记录的唯一实例
     */
    public static synchronized TransactionStore getInstance() {
        // Synchronized, so concurrent first calls build a single instance.
        if (instance == null) {
            instance = new TransactionStore(ReceivablePaths.getInstance());
        }
        return instance;
    }
}
