/*
 * Factory whose createProvider returns a new HtmlPageWriter on every call.
 */
package unnamed;

public final class HtmlPageWriterFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new HtmlPageWriter();
	}

}
