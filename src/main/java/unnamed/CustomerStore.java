/*
 * Keeps customers as fixed 237-byte records in one file under the fund-account directory, and the
 * record number serves as customerID. Each record write, and each real change to the document
 * flag, appends the ID to an int change log (main.version). list replays that log from a given
 * version and returns the changed customers together with the new version mark. Reads and writes
 * go through CustomerReader and CustomerWriter, and the store is a lazily built singleton.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class CustomerStore extends StoreHolder {

	private String dataDir = appSettings.getFundAccountDirectory() + "/customer/";

	public IntFileStore index;

	private CustomerStore() {
		AppConfig.ensureDirectory(dataDir);
		open(237, dataDir + "main");
		setSize(237);
		index = new IntFileStore(dataDir + "main.version");
	}

	public final String getDataPath(int recordID) {
		// For example, record 7 maps to dataDir followed by "7.a".
		return dataDir + recordID + ".a";
	}

	public final String getDocumentPath(int recordID) {
		return dataDir + recordID + ".d";
	}

	public final void setHasDocument(int recordID, boolean hasDocument) {
		if (recordID < recordCount || countRecords() <= recordID) {
			return;
		}
		// Only a real change is written and logged, so setting the flag to its current value
		// leaves the change log untouched.
		if (readBooleanAt(recordID * 237) != hasDocument) {
			writeBooleanAt(recordID * 237, hasDocument);
			index.append(recordID);
		}
	}

	public final Customer load(int recordID) {
		// The one-element array lets CustomerReader hand its result back; load returns whatever
		// the reader put in slot 0.
		Customer[] proxy = new Customer[1];
		CustomerReader fileReadAction = new CustomerReader(recordID, proxy);
		readWith(fileReadAction);
		return proxy[0];
	}

	private void writeRecord(Customer customer) {
		index.append(customer.customerID);
		CustomerWriter fileWriteAction = new CustomerWriter(customer);
		// 第0字节为附件标记，记录内容从第1字节开始
		writeWith(customer.customerID * 237 + 1, fileWriteAction);
	}

	public final HashMap list(int version) {
		HashMap<String, Object> hashMap = new HashMap<>();
		IntPage intPage;
		// When the page is missing or empty there is no data key, and the map holds only the
		// version.
		if ((intPage = index.read(version)).values != null && intPage.values.length != 0) {
			ArrayList arrayList = new ArrayList();
			// distinct loads each ID once, so a log of 3,5,3 loads customers 3 and 5; a null load
			// is dropped.
			Arrays.stream(intPage.values)
					.distinct()
					.forEach(ID -> {
						Customer customer;
						if ((customer = load(ID)) != null) {
							arrayList.add(customer);
						}
					});
			hashMap.put("data", arrayList);
		}
		hashMap.put("version", intPage.end);
		return hashMap;
	}

	public final void add(Customer customer) {
		// The new ID is the current record count, so with 12 records the customer becomes ID 12
		// and its body is written from byte 2845.
		customer.customerID = (int) countRecords();
		writeRecord(customer);
	}

	/**
	 * Overwrites the slot at the customer's existing customerID, which must already be set; it
	 * always returns true.
	 */
	public final boolean update(Customer customer) {
		writeRecord(customer);
		return true;
	}

	private static CustomerStore instance = null;

	public static synchronized CustomerStore getInstance() {
		if (instance == null) {
			instance = new CustomerStore();
		}
		return instance;
	}

}
