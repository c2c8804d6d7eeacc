package unnamed;

/**
 * Same callback shape as PacketListenerA, taking handler, remaining and total.
 */
public interface PacketListenerC {

    void onSend(ProtocolHandler handler, short remaining, int total);
}
