/*
 * Keeps receivables as fixed 219-byte records in one file, using the positional read and write
 * helpers it inherits. Text fields are stored as long ids from stringStore, and getString turns
 * them back into strings. Every change appends the record id to the versions log. toResponseMap
 * and SyncHandler read that log to send only the records changed since a client's version,
 * decoding each one through readReceivable. A single shared instance is obtained through
 * getInstance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class ContractStore extends StoreHolder {
    /**
     * Append-only log of record ids; each mutating method below appends the id before writing, so
     * readers of the log can find changed records.
     */
    public IntFileStore versions;
    private ReceivablePaths store;
    private static ContractStore instance=null;
     private ContractStore(ReceivablePaths fileStore) {
        // Record n starts at byte n*219; for example, record 3 starts at 657, and its dept double
        // is at 701 (657+44). The version log sits beside the data file, with ".version" added to
        // its path.
        this.store = fileStore;open(219, this.store.contractPath());setSize(219);versions = new IntFileStore(this.store.contractPath() + ".version");
    }
    
    
    /**
     * Reads the password's string id at offset 28, just after the access-level byte at 27; a
     * failed lookup is printed and gives null.
     */
    public final String getAccessPassword(int position) {
        try {
            return stringStore.getString(readLongAt(position * 219 + 28));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final byte getAccessLevel(int position) {
        return readByteAt(position * 219 + 27);
    }

    
    /**
     * The level byte and the password's string id are written together as 9 bytes covering 27..35.
     */
    public final void setAccess(int position, byte accessLevel, String accessPassword) {
        long passwordId = stringStore.getOrCreateId(accessPassword);
        versions.append(position);writeWith(position * 219+27,new HashRecord(accessLevel,passwordId));
    }

    public final void setHasAttachment(int position, boolean data) {
        versions.append(position);writeBooleanAt(position * 219+26, data);
    }

    /**
     * Unlike the other set methods, this one returns early when the stored flag already matches,
     * so a repeated value adds no version entry.
     */
    public final void setHasContract(int position, boolean data) {
        if (readBooleanAt(position * 219+25) == data) {
            return;
        }
        versions.append(position);writeBooleanAt(position * 219+25, data);
    }

    public final void setLatestTransactionIDPaid(int position, int data) {
         versions.append(position);writeIntAt(position * 219 + 36,data);
    }

    public final void setCollectionID(int position, int data) {
         versions.append(position);writeIntAt(position * 219 + 40,data);
    }

    /**
     * The new id equals the current record count, so the record is appended at the end. The
     * creation header fills bytes 0..12, and the details block 99..218 gets null strings and zero
     * numbers; bytes 13..98 are not written here.
     */
    public final int createRecord(int byEmployeeID, String borrower, String contractName, String description) {
        int id = (int) countRecords();writeWith(id * 219, new CreationRecord(byEmployeeID));
        writeReceivableDetails(id, borrower, contractName, description, null, null, 0L, null, null, 0D, 0D,null,null,null,null,null);
        
        return id;
    }

    /**
     * Stamps the updater and the time at 13..24, then rewrites the whole 99..218 block. Callers
     * must therefore pass every detail field, not only the ones that changed.
     */
    public final void writeReceivable(int id, int updateBy, String borrower, String contractName, String description, String contractCode, String contactName, long contactPhone, String contactEmail, String contactAddress, double contactLatitude, double contactLongitude, String group, String project, String department, String office, String externalRefID) {
        writeWith(id * 219 + 13, new TimestampRecord(updateBy));
        writeReceivableDetails(id, borrower, contractName, description, contractCode, contactName, contactPhone, contactEmail, contactAddress, contactLatitude, contactLongitude,group,project,department,office,externalRefID);
    }

    /**
     * Encodes 15 eight-byte values (120 bytes) from offset 99 to 218, the record's last byte, in
     * the exact order readReceivable decodes them. Reordering these writes would misalign every
     * later field on read.
     */
    private void writeReceivableDetails(final int id, String borrower, String contractName, String description, String contractCode, String contactName, long contactPhone, String contactEmail, String contactAddress, double contactLatitude, double contactLongitude,final String group, String project, String department, String office, String externalRefID) {
        versions.append(id);ByteWriter bw = new ByteWriter(0);
        bw.writeLong(stringStore.getOrCreateId(borrower));
        bw.writeLong(stringStore.getOrCreateId(contractName));
        bw.writeLong(stringStore.getOrCreateId(description));
        bw.writeLong(stringStore.getOrCreateId(contractCode));
        bw.writeLong(stringStore.getOrCreateId(contactName));
        bw.writeLong(contactPhone);
        bw.writeLong(stringStore.getOrCreateId(contactEmail));
        bw.writeLong(stringStore.getOrCreateId(contactAddress));
        bw.writeDouble(contactLatitude);
        bw.writeDouble(contactLongitude);
        bw.writeLong(stringStore.getOrCreateId(group));
        bw.writeLong(stringStore.getOrCreateId(project));
        bw.writeLong(stringStore.getOrCreateId(department));
        bw.writeLong(stringStore.getOrCreateId(office));
        bw.writeLong(stringStore.getOrCreateId(externalRefID));
        writeBytesAt(id * 219 + 99, bw.buffer);
    }

    /**
     * Writes the collection block at 60..98 as an int, a byte, three string ids, two bytes and a
     * double: 39 bytes that end just before the details block at 99.
     */
    public final void setCollectionInfo(int id, int collectEmployeeID, byte collectionStatus, String collectionNote, String paymentTerm, String latePaymentPenalty, byte agingBucket, byte riskLevel, double creditLimit) {
        versions.append(id);ByteWriter bw = new ByteWriter(0);
        bw.writeInt(collectEmployeeID);
        bw.writeByte(collectionStatus);
        bw.writeLong(stringStore.getOrCreateId(collectionNote));
        bw.writeLong(stringStore.getOrCreateId(paymentTerm));
        bw.writeLong(stringStore.getOrCreateId(latePaymentPenalty));
        bw.writeByte(agingBucket);
        bw.writeByte(riskLevel);
        bw.writeDouble(creditLimit);writeBytesAt(id * 219+60, bw.buffer);
    }

    /**
     * Ids of zero or less return null. Otherwise the whole record is read in one 219-byte pass and
     * decoded in file order, so this order must match the writers' offsets.
     */
    public final Receivable readReceivable(int id) {
        if (id <= 0) {
            return null;
        }
        byte[] bs = new byte[219];readBytesInto(id * 219, bs);
        ByteReader br = new ByteReader(bs, bs.length, (byte) 0);
        Receivable c = new Receivable();
        c.status = br.readByte();
        c.createBy = br.readInt();
        c.createAt = br.readLong();
        c.updateBy = br.readInt();
        c.updateAt = br.readLong();
        c.hasContract = br.readBoolean();
        c.hasAttachment = br.readBoolean();
        c.accessLevel = br.readByte();
        // The readLong argument runs before getString, so the reader still advances when a lookup
        // fails; only that field stays null and later fields stay aligned.
        try {
            c.accessPassword = stringStore.getString(br.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }
        c.latestTransactionIDPaid = br.readInt();
        c.collectionID = br.readInt();
        c.dept = br.readDouble();
        c.paid = br.readDouble();
        c.collectEmployeeID = br.readInt();
        c.collectionStatus = br.readByte();
        try {
            c.collectionNote = stringStore.getString(br.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            c.paymentTerm = stringStore.getString(br.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            c.latePaymentPenalty = stringStore.getString(br.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }
        c.agingBucket = br.readByte();c.riskLevel = br.readByte();
        c.creditLimit = br.readDouble();
        try {
            c.borrower = stringStore.getString(br.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            c.contractName = stringStore.getString(br.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            c.description = stringStore.getString(br.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            c.contractCode = stringStore.getString(br.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            c.contactName = stringStore.getString(br.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }
        c.contactPhone = br.readLong();
        try {
            c.contactEmail = stringStore.getString(br.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            c.contactAddress = stringStore.getString(br.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }
        c.contactLatitude = br.readDouble();
        c.contactLongitude = br.readDouble();
        try {
            c.group = stringStore.getString(br.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            c.project = stringStore.getString(br.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            c.department = stringStore.getString(br.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            c.office = stringStore.getString(br.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            c.externalRefID = stringStore.getString(br.readLong());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The id is not stored in the record; it is copied from the caller's argument.
        c.receivableID = id;
        return c;
    }

    public final void setStatus(int id, byte data) {
        // Overwrites byte 0, the status that createRecord sets to 1.
        versions.append(id);writeByteAt(id*219, data);
    }
    
    /**
     * Read-modify-write of the double at offset 44: with 100.0 stored, addDept(id, 25.0) stores
     * 125.0, and a negative amount lowers it. Zero returns before logging, so no version entry is
     * added.
     */
    public final void addDept(int id, double amount) {
        if(amount==0)
            return;
        versions.append(id);
        long pos=id * 219+44;
        writeDoubleAt(pos, amount+readDoubleAt(pos));
    }
    
    public final void addPaid(int id, double amount) {
        if(amount==0)
            return;
        versions.append(id);
        // Same read-modify-write as addDept, but on paid at offset 52.
        long pos=id * 219+52;
        writeDoubleAt(pos, amount+readDoubleAt(pos));
    }
    
    public final void setDeptAndPaid(int id, double dept,double paid){
        // Overwrites both totals at 44..59 in one 16-byte write, dept first and then paid, using
        // the two-double writer.
        versions.append(id);writeWith(id * 219+44, new CoordinateRecord(dept, paid));
    }

    public final HashMap toResponseMap(int fromVersion) {
        // The local versions hides the field and holds the page the log returns for fromVersion.
        HashMap result=new HashMap();IntPage versions = this.versions.read(fromVersion);
        if(versions.values!=null && versions.values.length!=0){final ArrayList list=new ArrayList();
            // distinct keeps first-seen order and reads each id once, in its current state:
            // entries [4,2,4] give records 4 and 2. "data" is left out when the page is empty,
            // while "version" is always set to the page's end.
            Arrays.stream(versions.values).distinct().forEach(id->{Receivable c=readReceivable(id);if(c!=null)list.add(c);});
            result.put("data", list);
        }
        result.put("version", versions.end);
        return result;
    }

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance built over
     * ReceivablePaths.getInstance().
     */
    public static synchronized ContractStore getInstance() {
        if(instance==null)instance=new ContractStore(ReceivablePaths.getInstance());
        return instance;
    }
    
    
}
