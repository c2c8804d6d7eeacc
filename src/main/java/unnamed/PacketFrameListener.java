package unnamed;

/**
 * Same callback shape as PacketErrorListener, taking handler, remaining and total.
 */
public interface PacketFrameListener {

    void onFrame(ProtocolHandler handler, short remaining, int total);
}
