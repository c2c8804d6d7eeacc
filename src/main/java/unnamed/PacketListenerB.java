package unnamed;

/**
 * Same callback shape as PacketListenerA, taking handler, remaining and total.
 */
public interface PacketListenerB {

    void onFrame(ProtocolHandler handler, short remaining, int total);
}
