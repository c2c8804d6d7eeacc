/*
 * Stores a phone number for a user ID, rejecting zero or negative numbers with INVALID.
 */
package unnamed;

public final class PhoneNumberRequest extends AbstractUserTokenHandler {
	public long phonenumber;

	@Override
	public final ApiResult execute(long userID) {
		if (phonenumber <= 0) {
			return INVALID;
		}
		userDataDatabase.setPhonenumber(userID, phonenumber);
		return SUCCESS;
	}
}
