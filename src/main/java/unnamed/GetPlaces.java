/*
 * Returns the whitelist's current location fences, which may be null, in a success result.
 */
package unnamed;

public class GetPlaces extends TimeTrackerPermissionRequest {

	@Override
	public Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession sc) {
		ApiResult result = new ApiResult(1);
		result.data = ipWhitelist.locationFences;
		return result;
	}

}
