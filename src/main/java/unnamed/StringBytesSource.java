/*
 * Keeps a byte array and gives each new StringBytesReader access to it.
 */
package unnamed;

final class StringBytesSource extends RequestHandler {

	final byte[] bytes;

	StringBytesSource(final byte[] bytes) {
		this.bytes = bytes;
	}

	@Override
	public final Provider createProvider() {
		return new StringBytesReader(this);
	}

}
