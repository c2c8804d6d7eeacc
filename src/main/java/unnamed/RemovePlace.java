package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public class RemovePlace extends TArrayRequest {
	public double latitude;
	public double longitude;

	@Override
	public void prepare(AbstractHttpSession sc) {
		if (serviceHolder.places != null && serviceHolder.places.length > 0) {
			final Place place = serviceHolder.places[ThreadLocalRandom.current().nextInt(serviceHolder.places.length)];
			latitude = place.latitude;
			longitude = place.longitude;
		}

	}

	@Override
	public Object onAuthorized(EmployeeRecord emp, AbstractHttpSession sc) {
		// find index

		final Place[] oldPlaces = serviceHolder.places;
		int indexToRemove = -1;
		for (int i = 0; i < oldPlaces.length; i++) {
			if (oldPlaces[i].latitude == latitude && oldPlaces[i].longitude == longitude) {
				indexToRemove = i;
				break;
			}
		}
		// remove place
		if (indexToRemove != -1) {
			Place[] newPlaces = new Place[oldPlaces.length - 1];
			for (int i = 0, j = 0; i < oldPlaces.length; i++) {
				if (i != indexToRemove) {
					newPlaces[j++] = oldPlaces[i];
				}
			}
			serviceHolder.setPlaces(newPlaces);
		}

		// result
		ApiResult result = new ApiResult(1);
		result.data = serviceHolder.places;
		return result;
	}

}
