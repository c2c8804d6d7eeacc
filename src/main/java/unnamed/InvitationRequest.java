/*
 * Request fields pairing a user ID with an invitation number.
 */
package unnamed;

public final class InvitationRequest extends BaseHandler {
    public long userID;
    public int invitation;

    @Override
    public final Object provide(AbstractHttpSession session) {
        throw null;
    }
}
