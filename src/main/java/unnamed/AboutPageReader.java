/*
 * Returns the owning about page's stored bytes, decoded as UTF-8, each time provide is called.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

final class AboutPageReader extends Provider {
	private AboutPageResource owner;

	AboutPageReader(AboutPageResource owner) {
		this.owner = owner;
	}

	@Override
	public final Object provide(AbstractHttpSession s) {
		return new String(owner.data, StandardCharsets.UTF_8);
	}
}
