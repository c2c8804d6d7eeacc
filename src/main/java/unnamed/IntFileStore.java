/*
 * Append-only file of 4-byte big-endian ints, read back in pages. count and writeOffset are
 * derived from the file length at open time, so appends continue after existing data. read returns
 * up to pageSize values starting at an index, with duplicates removed, together with the index
 * where the next page begins.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.util.Arrays;

public class IntFileStore {
	public IntFileStore(final String path) {
		try {
			this.file = new RandomAccessFile(path, "rw");
			this.lock = new Object();
			// Any trailing bytes short of a full 4-byte int are left out of count.
			this.count = (int) this.file.length() / 4;
			this.writeOffset = (this.count << 2);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		this.pageSize = 10000;
	}
	public final void append(int rid) {
		synchronized (this.lock) {
			try {
				this.file.seek(this.writeOffset);
				this.file.writeInt(rid);
				++this.count;
				this.writeOffset += Integer.BYTES;
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
	/**
	 * Pass the returned page's end as the next start to continue paging.
	 */
	public final IntPage read(int start) {
		return readRange(start, this.pageSize);
	}
	private IntPage readRange(int start, int amount) {
		if (start < 0)
			start = 0;
		// Past the end, the page has end equal to count and values left null.
		if (start >= this.count)
			return new IntPage(this.count);
		// With count 25, start 20 and pageSize 10, amount becomes 5 and end becomes 25.
		if ((this.count - start) < amount)
			amount = (int) (this.count - start);
		
		final IntPage page = new IntPage(start + amount);
		page.values = new int[amount];
		
		synchronized (this.lock) {
			try {
				this.file.seek(start << 2);
				for(int i = 0; i < amount; ++i)
					page.values[i] = this.file.readInt();
			} catch (IOException e) {
				// On a read failure the error is only printed, and the unread entries stay 0.
				e.printStackTrace();
			}
		}
		
		// Removing duplicates can make values shorter than amount, while end still advances by the
		// full amount.
		if (amount > 0)
			page.values = Arrays.stream(page.values).distinct().toArray();
		
		return page;
	}
	private RandomAccessFile file;
	private Object lock;
	public int pageSize;
	public long count;
	private long writeOffset;
}
