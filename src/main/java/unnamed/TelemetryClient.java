package unnamed;

/**
 * Holds what the thread pool and the network settings hand to the reporting client: the pool
 * (whose config is the HashFileVerifier) and the public addresses found by IpAddressProbe.
 */
public final class TelemetryClient {
	public static ThreadPoolManager server;
	public static AppSettings serverInfo;
}
