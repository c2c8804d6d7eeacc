/*
 * Serializes a Customer, without its document flag, into 236 bytes in the exact order
 * CustomerReader reads them back. Each string is first stored in StoreHolder.stringStore, and only
 * its long handle is written; numbers are written raw. CustomerStore.writeRecord runs this writer
 * at the slot start plus one, so byte 0 of the slot is never touched here.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class CustomerWriter implements FileWriteAction {

	/**
	 * Customer whose fields are serialized; the writer only reads it.
	 */
	private Customer customer;

	CustomerWriter(Customer customer) {
		this.customer = customer;
	}

	@Override
	public final void writeTo(RandomAccessFile randomAccessFile) throws IOException {
		// Byte 1 of the slot holds status, right after the flag at byte 0.
		randomAccessFile.writeByte(customer.status);
		// The stringStore call must return before the long is written, so every text field costs
		// one store call per write.
		randomAccessFile.writeLong(StoreHolder.stringStore.storeText(customer.dislpayName));
		randomAccessFile.writeDouble(customer.creditLimit);
		randomAccessFile.writeByte(customer.paymentTerm);
		randomAccessFile.writeByte(customer.riskRating);
		randomAccessFile.writeByte(customer.customerType);
		randomAccessFile.writeLong(StoreHolder.stringStore.storeText(customer.customerName));
		randomAccessFile.writeLong(StoreHolder.stringStore.storeText(customer.customerIdentify));
		randomAccessFile.writeLong(StoreHolder.stringStore.storeText(customer.taxID));
		// Phone numbers are written as raw 8-byte longs, not as text handles.
		randomAccessFile.writeLong(customer.phoneNumber);
		randomAccessFile.writeLong(StoreHolder.stringStore.storeText(customer.email));
		randomAccessFile.writeLong(StoreHolder.stringStore.storeText(customer.address));
		randomAccessFile.writeLong(StoreHolder.stringStore.storeText(customer.website));
		randomAccessFile.writeDouble(customer.latitude);
		randomAccessFile.writeDouble(customer.longitude);
		// Each contact block is 48 bytes: name handle, phone, email handle, address handle,
		// latitude and longitude. Three blocks close the record.
		randomAccessFile.writeLong(StoreHolder.stringStore.storeText(customer.contactName1));
		randomAccessFile.writeLong(customer.contactPhone1);
		randomAccessFile.writeLong(StoreHolder.stringStore.storeText(customer.contactEmail1));
		randomAccessFile.writeLong(StoreHolder.stringStore.storeText(customer.contactAddress1));
		randomAccessFile.writeDouble(customer.contactLatitude1);
		randomAccessFile.writeDouble(customer.contactLongitude1);
		randomAccessFile.writeLong(StoreHolder.stringStore.storeText(customer.contactName2));
		randomAccessFile.writeLong(customer.contactPhone2);
		randomAccessFile.writeLong(StoreHolder.stringStore.storeText(customer.contactEmail2));
		randomAccessFile.writeLong(StoreHolder.stringStore.storeText(customer.contactAddress2));
		randomAccessFile.writeDouble(customer.contactLatitude2);
		randomAccessFile.writeDouble(customer.contactLongitude2);
		randomAccessFile.writeLong(StoreHolder.stringStore.storeText(customer.contactName3));
		randomAccessFile.writeLong(customer.contactPhone3);
		randomAccessFile.writeLong(StoreHolder.stringStore.storeText(customer.contactEmail3));
		randomAccessFile.writeLong(StoreHolder.stringStore.storeText(customer.contactAddress3));
		randomAccessFile.writeDouble(customer.contactLatitude3);
		// The last double ends at byte 236 of the slot, which fills the 237-byte record exactly.
		randomAccessFile.writeDouble(customer.contactLongitude3);
	}

}
