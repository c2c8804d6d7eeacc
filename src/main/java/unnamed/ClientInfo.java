/*
 * Plain holder for a client's device text, numeric identifier and user agent.
 */
package unnamed;

public final class ClientInfo {
	public String deviceInfo; 
	public long identifier;
	public String userAgent;
}
