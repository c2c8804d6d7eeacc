/*
 * One page read from IntFileStore: its values and end position.
 */
package unnamed;

public final class IntPage {
	public IntPage() {
	}

	public IntPage(final long end) {
		this.end = end;
	}
	public long end;
	public int values[];
}
