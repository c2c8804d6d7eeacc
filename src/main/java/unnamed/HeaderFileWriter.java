package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class HeaderFileWriter extends ContentStoreCached {
	@Override
	public final ApiResult accessDenied() {
		if (cachedBytes == null || cachedBytes.length == 0) {
			new File(corporateCache.newsPressPath()).delete();
		} else {
			try {
				Files.write(Paths.get(corporateCache.newsPressPath()), cachedBytes, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
			} catch (IOException e) {
				e.printStackTrace();
				throw new UncheckedIOException(e);
			}
		}
		return BaseHandler.SUCCESS;
	}
}
