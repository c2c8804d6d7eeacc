package unnamed;

import java.util.Comparator;

/**
 * Orders the API page's entries by their numeric id.
 */
public final class IdComparator implements Comparator<ApiEntry> {
	@Override
	public int compare(ApiEntry a, ApiEntry b) {
		return Integer.compare(a.Id, b.Id);
	}
}
