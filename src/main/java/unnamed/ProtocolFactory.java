package unnamed;

/**
 * Gives each new websocket session its protocol handler, taken from the application's
 * SessionProvider (DefaultStateSupplier: the employee login, which then binds the chat).
 */
public class ProtocolFactory {

	public SessionProvider provider = new DefaultStateSupplier();

	public ProtocolHandler createHandler() {
		return provider.get();
	}
}
