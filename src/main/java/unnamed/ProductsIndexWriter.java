package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import main.Main;

public class ProductsIndexWriter extends ContentStoreCached {
	@Override
	public final ApiResult accessDenied() {
		if (cachedBytes == null || cachedBytes.length == 0) {
			Main.publicServer.removeRoute("products-services/index.html");
			new File(corporateCache.productServicesHtmlPath()).delete();
		} else {
			try {
				Files.write(Paths.get(corporateCache.productServicesHtmlPath()), cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
			} catch (IOException e) {
				e.printStackTrace();
				throw new UncheckedIOException(e);
			}
			CorporateSiteManager.loadProductServicesPage(cachedBytes);
		}
		return BaseHandler.SUCCESS;
	}
}
