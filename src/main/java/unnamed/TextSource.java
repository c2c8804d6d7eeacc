/*
 * Keeps a byte array and gives each new TextReader access to it.
 */
package unnamed;

final class TextSource extends RequestHandler {

	final byte[] bytes;

	TextSource(final byte[] bytes) {
		this.bytes = bytes;
	}

	@Override
	public final Provider createProvider() {
		return new TextReader(this);
	}

}
