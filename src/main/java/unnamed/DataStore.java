package unnamed;

public abstract class DataStore extends ApiConstants {

	public static MessageStore	data;
	public static GroupStore		paths;

}
