/*
 * Route handler returning a new RealtimePage each call; registered only while SessionManager runs.
 */
package unnamed;

final class RealtimeHandler extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new RealtimePage();
	}

}
