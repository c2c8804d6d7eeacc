/*
 * Predicate over a ProtocolHandler, with the same method as SessionMatcher.
 */
package unnamed;

public interface SessionFilter {

    boolean matches(ProtocolHandler handler);
}
