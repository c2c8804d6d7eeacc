/*
 * Returns the owning index page's stored bytes, decoded as UTF-8, each time provide is called.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

final class IndexPageReader extends Provider {
	private IndexPageResource owner;

	IndexPageReader(IndexPageResource owner) {
		this.owner = owner;
	}

	@Override
	public final Object provide(AbstractHttpSession s) {
		return new String(owner.data, StandardCharsets.UTF_8);
	}
}
