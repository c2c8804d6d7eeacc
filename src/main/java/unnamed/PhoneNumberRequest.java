package unnamed;

public final class PhoneNumberRequest extends AbstractUserTokenHandler {
	public long phonenumber;

	@Override
	public final ApiResult execute(long userID) {
		throw null;
	}
}
