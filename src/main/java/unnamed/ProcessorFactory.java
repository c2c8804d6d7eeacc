/*
 * Supplies a new CachedCValueGetter on each createProvider call.
 */
package unnamed;

public final class ProcessorFactory extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new CachedCValueGetter();
    }
}
