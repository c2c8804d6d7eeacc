/*
 * Keeps a byte array and gives each new BodyReader access to it.
 */
package unnamed;

final class BodySource extends RequestHandler {

	final byte[] bytes;

	BodySource(final byte[] bytes) {
		this.bytes = bytes;
	}

	@Override
	public final Provider createProvider() {
		return new BodyReader(this);
	}

}
