/*
 * Holds one connection's socket, streams and last-activity time for subclasses that also run as a
 * Runnable; closeStreams is their shared teardown step.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public abstract class BaseSocket implements Runnable {

    public Socket socket;
    public InputStream input;
    public OutputStream output;
    public long lastActivity;

    /**
     * Flushes the output before closing the socket so buffered bytes go out first; each failure is
     * handled on its own, and lastActivity always ends at 0.
     */
    public final void closeStreams() {
        OutputStream output;
        if ((output = this.output) != null) {
            try {
                output.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Socket socket;
        if ((socket = this.socket) != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        lastActivity = 0L;
    }
}
