/*
 * Base for response producers: provide returns the body RequestHandler serializes, while prepare
 * does nothing unless overridden.
 */
package unnamed;

public abstract class Provider {

	private static ThreadPoolManager manager;
	private static long counter;

	public abstract Object provide(AbstractHttpSession session);

	public void prepare(AbstractHttpSession session) {
	}

	public static boolean isBlank(String s) {
		return s == null || s.equals("");
	}
}
