package unnamed;

/**
 * A titled link on the home screen: an announcement or a document, shown between timeBegin and
 * timeEnd.
 */
public final class HomeDocument {
	public String title;
	public String url;
	public long timeBegin;
	public long timeEnd;

	public HomeDocument() {
	}

	public HomeDocument(String title, String url) {
		this.title = title;
		this.url = url;
	}
}
