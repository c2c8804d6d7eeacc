/*
 * Returns its handler's stored value; as a ResourceProvider, string values are served as class
 * loader resources.
 */
package unnamed;

final class ValueProvider extends ResourceProvider {

	private ObjectHandler holder;

	ValueProvider(final ObjectHandler holder) {
		super();
		this.holder = holder;
	}

	@Override
	public final Object provide(final AbstractHttpSession session) {
		return holder.value;
	}

}
