/*
 * Handler holding the index page's raw bytes; each provider it creates reads them.
 */
package unnamed;

final class IndexPageResource extends RequestHandler {
	final byte[] data;

	IndexPageResource(byte[] data) {
		this.data = data;
	}

	@Override
	public final Provider createProvider() {
		return new IndexPageReader(this);
	}
}
