package unnamed;

public class AddOfficePlace extends TArrayRequest {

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
	public Object onAuthorized(EmployeeRecord emp, AbstractHttpSession sc) {
		final Place[] oldPlaces = serviceHolder.places;

		// add to array
		int length = oldPlaces == null ? 0 : oldPlaces.length;
		Place[] newPlaces = new Place[length + 1];
		for (int i = 0; i < length; i++) {
			newPlaces[i] = oldPlaces[i];
		}
		newPlaces[length] = new Place(title, radius, latitude, longitude);
		serviceHolder.setPlaces(newPlaces);

		// result
		ApiResult result = new ApiResult(1);
		result.data = serviceHolder.places;
		return result;
	}

}
