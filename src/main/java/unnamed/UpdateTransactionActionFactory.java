/*
 * Hands out a new UpdateTransactionAction as the Provider on every createProvider call.
 */
package unnamed;

final class UpdateTransactionActionFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new UpdateTransactionAction();
	}

}
