/*
 * Rebuilds one Customer from its fixed 237-byte slot in the store file, reading the fields in
 * exactly the order CustomerWriter writes them, after the leading document flag. Text fields are
 * stored as long handles and resolved through StoreHolder.stringStore, while numbers are read raw.
 * The finished object goes into slot 0 of an array the caller supplies, which is how
 * CustomerStore.load gets it back.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class CustomerReader implements FileReadAction {

	/**
	 * Record number: it picks the file offset and also becomes the Customer's customerID.
	 */
	private int index;
	/**
	 * One-element holder shared with the caller; readFrom fills element 0.
	 */
	private Customer[] result;

	CustomerReader(int index, Customer[] result) {
		this.index = index;
		this.result = result;
	}

	@Override
	public final void readFrom(RandomAccessFile randomAccessFile) throws IOException {
		Customer customer = new Customer();
		// A slot is 237 bytes: a 1-byte document flag, 92 bytes of scalars and text handles, then
		// three 48-byte contact blocks, so record 4 starts at byte 948.
		randomAccessFile.seek(index * 237);
		// Byte 0 is the flag that CustomerStore.setHasDocument flips; CustomerWriter starts one
		// byte later and leaves it alone.
		customer.hasDocument = randomAccessFile.readBoolean();
		customer.status = randomAccessFile.readByte();
		// Each string is a long handle into stringStore rather than inline text, which keeps the
		// slot size fixed whatever the string length.
		customer.dislpayName = StoreHolder.stringStore.loadText(randomAccessFile.readLong());
		customer.creditLimit = randomAccessFile.readDouble();
		customer.paymentTerm = randomAccessFile.readByte();
		customer.riskRating = randomAccessFile.readByte();
		customer.customerType = randomAccessFile.readByte();
		customer.customerName = StoreHolder.stringStore.loadText(randomAccessFile.readLong());
		customer.customerIdentify = StoreHolder.stringStore.loadText(randomAccessFile.readLong());
		customer.taxID = StoreHolder.stringStore.loadText(randomAccessFile.readLong());
		customer.phoneNumber = randomAccessFile.readLong();
		customer.email = StoreHolder.stringStore.loadText(randomAccessFile.readLong());
		customer.address = StoreHolder.stringStore.loadText(randomAccessFile.readLong());
		customer.website = StoreHolder.stringStore.loadText(randomAccessFile.readLong());
		customer.latitude = randomAccessFile.readDouble();
		customer.longitude = randomAccessFile.readDouble();
		customer.contactName1 = StoreHolder.stringStore.loadText(randomAccessFile.readLong());
		customer.contactPhone1 = randomAccessFile.readLong();
		customer.contactEmail1 = StoreHolder.stringStore.loadText(randomAccessFile.readLong());
		customer.contactAddress1 = StoreHolder.stringStore.loadText(randomAccessFile.readLong());
		customer.contactLatitude1 = randomAccessFile.readDouble();
		customer.contactLongitude1 = randomAccessFile.readDouble();
		customer.contactName2 = StoreHolder.stringStore.loadText(randomAccessFile.readLong());
		customer.contactPhone2 = randomAccessFile.readLong();
		customer.contactEmail2 = StoreHolder.stringStore.loadText(randomAccessFile.readLong());
		customer.contactAddress2 = StoreHolder.stringStore.loadText(randomAccessFile.readLong());
		customer.contactLatitude2 = randomAccessFile.readDouble();
		customer.contactLongitude2 = randomAccessFile.readDouble();
		customer.contactName3 = StoreHolder.stringStore.loadText(randomAccessFile.readLong());
		customer.contactPhone3 = randomAccessFile.readLong();
		customer.contactEmail3 = StoreHolder.stringStore.loadText(randomAccessFile.readLong());
		customer.contactAddress3 = StoreHolder.stringStore.loadText(randomAccessFile.readLong());
		customer.contactLatitude3 = randomAccessFile.readDouble();
		customer.contactLongitude3 = randomAccessFile.readDouble();
		// The ID is not stored in the slot; it is recovered from the slot's position.
		customer.customerID = index;
		result[0] = customer;
	}

}
