/*
 * Writes cachedBytes to pressPath() + page + ".html", creating or truncating it, or deletes that
 * file when the bytes are null or empty. No route or site manager is touched. Page 4 targets
 * pressPath followed by "4.html".
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class PageHtmlWriter extends ContentStoreCached {

	public int page;

	@Override
	public final ApiResult accessDenied() {
		if (this.cachedBytes == null || this.cachedBytes.length == 0) {
			new File(corporateCache.pressPath() + this.page + ".html").delete();
		} else {
			try {
				Files.write(Paths.get(corporateCache.pressPath() + this.page + ".html"), this.cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
			} catch (final IOException e) {
				e.printStackTrace();
				throw new UncheckedIOException(e);
			}
		}
		return BaseHandler.SUCCESS;
	}

}
