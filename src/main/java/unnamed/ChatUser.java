/*
 * Chat protocol handler: each user gets a random name and an age attribute, then receives the
 * shared message history in a header 100 frame. Header 222 frames add a line to a 12-slot ring
 * held in static fields, so every ChatUser shares it, and broadcast the line to all sessions as
 * header 223. Header 111 renames the user.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class ChatUser extends ProtocolHandler {

    private String userName;
    private static int historyIndex = 0;
    private static String[] recentMessages = new String[12];

    @Override
    public final void onConnect() {
        switch(ThreadLocalRandom.current().nextInt(10)) {
            case 0: userName = "Richard"; break;
            case 1: userName = "Michael"; break;
            case 2: userName = "David"; break;
            case 3: userName = "Luffy"; break;
            case 4: userName = "Zorro"; break;
            case 5: userName = "Nami"; break;
            case 6: userName = "Franky"; break;
            case 7: userName = "Ace"; break;
            case 8: userName = "Robin"; break;
            case 9: userName = "Hulk"; break;
            default: userName = "Richard"; break;
        }
        int historyLength = recentMessages.length;
        ByteWriter writer = new ByteWriter((short)100);
        writer.writeInt(historyLength);
        // Sending slots from historyIndex to the end and then from 0 up to historyIndex gives the
        // history oldest first; e.g. historyIndex 5 sends slots 5–11, then 0–4.
        for(int i = ChatUser.historyIndex; i < historyLength; i++) {
            writer.writeString(recentMessages[i]);
        }
        for(int i = 0; i < ChatUser.historyIndex; i++) {
            writer.writeString(recentMessages[i]);
        }
        this.send(writer);
        this.attributes = new HashMap<>();
        this.attributes.put("name", this.userName);
        this.attributes.put("age", 20 + ThreadLocalRandom.current().nextInt(20));
    }

    @Override
    public final boolean handle(ByteReader frame) {
        String message;
        switch(frame.header) {
            case (short)222:
                message = this.userName + "(" + this.id + ") : " + frame.readString();
                // historyIndex is the next slot to write and stays within 0–11; e.g. at 11 the
                // line goes to slot 11 and the index wraps back to 0.
                recentMessages[ChatUser.historyIndex++ % recentMessages.length] = message;
                if(ChatUser.historyIndex >= recentMessages.length) ChatUser.historyIndex = 0;
                ByteWriter writer = new ByteWriter((short)223);
                writer.writeString(message);
                SessionManager registry = ChatUser.sessionManager;
                // The same writer is queued on every non-null session slot below the registry's
                // capacity, the sender included.
                for(int i = 0; i < registry.capacity; i++) {
                    Session session = registry.sessions[i];
                    if(null != session) session.enqueue(writer);
                }

                break;
            case (short)111:
                this.userName = frame.readString();
                this.attributes.put("name", this.userName);
                break;
        }
        // Returns true for every header, so for this handler only the caller's isAtEnd test can
        // reject a frame.
        return true;
    }

    @Override
    public final void onDisconnect() {

    }
}
