/*
 * Builds the File for HTML page number page: productPath() followed by the number and ".html".
 */
package unnamed;

import java.io.File;

public final class AltPageHtmlFile extends CorporateDataHolder {
	@Override
	public final Object provide(AbstractHttpSession ajax) {
		return new File(this.corporate.productPath() + this.page + ".html");
	}
	public int page;
}
