/*
 * Checks that the "token-employee" header holds a token the shared token service can decode. The
 * reply is a constant: NULL_VALUE for a blank header, FAILURE when decoding yields null, and
 * SUCCESS otherwise.
 */
package unnamed;

public class LicenseCheckHandler extends BaseHandler {
	public String license;

	@Override
	public final Object provide(AbstractHttpSession session) {
		var licenseToken = session.getHeader("token-employee");
		if (isBlank(licenseToken)) {
			return NULL_VALUE;
		}
		var license = AbstractEmployeeTokenHandler.tokenService.decodeToken(licenseToken);
		if (license == null) {
			return FAILURE;
		}
		return SUCCESS;
	}
}
