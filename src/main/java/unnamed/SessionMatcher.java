/*
 * Predicate that sendFiltered uses to pick which connections' handlers receive a packet.
 */
package unnamed;

public interface SessionMatcher {

    boolean matches(ProtocolHandler handler);
}
