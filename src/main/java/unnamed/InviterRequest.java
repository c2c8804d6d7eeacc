/*
 * Request fields pairing a user ID with an inviter's ID.
 */
package unnamed;

public final class InviterRequest extends BaseHandler {
    public long userID;
    public long inviterID;

    @Override
    public final Object provide(AbstractHttpSession session) {
        throw null;
    }
}
