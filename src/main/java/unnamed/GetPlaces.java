package unnamed;

public class GetPlaces extends TArrayRequest {

	@Override
	public Object onAuthorized(EmployeeRecord emp, AbstractHttpSession sc) {
		ApiResult result = new ApiResult(1);
		result.data = serviceHolder.places;
		return result;
	}

}
