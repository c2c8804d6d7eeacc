/*
 * Receives one item's outcome: uid, error text, metadata and success.
 */
package unnamed;

public interface ResultCallback {
    void onResult(long itemuid, String err, byte[] meta, boolean isSucceed);
}
