/*
 * Keeps quotations as fixed-size records in one file under the proposal directory, stores text
 * fields as IDs from stringStore and logs every changed ID to a version file. Callers create or
 * update records, set status, approval and attachment flag at fixed offsets, and read records back
 * one at a time or as the set changed since a given version.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

// Each quotation is a fixed 123-byte record; the write offsets match the field order read back in readQuotation.
public final class QuotationStore extends StoreHolder {
	private ProposalDirectory directory;
	/**
	 * Change log of quotation IDs; each write appends the ID, and listQuotations reads it back.
	 */
	public IntFileStore version;

	private QuotationStore(ProposalDirectory directory) {
		this.directory = directory;

		// Record N starts at byte 123 × N in this file.
		open(123, this.directory.rootPath + "quotation");
		setSize(123);
		version = new IntFileStore(this.directory.rootPath + "quotation.version");
	}

	public final String getFilePath(int quotationID) {
		return directory.rootPath +quotationID +".qa";
	}

	// offset 29: attachment flag
	public final void setHasAttachment(int quotationID, boolean hasAttachment) {
		writeBooleanAt(123 * quotationID + 29, hasAttachment);
		version.append(quotationID);
	}

	public final boolean setStatus(int quotationID, byte status) {
		// Valid IDs run from 1 to countRecords() - 1; slot 0 and IDs past the end return false
		// without writing.
		if (quotationID <= 0 || countRecords() <= quotationID) {
			return false;
		}

		// Offset 4 is the status byte, right after the 4-byte proposalID.
		writeByteAt(123 * quotationID + 4, status);
		version.append(quotationID);
		return true;
	}

	// offset 30: approving status, approver, approving time and comment
	public final boolean setApproval(int quotationID, byte status, int approver, String approvingComment) {
		if (quotationID <= 0 || countRecords() <= quotationID) {
			return false;
		}

		// Packs 1 + 4 + 8 + 8 = 21 bytes, which fill offsets 30 to 50 and end just before supplier
		// at 51.
		ByteWriter writer;
		(writer = new ByteWriter(0)).writeByte(status);
		writer.writeInt(approver);
		writer.writeLong(System.currentTimeMillis());
		writer.writeLong(stringStore.getOrCreateId(approvingComment));
		writeBytesAt(123 * quotationID + 30, writer.buffer);
		version.append(quotationID);
		return true;
	}

	public final boolean updateQuotation(int quotationID, String supplier, double offeredPrice, double counterOffer
		, String currency, String description, String negotiate, String address, long phoneNumber, String url) {

		if (quotationID <= 0 || countRecords() <= quotationID) {
			return false;
		}

		writeQuotation(quotationID, supplier, offeredPrice, counterOffer
			, currency, description, negotiate, address, phoneNumber, url);
		return true;
	}

	public final int createQuotation(int proposalID, int createBy, String supplier, double offeredPrice, double counterOffer
		, String currency, String description, String negotiate, String address, long phoneNumber, String url) {

		// The new ID is the current record count; with 7 records, for example, the new one is ID 7
		// at byte 861.
		int quotationID = (int) countRecords();

		ByteWriter writer;
		(writer = new ByteWriter(0)).writeInt(proposalID);
		writer.writeByte((byte) 1);
		writer.writeInt(createBy);
		writer.writeLong(System.currentTimeMillis());

		writeBytesAt(123 * quotationID, writer.buffer);
		writeQuotation(quotationID, supplier, offeredPrice, counterOffer
			, currency, description, negotiate, address, phoneNumber, url);
		return quotationID;
	}

	private void writeQuotation(int quotationID, String supplier, double offeredPrice, double counterOffer
		, String currency, String description, String negotiate, String address, long phoneNumber, String url) {

		ByteWriter writer;
		(writer = new ByteWriter(0)).writeLong(stringStore.getOrCreateId(supplier));
		writer.writeDouble(offeredPrice);
		writer.writeDouble(counterOffer);

		writer.writeLong(stringStore.getOrCreateId(currency));
		writer.writeLong(stringStore.getOrCreateId(description));
		writer.writeLong(stringStore.getOrCreateId(negotiate));
		writer.writeLong(stringStore.getOrCreateId(address));
		writer.writeLong(phoneNumber);
		writer.writeLong(stringStore.getOrCreateId(url));

		writeBytesAt(123 * quotationID +51, writer.buffer);
		version.append(quotationID);
	}

	public final QuotationRecord readQuotation(int quotationID) {
		byte[] data;
		// A null read yields a null record, which listQuotations skips.
		if ((data = readBytes(123 * quotationID, 123)) == null) {
			return null;
		}

		QuotationRecord record;
		(record = new QuotationRecord()).quotationID = quotationID;

		// Fields are read in offset order, so updateBy at 17 and updateAt at 21 sit between the
		// creation time and the attachment flag at 29.
		ByteReader reader = new ByteReader(data, data.length, (byte) 0);
		record.proposalID = reader.readInt();
		record.status = reader.readByte();
		record.createBy = reader.readInt();
		record.createAt = reader.readLong();
		record.updateBy = reader.readInt();
		record.updateAt = reader.readLong();
		record.hasAttachment = reader.readBoolean();
		record.approvingStatus = reader.readByte();
		record.approver = reader.readInt();
		record.approvingTime = reader.readLong();
		// Each string lookup is guarded on its own, so one failing ID leaves only that field unset
		// and the rest still load.
		try {
			record.approvingComment = stringStore.getString(reader.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			record.supplier = stringStore.getString(reader.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		record.offeredPrice = reader.readDouble();
		record.counterOffer = reader.readDouble();
		try {
			record.currency = stringStore.getString(reader.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			record.description = stringStore.getString(reader.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			record.negotiate = stringStore.getString(reader.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			record.address = stringStore.getString(reader.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		record.phoneNumber = reader.readLong();
		try {
			record.url = stringStore.getString(reader.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return record;
	}

	public final HashMap listQuotations(int version) {
		HashMap map = new HashMap();

		IntPage page;
		// When the page holds no IDs, only the version key is returned, with no "data" entry.
		if ((page = this.version.read(version)).values == null || page.values.length == 0) {
			map.put("version", page.end);
			return map;
		}
		
		ArrayList list = new ArrayList<>();
		// distinct collapses an ID logged several times into a single read, in first-logged order.
		Arrays.stream(page.values).distinct().forEach(quotationID -> {
			QuotationRecord record;
			if ((record = readQuotation(quotationID)) == null) {
				return;
			}

			list.add(record);
		});

		map.put("data", list);
		map.put("version", page.end);
		return map;
	}

	private static QuotationStore instance = null;
	/**
	 * synchronized so concurrent first calls build only one store; the directory comes from
	 * ProposalDirectory's own single instance.
	 */
	public static synchronized QuotationStore getInstance() {
		return instance == null? (instance = new QuotationStore(ProposalDirectory.getInstance())): instance;
	}
}
