/*
 * Decodes the source's byte array as UTF-8 into a new String on every call. The array comes from
 * HtmlSource by reference.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

final class HtmlReader extends Provider {

	private HtmlSource source;

	HtmlReader(final HtmlSource stringBytesSource) {
		this.source = stringBytesSource;
	}

	@Override
	public final Object provide(final AbstractHttpSession session) {
		return new String(this.source.bytes, StandardCharsets.UTF_8);
	}

}
