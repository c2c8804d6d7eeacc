/*
 * Request holder with a single integer size field.
 */
package unnamed;

public final class ListSizeRequest extends BaseHandler {
	public int size;

	@Override
	public final Object provide(AbstractHttpSession session) {
		throw null;
	}
}
