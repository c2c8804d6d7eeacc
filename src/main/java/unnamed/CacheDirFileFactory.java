/*
 * Factory whose createProvider returns a new CacheDirFile on every call.
 */
package unnamed;

public final class CacheDirFileFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new CacheDirFile();
	}

}
