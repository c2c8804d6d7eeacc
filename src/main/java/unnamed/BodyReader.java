/*
 * Decodes the source's byte array as UTF-8 into a new String on every call. The array comes from
 * BodySource by reference.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

final class BodyReader extends Provider {

	private BodySource source;

	BodyReader(final BodySource stringBytesSource) {
		this.source = stringBytesSource;
	}

	@Override
	public final Object provide(final AbstractHttpSession session) {
		return new String(this.source.bytes, StandardCharsets.UTF_8);
	}

}
