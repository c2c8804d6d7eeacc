/*
 * Hands out a new AcceptanceAction as the Provider on every createProvider call.
 */
package unnamed;

final class AcceptanceActionFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new AcceptanceAction();
	}

}
