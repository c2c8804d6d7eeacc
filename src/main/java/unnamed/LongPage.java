/*
 * One page read from LongFileStore: its values and end position.
 */
package unnamed;

public final class LongPage {
	public LongPage() {
	}

	public LongPage(final long end) {
		this.end = end;
	}
	public long end;
	public long values[];
}
