/*
 * RecordFile subclass holding static StringStore and AppConfig references for shared use.
 */
package unnamed;

public class StoreHolder extends RecordFile {
	public static StringStore stringStore;
	public static AppConfig appSettings;
}
