package unnamed;

/**
 * A dialog (modal) shown on the home screen; the uuid lets the app show each one once.
 */
public final class HomeAnnouncement {
	public String uuid;
	public String title;
	public String content;
}
