/*
 * Factory whose createProvider returns a new IndexFileWriter on every call.
 */
package unnamed;

public final class IndexFileWriterFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new IndexFileWriter();
	}

}
