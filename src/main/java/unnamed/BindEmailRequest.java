/*
 * Request fields for binding an email address to a user ID.
 */
package unnamed;

public final class BindEmailRequest extends BaseHandler {
    public long userID;
    public String email;

    @Override
    public final Object provide(AbstractHttpSession session) {
        throw null;
    }
}
