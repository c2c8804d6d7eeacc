/*
 * Stores purchasing proposals in a file named main under the proposal directory, with record n
 * starting at byte n*165 and each string kept as a long id from the shared string store. Every
 * setter except touchProposal also appends the proposal id to the main.version log, which
 * listProposals reads from a start position to return the changed records and the position to
 * resume from. createProposal takes the next record index, writes the 13-byte head at offset 0 and
 * the 93-byte body at offset 72; the approval and acceptance blocks between them are filled later
 * by their setters. getInstance hands out one lazily built store.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

// each proposal takes a fixed 165-byte record in the main file
public final class ProposalStore extends StoreHolder
{
    /**
     * Thư mục lưu trữ dữ liệu đề xuất
     */
    private ProposalDirectory config;
    /**
     * Log of changed proposal ids kept in main.version; listProposals reads it to find which
     * records to return.
     */
    public IntFileStore versionStore;

    /**
     * Built on first use by getInstance; the constructor is private, so this is the only way to
     * get a store.
     */
    private static ProposalStore instance = null;

    private ProposalStore(ProposalDirectory config)
    {
        this.config = config;

        // The file and the record size are both set to 165, the stride behind every offset in this
        // class.
        open(165, this.config.rootPath + "main");
        setSize(165);
        versionStore = new IntFileStore(this.config.rootPath + "main.version");
    }

    /**
     * Trả về đường dẫn tới tập tin
     * 
     * @param proposalID - mã đề xuất
     * @return đường dẫn tới tập tin
     */
    public final String getProposalFilePath(int proposalID)
    {
        // For proposal 12 this gives rootPath followed by 12.pa.
        return config.rootPath + proposalID + ".pa";
    }

    /**
     * Cập nhật trạng thái
     * 
     * @param proposalID
     * @param status
     */
    public final void setProposalStatus(int proposalID, byte status)
    {
        versionStore.append(proposalID);
        // Status is byte 0 of the record; for example, proposal 3 writes at byte 495.
        writeByteAt(proposalID * 165, status);
    }

    /**
     * Cập nhật trạng thái đính kèm
     * 
     * @param proposalID
     * @param attach
     */
    public final void setAttachmentFlag(int proposalID, boolean attach)
    {
        versionStore.append(proposalID);
        // Offset 29 follows status (1 byte), creator and creation time (12), updater and update
        // time (12) and the quotation id (4).
        writeBooleanAt(proposalID * 165 + 29, attach);
    }

    /**
     * Cập nhật trạng thái báo giá được chọn
     * 
     * @param proposalID
     * @param quotationID
     */
    public final void setCurrentQuotation(int proposalID, int quotationID)
    {
        versionStore.append(proposalID);
        // The selected quotation id fills the four bytes from offset 25.
        writeIntAt(proposalID * 165 + 25, quotationID);
    }

    /**
     * Ghi nhận người cập nhật
     * 
     * @param proposalID
     * @param updateBy
     */
    public final void touchProposal(int proposalID, int updateBy)
    {
        // The updater id and the current time make 12 bytes for the updateBy and updateAt slots at
        // offsets 13 to 24; this method does not append to versionStore.
        ByteWriter writer = new ByteWriter(0);
        writer.writeInt(updateBy);
        writer.writeLong(System.currentTimeMillis());
        writeBytesAt(proposalID * 165 + 13, writer.buffer);
    }

    /**
     * Ghi nhận phản hồi của quản lý
     * 
     * @param proposalID
     * @param status
     * @param approver
     * @param note
     */
    public final void setApprovalRecord(int proposalID, byte status, int approver, String note)
    {
        versionStore.append(proposalID);
        // The 21-byte note block fills offsets 30 to 50: approval status, approver, current time
        // and note id.
        writeWith(proposalID * 165 + 30, new ProposalNoteWriter(status, approver, note));
    }

    /**
     * Ghi nhận phản hồi của người yêu cầu
     * 
     * @param proposalID
     * @param status
     * @param acceptor
     * @param time
     * @param note
     */
    public final void setAcceptanceRecord(int proposalID, byte status, int acceptor, long time, String note)
    {
        versionStore.append(proposalID);
        // The acceptance block fills offsets 51 to 71; unlike the approval block, its time comes
        // from the caller.
        writeWith(proposalID * 165 + 51, new ProposalTimedNoteWriter(status, acceptor, time, note));
    }

    /**
     * Synchronized on the store, so one call's count read and head write do not interleave with
     * another create.
     */
    public final synchronized int createProposal(int createBy, String title, String description,
            double budgetMin, double budgetMax, String currency, byte paymentMethod,
            int receiverID, long dueTime, String supplier, String group, String project,
            String department, String office)
    {
        // The new id is the current record count: with 7 records the new proposal is id 7 at byte
        // 1155.
        int proposalID = (int) countRecords();

        // Passes createBy, so the head holds status 1, the creator id and the creation time;
        // offsets 13 to 71 are not written here.
        writeWith(proposalID * 165, new ProposalStatusWriter(createBy));

        // Writes the body from offset 72 and logs the new id in versionStore.
        updateProposal(proposalID, title, description, budgetMin, budgetMax, currency, paymentMethod, receiverID, dueTime, supplier, group, project, department, office);

        return proposalID;
    }

    /**
     * Tìm kiếm đề xuất theo mã
     */
    public final ProposalRecord findProposal(int proposalID)
    {
        // Ids of 0 and below return null, so this method never reads record 0 back.
        if (proposalID <= 0)
        {
            return null;
        }

        // Reads the whole 165-byte record; a null from readBytes is passed on as a null result.
        byte[] data = readBytes(proposalID * 165, 165);
        if (data == null)
        {
            return null;
        }

        ByteReader reader = new ByteReader(data, data.length, (byte) 0);

        ProposalRecord entry = new ProposalRecord();
        entry.proposalID = proposalID;
        // Fields are read in on-disk order, so any offset change in the setters must be matched in
        // this sequence.
        entry.status = reader.readByte();
        entry.createBy = reader.readInt();
        entry.createAt = reader.readLong();
        entry.updateBy = reader.readInt();
        entry.updateAt = reader.readLong();
        entry.currentQuotation = reader.readInt();
        entry.hasAttachment = reader.readBoolean();
        entry.approvalStatus = reader.readByte();
        entry.approver = reader.readInt();
        entry.approvalTime = reader.readLong();
        try
        {
            // A failed string lookup is printed and leaves that field null while reading goes on
            // with the next field.
            entry.approvalNote = stringStore.toText(reader.readLong());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        entry.acceptanceStatus = reader.readByte();
        entry.acceptor = reader.readInt();
        entry.acceptanceTime = reader.readLong();
        try
        {
            entry.acceptanceNote = stringStore.toText(reader.readLong());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            entry.title = stringStore.toText(reader.readLong());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            entry.description = stringStore.toText(reader.readLong());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The budget range is two doubles at offsets 88 and 96.
        entry.budgetMin = reader.readDouble();
        entry.budgetMax = reader.readDouble();

        try
        {
            entry.currency = stringStore.toText(reader.readLong());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        entry.paymentMethod = reader.readByte();
        entry.receiverID = reader.readInt();
        entry.dueTime = reader.readLong();

        try
        {
            entry.supplier = stringStore.toText(reader.readLong());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            entry.group = stringStore.toText(reader.readLong());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            entry.project = stringStore.toText(reader.readLong());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            entry.department = stringStore.toText(reader.readLong());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            entry.office = stringStore.toText(reader.readLong());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return entry;
    }

    public final void updateProposal(
            int proposalID, String title, String description, double budgetMin, double budgetMax, String currency,
            byte paymentMethod, int receiverID, long dueTime,
            String supplier, String group, String project, String department, String office)
    {
        ByteWriter writer = new ByteWriter((short) 0);

        // The body holds 93 bytes from offset 72: title, description, two budgets, currency,
        // payment method, receiver, due time and five more string ids, ending exactly at byte 165
        // of the record.
        writer.writeLong(stringStore.toId(title));
        writer.writeLong(stringStore.toId(description));
        writer.writeDouble(budgetMin);
        writer.writeDouble(budgetMax);
        writer.writeLong(stringStore.toId(currency));
        writer.writeByte(paymentMethod);
        writer.writeInt(receiverID);
        writer.writeLong(dueTime);
        writer.writeLong(stringStore.toId(supplier));
        writer.writeLong(stringStore.toId(group));
        writer.writeLong(stringStore.toId(project));
        writer.writeLong(stringStore.toId(department));
        writer.writeLong(stringStore.toId(office));

        // Writes the whole body in one call; for example, proposal 2 starts at byte 402.
        writeBytesAt(proposalID * 165 + 72, writer.buffer);

        // Unlike the single-field setters, this method appends its log entry after the write.
        versionStore.append(proposalID);
    }

    public final HashMap listProposals(int startVersion)
    {
        HashMap result = new HashMap();

        // page.end is returned as version so a caller can resume from there.
        IntPage page = versionStore.read(startVersion);

        if (page.values != null && page.values.length != 0)
        {
            final ArrayList list = new ArrayList();
            // distinct drops repeated ids, so a proposal changed three times appears once; ids
            // whose lookup gives null, id 0 among them, are skipped.
            Arrays.stream(page.values).distinct().forEach(proposalID ->
            {
                ProposalRecord entry = findProposal(proposalID);
                if (entry != null)
                {
                    list.add(entry);
                }
            });

            // The data key is set only when the page holds ids, while version is always set.
            result.put("data", list);
        }

        result.put("version", page.end);

        return result;
    }

    /**
     * Synchronized lazy creation, so concurrent first calls build only one store from
     * ProposalDirectory.getInstance.
     */
    public static synchronized ProposalStore getInstance()
    {
        if (instance == null)
        {
            instance = new ProposalStore(ProposalDirectory.getInstance());
        }

        return instance;
    }
}
