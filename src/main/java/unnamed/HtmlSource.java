/*
 * Keeps a byte array and gives each new HtmlReader access to it.
 */
package unnamed;

final class HtmlSource extends RequestHandler {

	final byte[] bytes;

	HtmlSource(final byte[] bytes) {
		this.bytes = bytes;
	}

	@Override
	public final Provider createProvider() {
		return new HtmlReader(this);
	}

}
