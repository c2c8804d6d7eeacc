/*
 * Publishes or withdraws the about page from cachedBytes. A non-empty body is written to the
 * about-us HTML path and then passed to CorporateSiteManager.loadAboutPage. A null or empty body
 * drops the public route and deletes the file instead.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import main.Main;

public class AboutPageWriter extends ContentStoreCached {

	@Override
	public final ApiResult accessDenied() {
		if (this.cachedBytes == null || this.cachedBytes.length == 0) {
			Main.publicServer.removeRoute("about/index.html");
			// File.delete returns false without throwing when the file is already absent.
			new File(corporateCache.aboutUsHtmlPath()).delete();
		} else {
			// write
			try {
				Files.write(Paths.get(corporateCache.aboutUsHtmlPath()), this.cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
			} catch (final IOException e) {
				e.printStackTrace();
				// Rethrowing skips loading the page and the SUCCESS return.
				throw new UncheckedIOException(e);
			}

			// add
			CorporateSiteManager.loadAboutPage(this.cachedBytes);
		}
		return BaseHandler.SUCCESS;
	}

}
