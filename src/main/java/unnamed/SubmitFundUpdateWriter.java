/*
 * Writes the 12-byte update stamp, the updater ID followed by the current time in milliseconds,
 * which SubmitFundStore places at offset 14 of a record.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

final class SubmitFundUpdateWriter implements FileWriteAction {

	private SubmitFund submitFund;

	SubmitFundUpdateWriter(SubmitFund submitFund) {
		this.submitFund = submitFund;
	}

	@Override
	public final void writeTo(RandomAccessFile randomAccessFile) throws IOException {
		randomAccessFile.writeInt(submitFund.updateBy);
		randomAccessFile.writeLong(System.currentTimeMillis());
	}

}
