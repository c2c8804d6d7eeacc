/*
 * Singleton file store of fixed-size transaction records, with string fields kept as ids from
 * stringStore. Each change goes through a setter that writes bytes at a known offset. All writers
 * except setUpdatedBy append the record id to a version log, which getTransactionsWithVersion
 * reads back for incremental sync. createTransaction also adds the converted amounts to the
 * liability totals in PayableStore and appends the id to a per-liability list file.
 * recalculateLiability rebuilds both of those from the records.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

// Every transaction occupies a fixed 208-byte record; each field lives at a fixed offset inside it.
public final class TransactionStore2 extends StoreHolder {
    /**
     * Created lazily by getInstance.
     */
    private static TransactionStore2 instance = null;
    private PayableStore           balances;
    private PayableFilePaths       config;
    public  IntFileStore           version;

    /**
     * Private: instances come only from getInstance. Construction also obtains the PayableStore
     * singleton used for liability totals.
     */
    private TransactionStore2(PayableFilePaths paths) {
        super();
        this.config = paths;
        super.open(208, paths.basePath + "transaction");
        super.setSize(208);
        // Log of changed ids, read from a given position by getTransactionsWithVersion.
        this.version = new IntFileStore(paths.basePath + "transaction.version");
        this.balances = PayableStore.getInstance();
    }
    public final int  getLiabilityID(int id) {
        // The record for id n starts at byte 208 × n. Id 3 gives offset 624.
        return super.readIntAt(208 * id);
    }
    public final long getAccountingPeriod(int id) {
        // Offset 135 in the record. Id 2 reads from byte 551.
        return super.readLongAt(208 * id + 135);
    }

    public final void setExpenseID(int id, long expenseID) {
        version.append(id);
        // 8-byte value at offset 66.
        super.writeLongAt((208 * id + 66), expenseID);
    }
    public final void setProposalID(int id, int proposalID) {
        version.append(id);
        // 4-byte value at offset 74.
        super.writeIntAt(208 * id + 74, proposalID);
    }
    public final void setHasAttachment(int id, boolean b) {
        version.append(id);
        // One byte at offset 49.
        super.writeBooleanAt((208 * id + 49), b);
    }
    /**
     * Writes 13 bytes at offset 78: status, employee id and the current time. These fill
     * acceptanceStatus, acceptor and acceptanceTime, not the record status at offset 4 that
     * setStatus changes.
     */
    public final void addStatusRecord(int id, byte status, int employeeID) {
        version.append(id);
        ByteWriter byteBuilder = new ByteWriter(0);
        byteBuilder.writeByte(status);
        byteBuilder.writeInt(employeeID);
        byteBuilder.writeLong(System.currentTimeMillis());
        super.writeBytesAt((id * 208 + 78), byteBuilder.buffer);
    }
    /**
     * Writes four 8-byte ids at 91 to 122. getOrCreateId adds any string not yet in stringStore.
     */
    public final void setClassification(int id, String group, String typeFunction
                                , String typeBehavior, String typeTraceability) {
        version.append(id);
        ByteWriter byteBuilder = new ByteWriter(0);
        byteBuilder.writeLong(stringStore.getOrCreateId(group));
        byteBuilder.writeLong(stringStore.getOrCreateId(typeFunction));
        byteBuilder.writeLong(stringStore.getOrCreateId(typeBehavior));
        byteBuilder.writeLong(stringStore.getOrCreateId(typeTraceability));
        super.writeBytesAt(208 * id + 91, byteBuilder.buffer);
    }

    public final void setSignedFlag(int id, boolean flag) {
        version.append(id);
        // A nonzero timestamp marks the record signed; 0 marks it unsigned.
        if (flag) super.writeLongAt((208 * id + 58), System.currentTimeMillis());
        else super.writeLongAt((208 * id + 58), 0);
    }
    public final long getSigningTimeout(int id) {
        // Offset 50 holds the 8-byte timeout, just before the signing time at 58.
        return super.readLongAt(208 * id + 50);
    }
    public final void setSigningTimeout(int id, long value) {
        version.append(id);
        super.writeLongAt((208 * id + 50), value);
    }

    /**
     * Overwrites the 32 bytes at offset 5: debt, payment, exchange rate and currency id. Unlike
     * createTransaction, it leaves the PayableStore totals unchanged; recalculateLiability is what
     * recomputes them from the records.
     */
    public final void recordPayment(int transactionID, double debt, double payment
                        , double exRate, String currency) {
        version.append(transactionID);
        ByteWriter byteBuilder = new ByteWriter(0);
        byteBuilder.writeDouble(debt);
        byteBuilder.writeDouble(payment);
        byteBuilder.writeDouble(exRate);
        byteBuilder.writeLong(stringStore.getOrCreateId(currency));
        super.writeBytesAt((transactionID * 208 + 5), byteBuilder.buffer);
    }

    public final void setStatus(int transactionID, byte status) {
        version.append(transactionID);
        // recalculateLiability only counts records whose status byte is above zero. As a signed
        // byte, a value such as (byte) 200 reads as -56 and is skipped too.
        super.writeByteAt((transactionID * 208 + 4), status);
    }

    /**
     * Appends a record at index countRecords, so ids follow creation order. The first 49 bytes are
     * written first: liability, status 1, amounts, currency id, creator and time.
     * saveTransactionDetails then writes the block from 123, which leaves bytes 49 to 122
     * untouched here. Totals are updated in the liability's own units: debt 100 at rate 23000 adds
     * 2,300,000.
     */
    public final int createTransaction(int createdBy, int liabilityID
                        , double debt, double payment, double exRate, String currency
                        , String name, String description
                        , int accountantID, int fundAccountID, String receiver
                        , byte paymentMethod, String invoiceNumber, long invoiceDate, String externalRef) {
        int transactionID = (int) super.countRecords();
        ByteWriter byteBuilder = new ByteWriter(0);
        byteBuilder.writeInt(liabilityID);
        byteBuilder.writeByte((byte) 1);
        byteBuilder.writeDouble(debt);
        byteBuilder.writeDouble(payment);
        byteBuilder.writeDouble(exRate);
        byteBuilder.writeLong(stringStore.getOrCreateId(currency));
        byteBuilder.writeInt(createdBy);
        byteBuilder.writeLong(System.currentTimeMillis());
        super.writeBytesAt((transactionID * 208), byteBuilder.buffer);
        // createdBy doubles as updatedBy, and both accountingPeriod and timeCash are set to the
        // current time.
        this.saveTransactionDetails(transactionID, createdBy
                                    , System.currentTimeMillis(), System.currentTimeMillis(), name
                                    , description, accountantID, fundAccountID, receiver
                                    , paymentMethod, invoiceNumber, invoiceDate, externalRef);
        // Zero amounts skip the PayableStore call.
        if (debt != 0) this.balances.addToAmount(liabilityID,   debt * exRate);
        if (payment != 0) this.balances.addToPaid(liabilityID, payment * exRate);
        // The per-liability list that recalculateLiability later rewrites.
        SysUtil.appendInt(transactionID, this.config.getTcFile(liabilityID));
        return transactionID;
    }

    /**
     * Writes updateBy and updateAt at 123 to 134 without appending to the version log, so this
     * change alone does not appear in getTransactionsWithVersion.
     */
    public final void setUpdatedBy(int transactionID, int updateBy) {
        ByteWriter byteBuilder = new ByteWriter(0);
        byteBuilder.writeInt(updateBy);
        byteBuilder.writeLong(System.currentTimeMillis());
        super.writeBytesAt((transactionID * 208 + 123), byteBuilder.buffer);
    }
    /**
     * Writes the 85-byte tail at offset 123. Eight of the fields are 8-byte string ids. The id is
     * logged before the bytes are written.
     */
    public final void saveTransactionDetails(int transactionID, int updatedBy, long accountingPeriod
                                , long timeCash , String name, String description
                                , int accountantID, int fundAccountID, String receiver
                                , byte paymentMethod, String invoiceNumber
                                , long invoiceDate, String externalRef) {
        ByteWriter byteBuilder = new ByteWriter(0);
        byteBuilder.writeInt(updatedBy);
        byteBuilder.writeLong(System.currentTimeMillis());
        byteBuilder.writeLong(accountingPeriod);
        byteBuilder.writeLong(timeCash);
        byteBuilder.writeLong(stringStore.getOrCreateId(name));
        byteBuilder.writeLong(stringStore.getOrCreateId(description));
        byteBuilder.writeInt(accountantID);
        byteBuilder.writeInt(fundAccountID);
        byteBuilder.writeLong(stringStore.getOrCreateId(receiver));
        byteBuilder.writeByte(paymentMethod);
        byteBuilder.writeLong(stringStore.getOrCreateId(invoiceNumber));
        byteBuilder.writeLong(invoiceDate);
        byteBuilder.writeLong(stringStore.getOrCreateId(externalRef));
        this.version.append(transactionID);
        super.writeBytesAt((transactionID * 208 + 123), byteBuilder.buffer);
    }

    public final Transaction2 getTransaction(int id) {
        // Reads the whole 208-byte record; a null from readBytes returns null.
        byte[] bytes = super.readBytes((208 * id), 208);
        if (bytes == null) return null;
        Transaction2 trans = new Transaction2();
        trans.transactionID   = id;
        ByteReader reader = new ByteReader(bytes, bytes.length, (byte) 0);
        trans.liabilityID        = reader.readInt();
        trans.status        = reader.readByte();
        trans.dept       = reader.readDouble();
        trans.paid      = reader.readDouble();
        trans.exchangeRate  = reader.readDouble();
        try {
        // readLong runs before getString, so a failed lookup leaves only this field null while the
        // reader has still moved 8 bytes, keeping later fields aligned. The same holds for each
        // string below.
        trans.currencyCode   = stringStore.getString(reader.readLong());
        } catch (Exception e) {}
        trans.createBy       = reader.readInt();
        trans.createAt       = reader.readLong();
        trans.hasAttachment = reader.readBoolean();
        trans.signingTimeout     = reader.readLong();
        trans.signingTime        = reader.readLong();
        trans.expenseID        = reader.readLong();
        trans.proposalID        = reader.readInt();
        trans.acceptanceStatus   = reader.readByte();
        trans.acceptor        = reader.readInt();
        trans.acceptanceTime     = reader.readLong();
        try {
        trans.group       = stringStore.getString(reader.readLong());
        } catch (Exception e) {}
        try {
        trans.typeFunction       = stringStore.getString(reader.readLong());
        } catch (Exception e) {}
        try {
        trans.typeBehavior       = stringStore.getString(reader.readLong());
        } catch (Exception e) {}
        try {
        trans.typeTraceability       = stringStore.getString(reader.readLong());
        } catch (Exception e) {}
        trans.updateBy       = reader.readInt();
        trans.updateAt       = reader.readLong();
        trans.accountingPeriod     = reader.readLong();
        trans.timeCash        = reader.readLong();
        try {
        trans.name        = stringStore.getString(reader.readLong());
        } catch (Exception e) {}
        try {
        trans.description        = stringStore.getString(reader.readLong());
        } catch (Exception e) {}
        trans.accountantID        = reader.readInt();
        trans.fundAccountID        = reader.readInt();
        try {
        trans.receiver        = stringStore.getString(reader.readLong());
        } catch (Exception e) {}
        trans.paymentMethod   = reader.readByte();
        try {
        trans.invoiceNumber    = stringStore.getString(reader.readLong());
        } catch (Exception e) {}
        trans.invoiceDate = reader.readLong();
        try {
        trans.externalRef        = stringStore.getString(reader.readLong());
        } catch (Exception e) {}
        return trans;
    }

    /**
     * Returns the changed records since fromVersion under "data" and the next position under
     * "version". "data" is absent when nothing changed.
     */
    public final HashMap getTransactionsWithVersion(int fromVersion) {
        HashMap ret = new HashMap();
        IntPage page = this.version.read(fromVersion);
        if (page.values == null || page.values.length == 0) {
            ret.put("version", page.end);
            return ret;
        }
        ArrayList data = new ArrayList();
        // Duplicate ids are read once, in their current state. A log of [4, 7, 4] reads records 4
        // and 7.
        Arrays.stream(page.values).distinct().forEach(id -> {
        Transaction2 tran = this.getTransaction(id);
            if (tran != null) data.add(tran);
        });
        ret.put("data", data);
        // page.end is the value to pass as fromVersion on the next call.
        ret.put("version", page.end);
        return ret;
    }

    /**
     * Rebuilds a liability's totals by scanning every record from index 1, so index 0 is never
     * counted. Only records of that liability with status above zero count, each amount multiplied
     * by its own rate. Records (100, 0, rate 2) and (0, 50, rate 2) give debt 200 and payment 100.
     * Cost grows with the total record count.
     */
    public final void recalculateLiability(int liabilityID) {
        byte[] buf = new byte[8 + 8 + 8];
        // One 24-byte buffer and reader are reused; reset rewinds the reader after each fill.
        ByteReader reader = new ByteReader(buf, buf.length, (byte) 0);
        double debt = 0, payment = 0;
        int count = (int) super.countRecords();
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 1; i < count; i++) {
            if (this.getLiabilityID(i) != liabilityID || super.readByteAt((208 * i + 4)) <= 0) continue;
            ids.add(i);
            super.readBytesInto(208 * i + 5, buf);
            reader.reset();
            double _debt = reader.readDouble();
            double _payment = reader.readDouble();
            double _exc = reader.readDouble();
            debt += _debt * _exc;
            payment += _payment * _exc;
        }
        this.balances.setDeptAndPaid(liabilityID, debt, payment);
        // Replaces the per-liability list with exactly the ids that counted.
        SysUtil.writeIntList(ids, this.config.getTcFile(liabilityID));
    }
    /**
     * Synchronized so concurrent first calls build only one instance.
     */
    public static synchronized TransactionStore2 getInstance() {
        if (TransactionStore2.instance != null) return TransactionStore2.instance;
        PayableFilePaths configuration = PayableFilePaths.getInstance();
        TransactionStore2.instance = new TransactionStore2(configuration);
        return TransactionStore2.instance;
    }

}
