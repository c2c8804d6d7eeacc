/*
 * Appends a location fence (title, radius, latitude, longitude) to the whitelist's places and
 * replies with the saved list. prepare fills in fixed sample values. No duplicate check is made.
 */
package unnamed;

public class AddOfficePlace extends TimeTrackerPermissionRequest {

	public String title;
	public double radius;
	public double latitude;
	public double longitude;

	@Override
	public void prepare(AbstractHttpSession sc) {
		title = "Văn phòng công ty";
		radius = 100d;
		latitude = 10.859295d;
		longitude = 106.641859D;
	}

	@Override
	public Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession sc) {
		final Place[] oldPlaces = ipWhitelist.locationFences;

		// add to array
		int length = oldPlaces == null ? 0 : oldPlaces.length;
		// A null fence array counts as length 0, so the first place gives an array of one.
		Place[] newPlaces = new Place[length + 1];
		for (int i = 0; i < length; i++) {
			newPlaces[i] = oldPlaces[i];
		}
		newPlaces[length] = new Place(title, radius, latitude, longitude);
		ipWhitelist.saveLocations(newPlaces);

		// result
		ApiResult result = new ApiResult(1);
		result.data = ipWhitelist.locationFences;
		return result;
	}

}
