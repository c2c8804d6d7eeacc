/*
 * Hands out a new SubmitFundAction as the Provider on every createProvider call.
 */
package unnamed;

final class SubmitFundActionFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new SubmitFundAction();
	}

}
