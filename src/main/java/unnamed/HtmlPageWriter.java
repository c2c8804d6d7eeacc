package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class HtmlPageWriter extends ContentStoreCached {
	public int page;

	@Override
	public final ApiResult accessDenied() {
		if (cachedBytes == null || cachedBytes.length == 0) {
			new File(corporateCache.productPath() + page + ".html").delete();
		} else {
			try {
				Files.write(Paths.get(corporateCache.productPath() + page + ".html"), cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return BaseHandler.SUCCESS;
	}
}
