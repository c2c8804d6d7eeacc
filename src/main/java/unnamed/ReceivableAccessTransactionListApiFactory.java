/*
 * Hands out a new ReceivableAccessTransactionListApi as the Provider on every createProvider call.
 */
package unnamed;

final class ReceivableAccessTransactionListApiFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new ReceivableAccessTransactionListApi();
	}

}
