/*
 * Serves one WebSocket connection taken over from an HTTP session, using the per-slot buffers, key
 * and send queue held by sessionManager. setup runs from the constructor: it queues a key frame
 * and an id frame, creates the handler, calls its onConnect and only then sets ready. run reads
 * frames through readFrame while more than three bytes are waiting and dispatches on each frame's
 * header. sendRaw builds outgoing frame headers in the shared sendBuffer.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;

public final class WebSocketSession extends Session {
    private ServerContext owner;
    /**
     * Header bits of the last frame read, overwritten by each readFrame call.
     */
    private boolean fin, rsv1, rsv2, rsv3, masked;
    private byte opcode, firstHeaderByte, secondHeaderByte;
    private int payloadLength7;
    /**
     * Reused for every masked frame rather than allocated per frame.
     */
    private byte[] maskKey;
    private InputStream input2;
    /**
     * Last frame read; readFrame assigns it and returns the same object, and run reads this field.
     */
    protected ByteReader frame;
    private int frameLength;

    public WebSocketSession(ServerContext owner, HttpSession session) {
        this.owner = owner;
        // The socket and both streams are the same objects the HTTP session holds, not new ones.
        this.socket = session.socket;
        this.input = session.input;
        this.output = session.output;
        this.maskKey = new byte[4];
        // The id from owner.nextId indexes the SessionManager per-slot arrays, so it must lie within their
        // bounds.
        setup(this.owner.nextId);
    }
    public final void setup(int sessionId) {
        int i;
        byte[][] keyBuffers;
        ServerContext owner;
        this.closed = false;
        this.sessionId = (short) sessionId;
        this.lastSent = System.currentTimeMillis();
        // Both are deadlines, not timestamps: 3 and 30 minutes from now. run pushes them forward
        // as frames arrive.
        this.lastActivity = this.lastSent + 3 * 60 * 1000;
        this.idleDeadline = this.lastSent + 30 * 60 * 1000;
        // The buffers and queue are borrowed from sessionManager's arrays for this slot, not
        // allocated here.
        this.buffer = sessionManager.buffersIn[sessionId];
        this.sendBuffer = sessionManager.buffersOut[sessionId];
        this.sendQueue = sessionManager.packets[sessionId];
        // Empties all 256 queue entries, so nothing still in the slot's queue is sent for this
        // session.
        for(i = 0; i < 256; i++) {
            this.sendQueue[i] = null;
        }
        ByteWriter writer;
        keyBuffers = sessionManager.keys;
        // The key is whatever seven bytes sit at the start of the slot's input buffer right now;
        // run later compares incoming frames with this same stored copy.
        keyBuffers[sessionId][0] = this.buffer[0];
        keyBuffers[sessionId][1] = this.buffer[1];
        keyBuffers[sessionId][2] = this.buffer[2];
        keyBuffers[sessionId][3] = this.buffer[3];
        keyBuffers[sessionId][4] = this.buffer[4];
        keyBuffers[sessionId][5] = this.buffer[5];
        keyBuffers[sessionId][6] = this.buffer[6];
        // The first frame is the key frame: the 7 key bytes XORed with a code that sits at index
        // 5. The chat page answers it with the 7 key bytes (see run).
        byte[] key = keyBuffers[sessionId];
        byte code = (byte) ThreadLocalRandom.current().nextInt(256);
        // Example: key bytes 0x12 and 0x34 with code 0x0F give header 0x1D3B. XORing each byte
        // with the code again yields the key.
        writer = new ByteWriter((short)((key[0] ^ code) << 8 | (key[1] ^ code) & 0xFF));
        writer.writeBytes(new byte[] {(byte)(key[2] ^ code), (byte)(key[3] ^ code), (byte)(key[4] ^ code), code, (byte)(key[5] ^ code), (byte)(key[6] ^ code)});
        this.enqueue(writer);
        // The next message uses header 0x7FFF and carries the assigned session id.
        writer = new ByteWriter((short)0x7FFF);
        writer.writeShort(this.sessionId);
        this.enqueue(writer);
        owner = this.owner;
        // A fresh handler is made on every setup and linked to this session before onConnect,
        // which may send (ChatUser's onConnect calls send).
        this.handler = owner.protocolFactory.createHandler();
        this.handler.name = this.handler.getClass().getSimpleName();
        this.handler.id = (short)this.sessionId;
        this.handler.session = this;
        this.handler.onConnect();
        // For a new object, ready first becomes true here, after onConnect has run.
        this.ready = true;
    }

    @Override
    public final void run() {
        ByteReader frame;
        try {
            // More than three bytes must be waiting, the same test isReady uses; readFrame then
            // blocks for the rest of the frame.
            while(this.input.available() > 3) {
                frame = this.readFrame();
                // A null frame means readFrame has already called close; the streams are closed
                // too.
                if(frame == null) {
                    this.closeStreams();
                    return;
                }
                byte[] key = sessionManager.keys[this.sessionId];
                // A first frame that answers the key frame comes from the chat page, which speaks
                // ChatUser's protocol. Every other socket stays with its login handler.
                if(this.handler instanceof EmployeeLoginHandler && this.frame.limit == 5 && this.frame.header == (short)((key[0] & 0xFF) << 8 | key[1] & 0xFF) && Arrays.equals(this.frame.data, 0, 5, key, 2, 7)) {
                    this.handler.bind(new ChatUser());
                } else if(this.frame.header == 32767) {
                    // The echo has length 0, so sendRaw takes its short path: frameLength 2, four
                    // bytes written, and the null data is never read.
                    this.sendRaw((short)32767, null, 0);
                } else {
                    if(this.frame.header == -32768) {
                        // Header -32768 closes without a reply and leaves run at once, so
                        // lastActivity is not renewed.
                        this.close();
                        return;
                    }
                    if(this.owner.clientSendLogger != null) {
                        this.owner.clientSendLogger.onFrame(this.handler, this.frame.header, this.frame.limit);
                    }
                    // A frame is rejected when handle returns false or isAtEnd is false after
                    // handling.
                    if(!this.handler.handle(this.frame) || !this.frame.isAtEnd()) {
                        if(this.owner.shortConstantLookup != null) {
                            this.owner.shortConstantLookup.onError(this.handler, this.frame.header, this.frame.limit);
                        }
                        // The rejection reply carries header -32768, the byte -7 and the rejected
                        // header. It is queued, and then the session is closed.
                        ByteWriter writer = new ByteWriter((short)-32768);
                        writer.writeByte((byte)-7);
                        writer.writeShort(this.frame.header);
                        this.enqueue(writer);
                        this.close();
                        break;
                    }
                    // Only frames the handler accepts renew the 30-minute deadline. Every frame
                    // that does not end run renews lastActivity below.
                    this.idleDeadline = System.currentTimeMillis() + 30 * 60 * 1000;
                }
                this.lastActivity = System.currentTimeMillis() + 3 * 60 * 1000;
            }
            // Reached when four or fewer bytes remain or after a rejection; setting ready lets
            // isReady report the session again.
            this.ready = true;
        } catch(IOException e) {
            e.printStackTrace();
            this.close();
        }
    }

    @Override
    public final boolean isReady() {
        try {
            input2 = input;
            if(this.ready && input2 != null) if(input2.available() > 3) return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Reads one frame into a new ByteReader, stores it in frame and returns it. On a short read, a
     * rejected length or an IOException it closes the session and returns null.
     */
    public final ByteReader readFrame() {
        /*
        *     0                   1                   2                   3
        0                   1                   2                   3
             0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1
            +-+-+-+-+-------+-+-------------+-------------------------------+
            |F|R|R|R| opcode|M| Payload len |    Extended payload length    |
            |I|S|S|S|  (4)  |A|     (7)     |             (16/64)           |
            |N|V|V|V|       |S|             |   (if payload len==126/127)   |
            | |1|2|3|       |K|             |                               |
            +-+-+-+-+-------+-+-------------+ - - - - - - - - - - - - - - - +
            |     Extended payload length continued, if payload len == 127  |
            + - - - - - - - - - - - - - - - +-------------------------------+
            |                               |Masking-key, if MASK set to 1  |
            +-------------------------------+-------------------------------+
            | Masking-key (continued)       |          Payload Data         |
            +-------------------------------- - - - - - - - - - - - - - - - +
            :                     Payload Data continued ...                :
            + - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - +
            |                     Payload Data continued ...                |
            +---------------------------------------------------------------+
        * */
        long payloadLength = 0;
        try {
            // readNBytes blocks until the count is read or the stream ends, so fewer bytes means
            // end of stream.
            if(input.readNBytes(buffer, 0, 2) != 2) {
                this.close();
                return null;
            }
            firstHeaderByte = buffer[0];
            secondHeaderByte = buffer[1];
            fin = (firstHeaderByte & 0x80) != 0;
            rsv1 = (firstHeaderByte & 0x40) != 0;
            rsv2 = (firstHeaderByte & 0x20) != 0;
            rsv3 = (firstHeaderByte & 0x10) != 0;
            opcode = (byte)(firstHeaderByte & 0x0F);
            masked = (secondHeaderByte & 0x80) != 0;
            payloadLength7 = (secondHeaderByte & 0x7F);
            // A 7-bit value of 0–125 is the length itself; 126 and 127 select the 16- and 64-bit
            // forms below.
            if(payloadLength7 < 126 && payloadLength7 >= 0) { payloadLength = payloadLength7; }
            else if(payloadLength7 == 126) {
                int high, low;
                if(input.readNBytes(buffer, 0, 2) != 2) {
                    this.close();
                    return null;
                }
                high = buffer[0] & 0xFF;
                low = buffer[1] & 0xFF;
                // Big-endian; e.g. bytes 0x01 0x2C give 300.
                payloadLength = (high << 8 | low);
            } else if(payloadLength7 == 127) {
                if(input.readNBytes(buffer, 0, 8) != 8) {
                    this.close();
                    return null;
                }
                // Eight big-endian bytes; e.g. 00 00 00 00 00 10 00 00 gives 1,048,576.
                for(int i = 0; i < 8; i++) payloadLength = payloadLength << 8 | buffer[i] & 0xFF;
                // The cap is 10,485,760 bytes, which also keeps the later int casts in range.
                if(payloadLength > 10*1024*1024) {
                    ErrorTracker.recordError("WebsocketSession", "payloadLength", ">10MB");
                    this.close();
                    return null;
                }
            }
            // also rejects negative 64-bit lengths
            if(payloadLength < 2) {
                ErrorTracker.recordError("WebsocketSession", "payloadLength", "<2");
                this.close();
                return null;
            }
            // Unmasked frames leave maskKey holding the previous key, and the unmask step below
            // skips it.
            if(masked) { if(input.readNBytes(maskKey, 0, 4) != 4) {
                this.close();
                return null;
            }
            }
            byte[] data;
            // The array comes back shorter than asked only if the stream ended first.
            if((data = input.readNBytes((int)payloadLength)) == null) {
                this.close();
                return null;
            }
            // A short payload means the connection ended mid-frame.
            if(data.length != (int)payloadLength) {
                this.close();
                return null;
            }
            if(masked) {
                // Byte i is XORed with maskKey[i % 4]; e.g. byte 6 uses maskKey[2].
                for (int i = 0; i < (int) payloadLength; i++) data[i] ^= maskKey[i % 4];
            }
            frame = new ByteReader(data, (int)payloadLength);
        } catch (IOException e) {
            this.close();
            return null;
        }
        return frame;
    }
    @Override
    public final synchronized void sendRaw(short header, byte[] data, int length) {
        ProtocolHandler handler;
        ServerContext owner;
        /*
        *  0                   1                   2                   3
        *     0                   1                   2                   3
             0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1 2 3 4 5 6 7 8 9 0 1
            +-+-+-+-+-------+-+-------------+-------------------------------+
            |F|R|R|R| opcode|M| Payload len |    Extended payload length    |
            |I|S|S|S|  (4)  |A|     (7)     |             (16/64)           |
            |N|V|V|V|       |S|             |   (if payload len==126/127)   |
            | |1|2|3|       |K|             |                               |
            +-+-+-+-+-------+-+-------------+ - - - - - - - - - - - - - - - +
            |     Extended payload length continued, if payload len == 127  |
            + - - - - - - - - - - - - - - - +-------------------------------+
            |                               |Masking-key, if MASK set to 1  |
            +-------------------------------+-------------------------------+
            | Masking-key (continued)       |          Payload Data         |
            +-------------------------------- - - - - - - - - - - - - - - - +
            :                     Payload Data continued ...                :
            + - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - +
            |                     Payload Data continued ...                |
            +---------------------------------------------------------------+
        * */
        handler = this.handler;
        owner = this.owner;
        // Logging skips headers -32768 and 32767 and sessions without a handler.
        if(owner.serverSendLogger != null && header != -32768 && header != 32767 && handler != null) {
            owner.serverSendLogger.onSend(handler, header, length);
        }
        // FIN bit set, binary opcode (0x82)
        this.sendBuffer[0] = -126;
        // The +2 counts the header carried inside the payload; e.g. length 10 gives frameLength
        // 12.
        this.frameLength = length+2;
        // Above 8186 data bytes the data is not copied into sendBuffer. Only the 6- or 12-byte
        // frame header goes through it and is flushed, and writeChunked then writes the data; e.g.
        // length 9000 gives frameLength 9002, which takes the 126 form.
        if(length + 6 > 8*1024) {
            OutputStream out;
            out = this.output;
            // Without a socket or stream it returns before writing anything.
            if(this.socket == null) return;
            if(out == null) return;
            if(this.frameLength < 65536) {
                this.sendBuffer[1] = 126;
                this.sendBuffer[2] = (byte)(this.frameLength >>> 8);
                this.sendBuffer[3] = (byte)(this.frameLength);
                this.sendBuffer[4] = (byte)(header >>> 8);
                this.sendBuffer[5] = (byte)(header);
                try {
                    out.write(this.sendBuffer, 0, 6);
                    out.flush();
                    this.writeChunked(data, length);
                } catch(IOException e) {
                    this.close();
                }
            } else {
                // The 127 form carries an 8-byte big-endian length, used when frameLength is 65536
                // or more.
                this.sendBuffer[1] = 127;
                long len = this.frameLength;
                this.sendBuffer[2] = (byte)(len >>> 56);
                this.sendBuffer[3] = (byte)(len >>> 48);
                this.sendBuffer[4] = (byte)(len >>> 40);
                this.sendBuffer[5] = (byte)(len >>> 32);
                this.sendBuffer[6] = (byte)(len >>> 24);
                this.sendBuffer[7] = (byte)(len >>> 16);
                this.sendBuffer[8] = (byte)(len >>> 8);
                this.sendBuffer[9] = (byte)(len);
                this.sendBuffer[10] = (byte)(header >>> 8);
                this.sendBuffer[11] = (byte)(header);
                try {
                    out.write(this.sendBuffer, 0, 12);
                    out.flush();
                    this.writeChunked(data, length);
                } catch(IOException e) {
                    this.close();
                }
            }
        } else if(this.frameLength < 126) {
            // Here frameLength is below 126, so length is at most 123 and a byte counter is
            // enough. E.g. length 10 sets byte 1 to 12, places data at bytes 4–13 and writes 14
            // bytes.
            this.sendBuffer[1] = (byte)(this.frameLength);
            this.sendBuffer[2] = (byte)(header >>> 8);
            this.sendBuffer[3] = (byte)(header);
            for (byte i = 0; i < length; i++) {
                this.sendBuffer[i+4] = data[i];
            }
            try {
                this.output.write(this.sendBuffer, 0, length+4);
            } catch(Exception e) {
                this.close();
            }
        } else {
            // This branch covers frameLength 126–8188. E.g. length 200 writes the length bytes
            // 0x00 0xCA and sends 206 bytes in all.
            this.sendBuffer[1] = 126;
            this.sendBuffer[2] = (byte)(this.frameLength >>> 8);
            this.sendBuffer[3] = (byte)(this.frameLength);
            this.sendBuffer[4] = (byte)(header >>> 8);
            this.sendBuffer[5] = (byte)(header);
            for(short i = 0; i < length; i++) {
                this.sendBuffer[i+6] = data[i];
            }
            try {
                this.output.write(this.sendBuffer, 0, length+6);
                // Only frames with more than 4096 payload bytes are flushed here; the short path
                // above never flushes.
                if(this.frameLength > 4096) this.output.flush();
            } catch(Exception e) {
                this.close();
            }
        }
    }
}
