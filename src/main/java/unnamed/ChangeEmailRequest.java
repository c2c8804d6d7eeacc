/*
 * Stores a new email for the given user ID; a blank address gets INVALID and leaves
 * userDataDatabase untouched.
 */
package unnamed;

public final class ChangeEmailRequest extends AbstractUserTokenHandler {
    public String email;

    @Override
    public final ApiResult execute(long userID) {
        if (isBlank(email)) {
            return INVALID;
        }
        userDataDatabase.setEmail(userID, email);
        return SUCCESS;
    }
}
