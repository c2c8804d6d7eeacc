/*
 * Keeps submit-fund records as fixed 147-byte slots in one file, addressed by record number, along
 * with a long change log (main.version) of touched IDs. A slot holds a header (status, creator,
 * creation time), an attachment flag at byte 13, an update stamp at byte 14, and from byte 26 a
 * payload of raw numbers and string-store handles. add and update each write their header part
 * through a writer object and then the shared payload through writeRecord, while setAttachment
 * patches only the flag. load decodes a whole slot, and list replays the change log from a given
 * version.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class SubmitFundStore extends StoreHolder {

	public String dataDir = appSettings.getFundAccountDirectory() + "/submit_funds/";

	public LongFileStore index;

	public SubmitFundStore() {
		AppConfig.ensureDirectory(dataDir);
		open(147, dataDir + "main");
		setSize(147);
		index = new LongFileStore(dataDir + "main.version");
	}

	public final void add(SubmitFund submitFund) {
		// The new ID is the current record count, so with 5 records the ID is 5 and the slot
		// starts at byte 735.
		submitFund.submitfundID = countRecords();
		SubmitFundCreateWriter fileWriteAction = new SubmitFundCreateWriter(submitFund);
		writeWith(submitFund.submitfundID * 147L, fileWriteAction);
		writeRecord(submitFund);
	}

	public final void setAttachment(long ID, boolean has) {
		// Logging the ID makes list report this record as changed even though only one byte moves.
		index.append(ID);
		// 附件标记位于记录第13字节
		writeBooleanAt(ID * 147L + 13L, has);
	}

	public final void update(SubmitFund submitFund) {
		// Status is patched at byte 0 on its own because the update stamp starts at byte 14;
		// creator, creation time and the flag are left as they are.
		writeByteAt(submitFund.submitfundID * 147L, submitFund.status);
		FileWriteAction fileWriteAction = new SubmitFundUpdateWriter(submitFund);
		writeWith(submitFund.submitfundID * 147L + 14L, fileWriteAction);
		writeRecord(submitFund);
	}

	public final SubmitFund load(long recordID) {
		byte[] array = new byte[147];
		// The whole slot is read at once and decoded in memory, in the same order the writers lay
		// it out.
		readBytesInto(recordID * 147L, array);
		ByteReader byteReader = new ByteReader(array, array.length, (byte) 0);
		SubmitFund submitFund = new SubmitFund();
		submitFund.status = byteReader.readByte();
		submitFund.createBy = byteReader.readInt();
		submitFund.createAt = byteReader.readLong();
		submitFund.hasAttachment = byteReader.readBoolean();
		submitFund.updateBy = byteReader.readInt();
		submitFund.updateAt = byteReader.readLong();
		// Each text lookup has its own guard, so a bad handle leaves only that field null and
		// decoding carries on. readLong runs before loadText, so the 8 bytes are consumed even
		// when the lookup fails, and later offsets stay aligned.
		try {
			submitFund.name = stringStore.loadText(byteReader.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			submitFund.group = stringStore.loadText(byteReader.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		submitFund.depositedAt = byteReader.readLong();
		submitFund.accountingPeriod = byteReader.readLong();
		submitFund.cash = byteReader.readDouble();
		try {
			submitFund.currencyCode = stringStore.loadText(byteReader.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		submitFund.exchangeRate = byteReader.readDouble();
		try {
			submitFund.payer = stringStore.loadText(byteReader.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		submitFund.paymentMethod = byteReader.readByte();
		submitFund.fundAccountID = byteReader.readInt();
		submitFund.accountantID = byteReader.readInt();
		try {
			submitFund.code = stringStore.loadText(byteReader.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			submitFund.transactionID = stringStore.loadText(byteReader.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			submitFund.project = stringStore.loadText(byteReader.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			submitFund.department = stringStore.loadText(byteReader.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			submitFund.office = stringStore.loadText(byteReader.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			submitFund.note = stringStore.loadText(byteReader.readLong());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The ID is not stored in the slot; it comes from the position that was requested.
		submitFund.submitfundID = recordID;
		return submitFund;
	}

	private void writeRecord(SubmitFund submitFund) {
		// The payload is 121 bytes: fourteen 8-byte fields, one byte for paymentMethod and two
		// ints. Written at offset 26, it fills the 147-byte slot exactly.
		ByteWriter byteWriter = new ByteWriter(0);
		byteWriter.writeLong(stringStore.storeText(submitFund.name));
		byteWriter.writeLong(stringStore.storeText(submitFund.group));
		byteWriter.writeLong(submitFund.depositedAt);
		byteWriter.writeLong(submitFund.accountingPeriod);
		byteWriter.writeDouble(submitFund.cash);
		byteWriter.writeLong(stringStore.storeText(submitFund.currencyCode));
		byteWriter.writeDouble(submitFund.exchangeRate);
		byteWriter.writeLong(stringStore.storeText(submitFund.payer));
		byteWriter.writeByte(submitFund.paymentMethod);
		byteWriter.writeInt(submitFund.fundAccountID);
		byteWriter.writeInt(submitFund.accountantID);
		byteWriter.writeLong(stringStore.storeText(submitFund.code));
		byteWriter.writeLong(stringStore.storeText(submitFund.transactionID));
		byteWriter.writeLong(stringStore.storeText(submitFund.project));
		byteWriter.writeLong(stringStore.storeText(submitFund.department));
		byteWriter.writeLong(stringStore.storeText(submitFund.office));
		byteWriter.writeLong(stringStore.storeText(submitFund.note));
		writeBytesAt(submitFund.submitfundID * 147L + 26L, byteWriter.buffer);
		// The ID is logged after the payload bytes are written; both add and update end here, so
		// each of them logs the record once.
		index.append(submitFund.submitfundID);
	}

	public final HashMap list(long version) {
		HashMap<String, Object> hashMap = new HashMap<>();
		LongPage longPage;
		// When the page is missing or empty, the map carries only the version.
		if ((longPage = index.read(version)).values != null && longPage.values.length != 0) {
			ArrayList arrayList = new ArrayList();
			// Each distinct ID is loaded once and added in log order, whatever load returns.
			Arrays.stream(longPage.values)
					.distinct()
					.forEach(ID -> {
						SubmitFund submitFund = load(ID);
						arrayList.add(submitFund);
					});
			hashMap.put("data", arrayList);
		}
		// The page end is returned as the version whether or not any data was found.
		hashMap.put("version", longPage.end);
		return hashMap;
	}

	private static SubmitFundStore instance = null;

	public static synchronized SubmitFundStore getInstance() {
		if (instance == null) {
			instance = new SubmitFundStore();
		}
		return instance;
	}

}
