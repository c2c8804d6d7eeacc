package unnamed;

/**
 * Called with a handler and the remaining and total values.
 */
public interface PacketListenerA {

    void onPacket(ProtocolHandler handler, short remaining, int total);
}
