/*
 * Factory whose createProvider returns a new ProductsIndexWriter on every call.
 */
package unnamed;

public final class ProductsIndexWriterFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new ProductsIndexWriter();
	}

}
