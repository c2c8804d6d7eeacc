/*
 * Removes the location fence at an exact latitude and longitude, and replies with the fences after
 * the change. prepare picks the coordinates of a random existing fence. With no fences, both
 * coordinates stay 0.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public class RemovePlace extends TimeTrackerPermissionRequest {
	public double latitude;
	public double longitude;

	@Override
	public void prepare(AbstractHttpSession sc) {
		if (ipWhitelist.locationFences != null && ipWhitelist.locationFences.length > 0) {
			final Place place = ipWhitelist.locationFences[ThreadLocalRandom.current().nextInt(ipWhitelist.locationFences.length)];
			latitude = place.latitude;
			longitude = place.longitude;
		}

	}

	@Override
	public Object onAuthorized(EmployeeRecord2 emp, AbstractHttpSession sc) {
		// find index

		final Place[] oldPlaces = ipWhitelist.locationFences;
		int indexToRemove = -1;
		for (int i = 0; i < oldPlaces.length; i++) {
			// Matching uses exact double equality on both coordinates, so the values must equal
			// the stored ones. Only the first match is removed.
			if (oldPlaces[i].latitude == latitude && oldPlaces[i].longitude == longitude) {
				indexToRemove = i;
				break;
			}
		}
		// remove place
		if (indexToRemove != -1) {
			// Copies the other places, in order, into an array one shorter. No match leaves the
			// stored fences as they are.
			Place[] newPlaces = new Place[oldPlaces.length - 1];
			for (int i = 0, j = 0; i < oldPlaces.length; i++) {
				if (i != indexToRemove) {
					newPlaces[j++] = oldPlaces[i];
				}
			}
			ipWhitelist.saveLocations(newPlaces);
		}

		// result
		ApiResult result = new ApiResult(1);
		result.data = ipWhitelist.locationFences;
		return result;
	}

}
