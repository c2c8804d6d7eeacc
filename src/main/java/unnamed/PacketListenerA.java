package unnamed;

/**
 * Called with a handler and the remaining and total values.
 */
public interface PacketListenerA {

    void onError(ProtocolHandler handler, short remaining, int total);
}
