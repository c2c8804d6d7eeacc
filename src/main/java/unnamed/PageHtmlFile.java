/*
 * Builds the File for HTML page number page: pressPath() followed by the number and ".html".
 */
package unnamed;

import java.io.File;

public final class PageHtmlFile extends CorporateDataHolder {
	@Override
	public final Object provide(AbstractHttpSession ajax) {
		return new File(this.corporate.pressPath() + this.page + ".html");
	}
	public int page;
}
