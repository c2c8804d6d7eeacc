/*
 * Handler holding the about page's raw bytes; each provider it creates reads them.
 */
package unnamed;

final class AboutPageResource extends RequestHandler {
	final byte[] data;

	AboutPageResource(byte[] data) {
		this.data = data;
	}

	@Override
	public final Provider createProvider() {
		return new AboutPageReader(this);
	}
}
