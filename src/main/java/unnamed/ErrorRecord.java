package unnamed;

/**
 * One kind of error in ErrorTracker: where, what, how often and when last.
 */
public final class ErrorRecord {
	public String className;
	public String title;
	public String message;
	public int countError = 1;
	public long lastTimeError = System.currentTimeMillis();

	public ErrorRecord(String className, String title, String message) {
		this.className = className;
		this.title = title;
		this.message = message;
	}
}
