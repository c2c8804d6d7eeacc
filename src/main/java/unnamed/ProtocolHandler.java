/*
 * Base for per-connection packet handlers attached to a Session: a handler sends through its own
 * session, while static helpers reach other connections through the shared sessionManager table
 * indexed by session id. bind swaps a connection to a new handler, keeping its session, id, data
 * and attributes.
 */
package unnamed;

import java.util.HashMap;

public abstract class ProtocolHandler {

    public static SessionManager sessionManager;

    public String name;
    public Object data;
    public short id;
    public HashMap attributes;
    public Session session;

    public abstract void onConnect();

    public abstract boolean handle(ByteReader packet);

    public abstract void onDisconnect();

    public final void send(ByteWriter buffer) {
        session.enqueue(buffer);
    }

    /**
     * Returns null for an empty slot; key must lie within the sessions array or the lookup throws.
     */
    public static ProtocolHandler getHandler(short key) {
        ProtocolHandler handler;
        Session session = sessionManager.sessions[key];
        if (session == null) {
            handler = null;
        } else {
            handler = session.handler;
        }
        return handler;
    }

    public static void sendTo(short keyID, ByteWriter buffer) {
        SessionManager sm = sessionManager;
        ByteWriter _buffer = buffer;
        Session session;
        if ((session = sm.sessions[keyID]) != null) {
            session.enqueue(_buffer);
        }
    }

    /**
     * Every occupied slot except exceptKey gets the same ByteWriter instance enqueued.
     */
    public static void broadcast(short exceptKey, ByteWriter buffer) {
        SessionManager sm = sessionManager;
        ByteWriter _buffer = buffer;
        short _exceptKey = exceptKey;
        sm = sm;
        for (short i = 0; i < sm.capacity; ++i) {
            if (i != _exceptKey) {
                Session session;
                if ((session = sm.sessions[i]) != null) {
                    session.enqueue(_buffer);
                }
            }
        }
    }

    public static void sendFiltered(ByteWriter buffer, SessionMatcher filter) {
        sessionManager.sendMatching(buffer, filter);
    }

    /**
     * The session's handler is switched before this.onDisconnect runs, so an exception from the
     * old handler is only printed and the replacement's onConnect still runs.
     */
    public final void bind(ProtocolHandler replacement) {
        if (replacement.attributes == null) {
            replacement.attributes = this.attributes;
        }

        if (replacement.data == null) {
            replacement.data = this.data;
        }

        // The id is taken from the session, so the replacement answers to the same slot.
        replacement.session = this.session;
        replacement.id = this.session.sessionId;
        if (replacement.name == null && replacement.getClass() != null) {
            replacement.name = replacement.getClass().getSimpleName();
        }

        this.session.handler = replacement;

        try {
            this.onDisconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }

        replacement.onConnect();
    }
}
