/*
 * One social link: display name, icon URL, redirect URL, width and height.
 */
package unnamed;

public class SocialLink {
	public String name;
	public String urlIcon;
	public String urlRedirect;
	public float width;
	public float height;
}
