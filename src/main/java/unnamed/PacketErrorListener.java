/*
 * Callback receiving a handler, a short remaining value and an int total.
 */
package unnamed;

public interface PacketErrorListener {

    void onError(ProtocolHandler handler, short remaining, int total);
}
