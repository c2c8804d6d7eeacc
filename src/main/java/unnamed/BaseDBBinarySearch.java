/*
 * Keeps a key-sorted index over a data file, so rows can be found by binary search and inserted in
 * key order. The .index file is a packed array of 8-byte data-file offsets. Each data record
 * starts with an unsigned 2-byte key length followed by the key bytes. findRow leaves its last
 * probe in currentRow and compareResult, and insertRow reads both right after the search to choose
 * the slot that shiftRowsAndWrite opens.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

public abstract class BaseDBBinarySearch {
	public BaseDBBinarySearch(final String path) {
		try {
			this.dataFile = new RandomAccessFile(path + ".data", "rw");
			this.indexFile = new RandomAccessFile(path + ".index", "rw");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	/**
	 * Must write the record at offset, the current end of the data file, starting with the 2-byte
	 * key length and the key that compareRowAt reads back.
	 */
	protected abstract long appendRow(byte[] key, long offset, Object... dataRun) throws IOException;
	
	/**
	 * Returns -1 for a null key, the negated stored offset when the key exists, appendRow's result
	 * after an insert, or Long.MIN_VALUE after a logged I/O error.
	 */
	protected final long insertRow(byte[] key, Object... dataRun) {
		if (key == null)
			return -1;
		final long found;
		try {
			if ((found = findRow(key)) > -1) 
				return -found; // Row existed
			
			final long dataOffset = this.dataFile.length();
			final long result = appendRow(key, dataOffset, dataRun);
			
			// A negative result means the key sorts before the last probed row, so it takes that
			// row's slot; otherwise it goes just after it. Row 4 is byte offset 4 << 3 = 32.
			if (this.compareResult < 0)
				shiftRowsAndWrite(this.currentRow << 3, dataOffset);
			else
				shiftRowsAndWrite((this.currentRow + 1) << 3, dataOffset);
			return result;
		} catch (IOException e) {
			ErrorTracker.recordThrowable("BaseDBBinarySearch", "insertRow", e);
		}
		return Long.MIN_VALUE;
	}
	
	/**
	 * Copies blocks from the end backward, so no bytes are overwritten before they are read. For
	 * example, with a 24-byte index and position 8, bytes 8..24 move to 16..32 and value is then
	 * written at 8.
	 */
	private void shiftRowsAndWrite(final long position, final long value) throws IOException {
		long previousRecord;
		if (((previousRecord = this.indexFile.length()) - position) > 8192) {
			final byte[] row = new byte[8192];
			while ((previousRecord - position) > 8192) {
				this.indexFile.seek(previousRecord - 8192);
				this.indexFile.readFully(row);
				this.indexFile.seek(previousRecord - 8192 + Long.BYTES);
				this.indexFile.write(row);
				previousRecord -= 8192;
			}
		}
		if ((previousRecord - position) > 0) {
			final byte[] row = new byte[(int)(previousRecord - position)];
			this.indexFile.seek(position);
			this.indexFile.readFully(row);
			this.indexFile.seek(position + Long.BYTES);
			this.indexFile.write(row);
		}
		this.indexFile.seek(position);
		this.indexFile.writeLong(value);
	}
	
	public final long countRow() {
		try {
	        // Rounds up, so a 20-byte index counts as 3 rows.
	        return ((this.indexFile.length() % Long.BYTES) == 0 ? (this.indexFile.length() / Long.BYTES) : ((this.indexFile.length() / Long.BYTES) + 1));
		} catch (IOException e) {
			ErrorTracker.recordThrowable("BaseDBBinarySearch", "countRow", e);
		}
        return -1;
    }
	
    /**
     * Searches rows 0..length/8-1 and returns the matching row's stored data offset, or -1 when no
     * row matches.
     */
    protected final long findRow(final byte[] key) throws IOException {
    	this.key = key;
    	this.keyLength = this.key.length;
    	this.row = new byte[this.keyLength];
        this.currentRow = 0;
        long high = ((this.indexFile.length() / Long.BYTES) - 1);
        long mid;
        while (this.currentRow < high) {
        	mid = ((this.currentRow + high) / 2);
        	compareRowAt(mid);
            if (this.compareResult == 0) {
            	this.indexFile.seek(mid << 3);
                return this.indexFile.readLong();
            }
            else if (this.compareResult > 0) 
            	this.currentRow = (mid + 1);
            else
                high = (mid - 1);
        }
        compareRowAt(this.currentRow);
        if (this.compareResult == 0) {
        	this.indexFile.seek(this.currentRow << 3);
        	return this.indexFile.readLong();
        }
        return -1;
    }
    
    private byte row[];
    private long currentRow;
    private int compareResult;
    private int keyLength;
    private byte[] key;
    
    private void compareRowAt(final long position) throws IOException {
    	this.indexFile.seek(position << 3);
		this.dataFile.seek(this.indexFile.readLong());
		// Shorter keys sort first, and only equal lengths go on to a byte comparison. A 3-byte key
		// against a 5-byte stored key gives -2.
		this.compareResult = this.keyLength - this.dataFile.readUnsignedShort();
		if (this.compareResult == 0) {
			this.dataFile.read(this.row);
			for (int i = 0; i < this.keyLength; ++i) {
				if (this.key[i] != this.row[i]) {
					// Bytes compare as signed Java values, so 0x80 sorts before 0x01.
					this.compareResult = this.key[i] - this.row[i];
					return;  
				}
			}
			this.compareResult = 0;
		}
    }
    
    public RandomAccessFile dataFile;
    public RandomAccessFile indexFile;
	public Object lock = new Object();
}
