/*
 * Append-only file of 8-byte big-endian longs, paged like IntFileStore. count and writeOffset come
 * from the file length at open time, and appends and reads share one lock. read returns up to
 * pageSize distinct values from a start index, with end set to the index just past the rows read.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.util.Arrays;

public final class LongFileStore {
	public LongFileStore(final String path) {
		try {
			this.file = new RandomAccessFile(path, "rw");
			this.lock = new Object();
			// Bytes after the last full 8-byte value are left out of count.
			this.count = (int) this.file.length() / 8;
			this.writeOffset = (this.count << 3);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		this.pageSize = 10000;
	}
	public final void append(final long rid) {
		synchronized (this.lock) {
			try {
				this.file.seek(this.writeOffset);
				this.file.writeLong(rid);
				++this.count;
				this.writeOffset += Long.BYTES;
			} catch (final IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
	/**
	 * Use the returned page's end as the next start.
	 */
	public final LongPage read(final long start) {
		return readRange(start, this.pageSize);
	}
	private LongPage readRange(long start, int amount) {
		if (start < 0)
			start = 0;
		// At or past count, the page has end equal to count and null values.
		if (start >= this.count)
			return new LongPage(this.count);
		// With count 12, start 10 and pageSize 10000, amount becomes 2 and end becomes 12.
		if ((this.count - start) < amount)
			amount = (int) (this.count - start);
		
		final LongPage page = new LongPage(start + amount);
		page.values = new long[amount];
		
		synchronized (this.lock) {
			try {
				this.file.seek(start << 3);
				for(int i = 0; i < amount; ++i)
					page.values[i] = this.file.readLong();
			} catch (final IOException e) {
				// A failed read is only printed, and the entries not yet read stay 0.
				e.printStackTrace();
			}
		}
		
		// distinct may shorten values, but end still counts every row read.
		if (amount > 0)
			page.values = Arrays.stream(page.values).distinct().toArray();
		
		return page;
	}
	private RandomAccessFile file;
	private Object lock;
	private int pageSize;
	public long count;
	private long writeOffset;
}
