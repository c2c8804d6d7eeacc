/*
 * Keeps liability contracts in one file as fixed 208-byte slots, with slot N starting at N*208;
 * text fields are stored as long handles from stringStore and numbers are stored inline. Each
 * setter writes at a fixed offset that matches the order readRecord decodes: header at 0, flags at
 * 13 and 14, access at 15 to 23, latest paid transaction at 24, dept and paid at 28 and 36,
 * payment at 44, then update info, strings and contact data from 60 to the end of the slot. Most
 * writers append the liability ID to versionFile first, and readRecordsMap reads that log back to
 * return each changed record once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class PayableStore extends StoreHolder {

    /**
     * Shared path helper; its basePath prefixes both the contract file and the version log.
     */
    private PayableFilePaths paths;

    private PayableStore(PayableFilePaths paths) {

        this.paths = paths;

        // each contract occupies a fixed 208-byte slot in the contract file
        open(208, this.paths.basePath + "contract");
        setSize(208);

        // Log of liability IDs touched by writes; readRecordsMap reads it back from a given start.
        this.versionFile = new IntFileStore(this.paths.basePath + "contract.version");
    }

    private static PayableStore instance = null;

    /**
     * Synchronized lazy creation, so concurrent first calls build a single store over the
     * PayableFilePaths singleton.
     */
    public static synchronized PayableStore getInstance() {
        if (instance == null) {
            instance = new PayableStore(PayableFilePaths.getInstance());
        }
        return instance;
    }

    public IntFileStore versionFile;

    /**
     * Writes payTime (8 bytes) and then payAmount (8 bytes) at offset 44, covering bytes 44 to 59,
     * just before the update info at 60.
     */
    public final void saveAmounts(int liabilityID, long payTime, double payAmount) {

    	ByteWriter writer = new ByteWriter(0);
        writer.writeLong(payTime);
        writer.writeDouble(payAmount);

        // Logging the ID before the write lets readRecordsMap report this record as changed.
        this.versionFile.append(liabilityID);
        this.writeBytesAt(liabilityID * 208 + 44,
                writer.buffer);
    }

    /**
     * hasAttachment is the byte at offset 14 and hasContract is the byte at 13, matching the two
     * readBoolean calls after the 13-byte header.
     */
    public final void setHasAttachment(int liabilityID, boolean v) {
        this.versionFile.append(liabilityID);
        this.writeBooleanAt(liabilityID * 208 + 14, v);
    }

    public final void setHasContract(int liabilityID, boolean v) {
        this.versionFile.append(liabilityID);
        this.writeBooleanAt(liabilityID * 208 + 13,
                v);
    }

    /**
     * The latest paid transaction is the int at offset 24, right after the 8-byte password handle
     * at 16.
     */
    public final void setLatestTransactionIDPaid(int liabilityID, int transactionID) {
        this.versionFile.append(liabilityID);
        this.writeIntAt(liabilityID * 208 + 24, transactionID);
    }

    /**
     * Access level byte at offset 15; the shown queries test bit values 1 and 2 of it.
     */
    public final byte getAccessLevel(int liabilityID) {
        return this.readByteAt(liabilityID * 208 + 15);
    }

    /**
     * Decodes the handle stored at offset 16; any exception from reading or decoding yields null,
     * which the queries treat like an empty password.
     */
    public final String getAccessPassword(int liabilityID) {
        try {
            return this.stringStore.decodeString(
                    this.readLongAt(liabilityID * 208 + 16));
        } catch (Exception ioe) {
            return null;
        }
    }

    /**
     * The password is encoded into stringStore while the buffer is built, so 1 + 8 = 9 bytes land
     * at offsets 15 to 23.
     */
    public final void setAccess(int liabilityID, byte accessLevel, String accessPassword) {

        final ByteWriter writer = new ByteWriter(0);
        // The access level byte and the password handle are written together at offsets 15 and 16.
        writer.writeByte(accessLevel);
        writer.writeLong(this.stringStore.encodeString(accessPassword));

        this.versionFile.append(liabilityID);
        this.writeBytesAt(liabilityID * 208 + 15,
                writer.buffer);
    }

    /**
     * Status is the first byte of the slot; createRecord sets it to 1.
     */
    public final void setStatus(int liabilityID, byte status) {
        this.versionFile.append(liabilityID);
        this.writeByteAt(liabilityID * 208, status);
    }

    public final int createRecord(int userID, String supplier, String contractName,
            String description, String contractCode, String paymentTerm,
            String latePaymentPenalty, String contactName, long contactPhone,
            String contactEmail, String contactAddress, double contactLatitude,
            double contactLongitude) {

        // A new liability takes the slot after the current record count, e.g. with 7 records the
        // new ID is 7 and its slot starts at byte 1456.
        int liabilityID = (int) this.countRecords();

        // Header of 1 + 4 + 8 = 13 bytes: status 1, creator, creation time; bytes 13 to 59 are not
        // written here.
        final ByteWriter writer = new ByteWriter(0);
        writer.writeByte((byte) 1);
        writer.writeInt(userID);
        writer.writeLong(System.currentTimeMillis());

        this.writeBytesAt(liabilityID * 208, writer.buffer);

        // Fills the slot from offset 60 with the creator also recorded as updater, leaves group,
        // project, department, office and external reference null, and logs the version entry.
        this.saveFullRecord(liabilityID, userID, supplier, contractName,
                description, contractCode, paymentTerm,
                latePaymentPenalty, contactName, contactPhone,
                contactEmail, contactAddress, contactLatitude,
                contactLongitude, null, null, null, null, null);

        return liabilityID;
    }

    /**
     * Overwrites only updateBy and updateAt, the first 12 bytes of the block that saveFullRecord
     * writes at offset 60.
     */
    public final void setUpdateInfo(int liabilityID, int userID) {

        ByteWriter writer = new ByteWriter(0);
        writer.writeInt(userID);
        writer.writeLong(System.currentTimeMillis());
        this.writeBytesAt(liabilityID * 208 + 60,
                writer.buffer);
    }

    /**
     * Rewrites bytes 60 to 207 in one write: 4 + 8 bytes for updater and time, then 17 eight-byte
     * values (14 string handles, the phone and two coordinates), so 12 + 136 = 148 bytes end
     * exactly at the slot boundary.
     */
    public final void saveFullRecord(int liabilityID, int userID, String supplier,
            String contractName, String description,
            String contractCode, String paymentTerm, String latePaymentPenalty,
            String contactName, long contactPhone, String contactEmail,
            String contactAddress, double contactLatitude, double contactLongitude,
            String group, String project, String department, String office,
            String externalRefID) {

        ByteWriter writer = new ByteWriter(0);
        writer.writeInt(userID);
        writer.writeLong(System.currentTimeMillis());

        writer.writeLong(this.stringStore.encodeString(supplier));
        writer.writeLong(this.stringStore.encodeString(contractName));
        writer.writeLong(this.stringStore.encodeString(description));
        writer.writeLong(this.stringStore.encodeString(contractCode));
        writer.writeLong(this.stringStore.encodeString(paymentTerm));
        writer.writeLong(this.stringStore.encodeString(latePaymentPenalty));
        writer.writeLong(this.stringStore.encodeString(contactName));
        
        writer.writeLong(contactPhone);
        writer.writeLong(this.stringStore.encodeString(contactEmail));
        writer.writeLong(this.stringStore.encodeString(contactAddress));
        writer.writeDouble(contactLatitude);
        writer.writeDouble(contactLongitude);
        
        writer.writeLong(this.stringStore.encodeString(group));
        writer.writeLong(this.stringStore.encodeString(project));
        writer.writeLong(this.stringStore.encodeString(department));
        writer.writeLong(this.stringStore.encodeString(office));
        writer.writeLong(this.stringStore.encodeString(externalRefID));
        
        this.versionFile.append(liabilityID);
        this.writeBytesAt(liabilityID * 208 + 60, writer.buffer);
    }

    /**
     * Reads the whole slot and decodes it field by field in layout order; returns null when
     * readBytes yields null.
     */
    public final LiabilityContract readRecord(int liabilityID) {

        final byte[] bs = this.readBytes(liabilityID * 208,
                208);
        if (bs == null) {
            return null;
        }

        final LiabilityContract ld = new LiabilityContract();
        ld.liabilityID = liabilityID;

        final ByteReader reader = new ByteReader(bs, bs.length, (byte) 0);
        ld.status = reader.readByte();
        ld.createBy = reader.readInt();
        ld.createAt = reader.readLong();

        ld.hasContract = reader.readBoolean();
        ld.hasAttachment = reader.readBoolean();
        ld.accessLevel = reader.readByte();
        // Each string handle is decoded in its own try, so a failed decode leaves only that field
        // unset and reading continues with the next field.
        try {
            ld.accessPassword = this.stringStore.decodeString(reader.readLong());
        } catch (Exception e) {
            
        }

        // Numeric block from 24 to 59: latest paid transaction, dept, paid, payTime and payAmount.
        ld.latestTransactionIDPaid = reader.readInt();
        ld.dept = reader.readDouble();
        ld.paid = reader.readDouble();
        ld.payTime = reader.readLong();
        ld.payAmount = reader.readDouble();
        
        ld.updateBy = reader.readInt();
        ld.updateAt = reader.readLong();

        try {
            ld.supplier = this.stringStore.decodeString(reader.readLong());
        } catch (Exception e) {

        }
        try {
            ld.contractName = this.stringStore.decodeString(reader.readLong());
        } catch (Exception e) {

        }
        try {
            ld.description = this.stringStore.decodeString(reader.readLong());
        } catch (Exception e) {

        }
        try {
            ld.contractCode = this.stringStore.decodeString(reader.readLong());
        } catch (Exception e) {

        }
        try {
            ld.paymentTerm = this.stringStore.decodeString(reader.readLong());
        } catch (Exception e) {

        }
        try {
            ld.latePaymentPenalty = this.stringStore.decodeString(reader.readLong());
        } catch (Exception e) {

        }
        try {
            ld.contactName = this.stringStore.decodeString(reader.readLong());
        } catch (Exception e) {

        }
        
        // The phone is stored as a raw long, not as a string handle.
        ld.contactPhone = reader.readLong();
        
        try {
            ld.contactEmail = this.stringStore.decodeString(reader.readLong());
        } catch (Exception e) {

        }
        try {
            ld.contactAddress = this.stringStore.decodeString(reader.readLong());
        } catch (Exception e) {

        }
        ld.contactLatitude = reader.readDouble();
        ld.contactLongitude = reader.readDouble();
        
        try {
            ld.group = this.stringStore.decodeString(reader.readLong());
        } catch (Exception e) {

        }
        try {
            ld.project = this.stringStore.decodeString(reader.readLong());
        } catch (Exception e) {

        }
        try {
            ld.department = this.stringStore.decodeString(reader.readLong());
        } catch (Exception e) {

        }
        try {
            ld.office = this.stringStore.decodeString(reader.readLong());
        } catch (Exception e) {

        }
        try {
            ld.externalRefID = this.stringStore.decodeString(reader.readLong());
        } catch (Exception e) {

        }
        
        return ld;
    }

    /**
     * Adds amount to the dept double at offset 28 by reading and rewriting it, e.g. 100.0 stored
     * plus 25.5 gives 125.5; a zero amount returns before a version entry is logged.
     */
    public final void addToAmount(int liabilityID, double amount) {
        
        if (amount == 0) {
            return;
        }
        
        this.versionFile.append(liabilityID);
        
        final long position = liabilityID * 208 + 28;
        this.writeDoubleAt(position, amount + this.readDoubleAt(position));
    }

    /**
     * Same read-add-write as addToAmount, applied to paid at offset 36; a negative amount
     * subtracts.
     */
    public final void addToPaid(int liabilityID, double amount) {
        
        if (amount == 0) {
            return;
        }
        
        this.versionFile.append(liabilityID);
        
        final long position = liabilityID * 208 + 36;
        this.writeDoubleAt(position, amount + this.readDoubleAt(position));
    }

    /**
     * Overwrites dept and paid in one 16-byte write at offset 28, using CoordinatePayload only to
     * carry two doubles in that order.
     */
    public final void setDeptAndPaid(int liabilityID, double dept, double paid) {
        
        this.versionFile.append(liabilityID);

        this.writeWith(liabilityID * 208 + 28,
                new CoordinatePayload(dept, paid));
    }

    /**
     * Collects the records whose IDs versionFile.read(timeStart) returns; "data" is added only
     * when the page has values, while "version" always holds page.end.
     */
    public final HashMap readRecordsMap(int timeStart) {
        final HashMap<String, Object> ret = new HashMap<>();

        final IntPage page = this.versionFile.read(timeStart);
        if (page.values != null && page.values.length != 0) {

            final ArrayList<LiabilityContract> rs = new ArrayList<>();

            // distinct keeps first-seen order, so an ID logged three times is read once, with its
            // current contents rather than each past state.
            Arrays.stream(page.values)
                    .distinct()
                    .forEach(rid -> {

                        LiabilityContract r2 = this.readRecord(rid);
                        // Slots that readRecord cannot read are skipped.
                        if (r2 != null) {

                            rs.add(r2);
                        }
                    });

            ret.put("data", rs);
        }

        ret.put("version", page.end);

        return ret;
    }
}
