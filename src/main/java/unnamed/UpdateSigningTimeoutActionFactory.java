/*
 * Hands out a new UpdateSigningTimeoutAction as the Provider on every createProvider call.
 */
package unnamed;

final class UpdateSigningTimeoutActionFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new UpdateSigningTimeoutAction();
	}

}
