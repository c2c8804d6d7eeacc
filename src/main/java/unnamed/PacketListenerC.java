package unnamed;

/**
 * Same callback shape as PacketListenerA, taking handler, remaining and total.
 */
public interface PacketListenerC {

    void onPacket(ProtocolHandler handler, short remaining, int total);
}
