/*
 * Abstract provider base exposing static resources and settings to all subclasses.
 */
package unnamed;

public abstract class AppContext extends CachedProvider {

	public static AppConfig	resources;
	public static DateTimeUtil	settings;

}
