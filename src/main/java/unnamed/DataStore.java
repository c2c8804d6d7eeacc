/*
 * Static MessageStore and GroupStore slots shared by subclasses such as MessageLoader.
 */
package unnamed;

public abstract class DataStore extends BaseHandler {

	public static MessageStore	data;
	public static GroupStore		paths;

}
