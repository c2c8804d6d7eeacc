/*
 * Its transient text and byte fields are never bound by RequestHandler.
 */
package unnamed;

public abstract class CachedProvider extends BaseHandler {
	public transient String cachedText;
	public transient byte[] cachedBytes;
}
