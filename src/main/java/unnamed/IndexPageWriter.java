/*
 * Publishes or withdraws the home page from cachedBytes. A non-empty body is written to the home
 * HTML path, then passed to CorporateSiteManager.loadHomePage. A null or empty body removes the
 * "index.html" route and deletes the file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import main.Main;

public class IndexPageWriter extends ContentStoreCached {

	@Override
	public final ApiResult accessDenied() {
		if (this.cachedBytes == null || this.cachedBytes.length == 0) {
			Main.publicServer.removeRoute("index.html");
			new File(corporateCache.homeHtmlPath()).delete();
		} else {
			// write
			try {
				Files.write(Paths.get(corporateCache.homeHtmlPath()), this.cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
			} catch (final IOException e) {
				e.printStackTrace();
				// Rethrowing skips loading the page and the SUCCESS return.
				throw new UncheckedIOException(e);
			}

			// add
			CorporateSiteManager.loadHomePage(this.cachedBytes);
		}
		return BaseHandler.SUCCESS;
	}

}
