/*
 * Static data and paths here are separate fields from DataStore's same-named ones.
 */
package unnamed;

public abstract class CacheHolder extends AbstractEmployeeTokenHandler {

	public static MessageStore	data;
	public static GroupStore		paths;

}
