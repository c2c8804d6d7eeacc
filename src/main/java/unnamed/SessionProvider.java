/*
 * Supplier of a ProtocolHandler through a single get method.
 */
package unnamed;

public interface SessionProvider {

    ProtocolHandler get();
}
