/*
 * Factory whose createProvider returns a new IdFileWriter on every call.
 */
package unnamed;

public final class IdFileWriterFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new IdFileWriter();
	}

}
