/*
 * Creates a new PhoneNumberRequest each time a provider is requested.
 */
package unnamed;

public final class SetPhoneHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new PhoneNumberRequest();
	}
}
