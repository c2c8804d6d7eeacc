/*
 * Request fields pairing a user ID with a phone number.
 */
package unnamed;

public final class UpdatePhoneRequest extends BaseHandler {
    public long userID;
    public long phonenumber;

    @Override
    public final Object provide(AbstractHttpSession session) {
        throw null;
    }
}
