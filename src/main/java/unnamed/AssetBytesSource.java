/*
 * Holds a CorporateSiteManager and passes itself to each new AssetBytesReader so the reader can
 * reach it.
 */
package unnamed;

final class AssetBytesSource extends RequestHandler {

	final CorporateSiteManager source;

	AssetBytesSource(final CorporateSiteManager corporateSiteManager) {
		this.source = corporateSiteManager;
	}

	@Override
	public final Provider createProvider() {
		return new AssetBytesReader(this);
	}

}
