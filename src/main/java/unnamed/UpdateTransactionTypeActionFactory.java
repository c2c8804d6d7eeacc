/*
 * Hands out a new UpdateTransactionTypeAction as the Provider on every createProvider call.
 */
package unnamed;

final class UpdateTransactionTypeActionFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new UpdateTransactionTypeAction();
	}

}
