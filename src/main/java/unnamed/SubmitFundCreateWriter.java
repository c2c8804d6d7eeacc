/*
 * Writes the 13-byte header of a new submit-fund record: status 1, the creator ID and the current
 * time in milliseconds, in the order SubmitFundStore.load reads them.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class SubmitFundCreateWriter implements FileWriteAction {

	private SubmitFund submitFund;

	SubmitFundCreateWriter(SubmitFund submitFund) {
		this.submitFund = submitFund;
	}

	@Override
	public final void writeTo(RandomAccessFile randomAccessFile) throws IOException {
		randomAccessFile.writeByte(1);
		randomAccessFile.writeInt(submitFund.createBy);
		randomAccessFile.writeLong(System.currentTimeMillis());
	}

}
