/*
 * Request fields pairing a user ID with a new nickname.
 */
package unnamed;

public final class UpdateNicknameRequest extends BaseHandler {
    public long userID;
    public String nickname;

    @Override
    public final Object provide(AbstractHttpSession session) {
        throw null;
    }
}
