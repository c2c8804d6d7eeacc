/*
 * Holds one fixed value, which each ValueProvider it creates returns unchanged as the body.
 */
package unnamed;

final class ObjectHandler extends RequestHandler {

	final Object value;

	ObjectHandler(final Object value) {
		super();
		this.value = value;
	}

	@Override
	public final Provider createProvider() {
		return new ValueProvider(this);
	}

}
