package unnamed;

import java.util.HashMap;

/**
 * One HTTP connection as the providers see it: the socket (from BaseSocket) and the request
 * headers, whose names are kept in lower case so that they are found in any letter case.
 */
public abstract class AbstractHttpSession extends BaseSocket {

	public static MimeTypeMap mimeTypes;

	protected final HashMap<String, String> headers = new HashMap<>();

	/**
	 * Returns null when the request had no such header.
	 */
	public final String getHeader(String name) {
		return name == null ? null : headers.get(name.toLowerCase());
	}
}
