/*
 * Request holder with begin and end long values for a time range.
 */
package unnamed;

public final class TimeRangeRequest extends BaseHandler {
	public long begin;
	public long end;

	@Override
	public final Object provide(AbstractHttpSession session) {
		throw null;
	}
}
