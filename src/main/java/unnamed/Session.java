/*
 * Abstract connection endpoint that owns a slot in sessionManager's table, holds the active
 * ProtocolHandler and passes outgoing ByteWriter packets to the subclass's sendRaw. close and
 * release both free the slot, with close also notifying the handler and shutting the streams;
 * writeChunked writes a large byte array in pieces.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class Session extends BaseSocket {

    static final int SEND_BUFFER_SIZE = 8192;

    public static SessionManager sessionManager;

    public byte[] buffer;
    public short sessionId;
    public ProtocolHandler handler;
    public byte[] sendBuffer;
    public ByteWriter[] sendQueue;
    public long lastSent;
    public long idleDeadline;
    public boolean ready;
    public boolean closed;
    private int writeOffset;
    private SessionCallback callback;
    private int queueIndex;

    protected abstract void sendRaw(short tag, byte[] buffer, int size);

    /**
     * The 0xFF mask keeps the index in 0..255, so sendQueue needs at least 256 entries, and the
     * index stays valid even after the counter overflows to negative.
     */
    public final void enqueue(ByteWriter headerType) {
        // keeps the last 256 packets in a ring
        sendQueue[queueIndex++ & 0xFF] = headerType;
        sendRaw(headerType.tag, headerType.buffer, headerType.size);
    }

    public abstract boolean isReady();

    /**
     * The closed flag makes repeat calls do nothing, and synchronized stops two threads passing
     * that check together. An exception from the handler or the final packet is printed, and the
     * slot is still cleared, without checking it holds this session, before the streams close.
     */
    public final synchronized void close() {
        if (!closed) {
            closed = true;
            try {
                handler.onDisconnect();
                enqueue(new ByteWriter((short) -32768, (byte) -128));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (sessionId >= 0 && sessionId < sessionManager.capacity) {
                sessionManager.sessions[sessionId] = null;
            }
            closeStreams();
            if (this.callback != null) {
                SessionCallback callback = this.callback;
                ProtocolHandler handler = this.handler;
            }
        }
    }

    /**
     * Writes full 8192-byte pieces, flushing each, while more than 8192 bytes remain, then the
     * rest: length 20000 gives 8192, 8192 and 3616; length 8192 gives one write.
     */
    protected final void writeChunked(byte[] data, int length) throws IOException {
        this.writeOffset = 0;
        while (this.writeOffset + SEND_BUFFER_SIZE < length) {
            this.output.write(data, this.writeOffset, SEND_BUFFER_SIZE);
            this.output.flush();
            this.writeOffset += SEND_BUFFER_SIZE;
        }
        OutputStream output = this.output;
        int writeOffset = this.writeOffset;
        output.write(data, writeOffset, length - writeOffset);
        this.output.flush();
    }

    /**
     * Frees this session's slot in the table if it still holds this session.
     */
    public final void release() {
        if (sessionId >= 0 && sessionId < sessionManager.capacity && sessionManager.sessions[sessionId] == this) {
            sessionManager.sessions[sessionId] = null;
        }
    }

    protected final void setCallback(SessionCallback callback) {
        this.callback = callback;
    }

    /**
     * Picks one of eleven labels by sessionId % 11; id 25 gives remainder 3, and a negative id
     * falls to the default label.
     */
    public final String describe() {
        switch (sessionId % 11) {
            case 0:
                return "\uD83D\uDEC4(" + sessionId + ")";
            case 1:
                return "\uD83C\uDFC0(" + sessionId + ")";
            case 2:
                return "\uD83D\uDCB9(" + sessionId + ")";
            case 3:
                return "\uD83C\uDFE9(" + sessionId + ")";
            case 4:
                return "\uD83D\uDCFA(" + sessionId + ")";
            case 5:
                return "\uD83D\uDCF3(" + sessionId + ")";
            case 6:
                return "\uD83C\uDF0D(" + sessionId + ")";
            case 7:
                return "\uD83E\uDD8B(" + sessionId + ")";
            case 8:
                return "\uD83C\uDF81(" + sessionId + ")";
            case 9:
                return "\uD83D\uDC33(" + sessionId + ")";
            case 10:
                return "\uD83D\uDEB5(" + sessionId + ")";
            default:
                return "\uD83D\uDE95(" + sessionId + ")";
        }
    }
}
