package unnamed;

/**
 * Same callback shape as PacketErrorListener, taking handler, remaining and total.
 */
public interface PacketSendListener {

    void onSend(ProtocolHandler handler, short remaining, int total);
}
