/*
 * Each call reads the whole file at the source manager's iconPath() into a byte array. Any
 * exception is printed, and null is returned.
 */
package unnamed;

import java.nio.file.Files;
import java.nio.file.Paths;

final class FileBytesReader extends Provider {

	private FileBytesSource source;

	FileBytesReader(final FileBytesSource fileBytesSource) {
		this.source = fileBytesSource;
	}

	@Override
	public final Object provide(final AbstractHttpSession session) {
		try {
			return Files.readAllBytes(Paths.get(this.source.source.iconPath()));
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
