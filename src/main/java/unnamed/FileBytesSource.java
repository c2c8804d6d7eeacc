/*
 * Holds a CorporateSiteManager and passes itself to each new FileBytesReader so the reader can
 * reach it.
 */
package unnamed;

final class FileBytesSource extends RequestHandler {

	final CorporateSiteManager source;

	FileBytesSource(final CorporateSiteManager corporateSiteManager) {
		this.source = corporateSiteManager;
	}

	@Override
	public final Provider createProvider() {
		return new FileBytesReader(this);
	}

}
