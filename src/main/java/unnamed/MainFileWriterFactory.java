/*
 * Factory whose createProvider returns a new MainFileWriter on every call.
 */
package unnamed;

public final class MainFileWriterFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new MainFileWriter();
	}

}
