/*
 * Finds this host's public IPv4 and IPv6 addresses and a country code by querying public lookup
 * services one after another, and stores the results in its own fields and in AppSettings. Each
 * lookup uses its own HttpClient with a ten-second connect timeout, and a failure only prints a
 * short tag to stderr before the next lookup runs. Later successes overwrite earlier ones, so
 * ipify results win over icanhazip and the Cloudflare trace location wins over ip-api.
 * isLocalAddress then uses the stored addresses to decide whether a peer address is on this host's
 * network. One instance is built lazily and handed to the default thread pool's scheduler.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Arrays;

public final class IpAddressProbe implements Runnable {

	private transient Gson gson = new Gson();

	/**
	 * Last IPv4 text from a service. It is assigned before parsing, so it can hold text that then
	 * failed to resolve.
	 */
	public String ipv4Text;
	public String ipv6Text;
	public InetAddress ipv4Address;
	private InetAddress ipv6Address;
	/**
	 * Raw IPv6 bytes; isLocalAddress compares their first eight bytes to spot addresses in the
	 * same /64.
	 */
	public byte[] ipv6Bytes;

	@Override
	public final void run() {
		/**ipv4.icanhazip.com**/
		try (HttpClient httpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build()) {
			HttpRequest httpRequest = HttpRequest.newBuilder().uri(URI.create("https://ipv4.icanhazip.com")).GET().build();
			HttpResponse<String> httpResponse;
			// A non-200 status skips this source without logging anything and keeps earlier
			// values.
			if ((httpResponse = httpClient.send(httpRequest, HttpResponse.BodyHandlers.ofString())).statusCode() == 200) {
				// strip drops surrounding whitespace such as a trailing newline before the text is
				// parsed as an address.
				ipv4Text = httpResponse.body().strip();
				ipv4Address = InetAddress.getByName(ipv4Text);
				byte[] ipv4Bytes = ipv4Address.getAddress();
				// The four-byte check keeps an IPv6 reply out of the IPv4 settings, although the
				// probe's own IPv4 fields are already overwritten by then.
				if (ipv4Bytes.length == 4) {
					AppSettings.getInstance().deviceId = ipv4Text;
					AppSettings.getInstance().sessionKey = ipv4Bytes;
				}
			}
		} catch (Exception e) {
			System.err.println("icanhazip4");
		}
		/**ipv6.icanhazip.com**/
		try (HttpClient httpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build()) {
			HttpRequest httpRequest = HttpRequest.newBuilder().uri(URI.create("https://ipv6.icanhazip.com")).GET().build();
			HttpResponse<String> httpResponse;
			if ((httpResponse = httpClient.send(httpRequest, HttpResponse.BodyHandlers.ofString())).statusCode() == 200) {
				ipv6Text = httpResponse.body().strip();
				ipv6Address = InetAddress.getByName(ipv6Text);
				// ipv6Bytes is assigned before the length check, so it can hold four bytes if the
				// reply was IPv4; isLocalAddress checks for 16 bytes before using it.
				ipv6Bytes = ipv6Address.getAddress();
				if (ipv6Bytes.length == 16) {
					AppSettings.getInstance().userName = ipv6Text;
					AppSettings.getInstance().signature = ipv6Bytes;
				}
			}
		} catch (Exception e) {
			System.err.println("icanhazip6");
		}
		/**api.ipify.org**/
		try (HttpClient httpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build()) {
			HttpRequest httpRequest = HttpRequest.newBuilder().uri(URI.create("https://api.ipify.org")).GET().build();
			HttpResponse<String> httpResponse;
			if ((httpResponse = httpClient.send(httpRequest, HttpResponse.BodyHandlers.ofString())).statusCode() == 200) {
				// When ipify also answers, its result replaces whatever icanhazip produced.
				ipv4Text = httpResponse.body().strip();
				ipv4Address = InetAddress.getByName(ipv4Text);
				byte[] ipv4Bytes = ipv4Address.getAddress();
				if (ipv4Bytes.length == 4) {
					AppSettings.getInstance().deviceId = ipv4Text;
					AppSettings.getInstance().sessionKey = ipv4Bytes;
				}
			}
		} catch (Exception e) {
			System.err.println("ipify4");
		}
		/**api6.ipify.org**/
		try (HttpClient httpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build()) {
			HttpRequest httpRequest = HttpRequest.newBuilder().uri(URI.create("https://api6.ipify.org")).GET().build();
			HttpResponse<String> httpResponse;
			if ((httpResponse = httpClient.send(httpRequest, HttpResponse.BodyHandlers.ofString())).statusCode() == 200) {
				ipv6Text = httpResponse.body().strip();
				ipv6Address = InetAddress.getByName(ipv6Text);
				ipv6Bytes = ipv6Address.getAddress();
				if (ipv6Bytes.length == 16) {
					AppSettings.getInstance().userName = ipv6Text;
					AppSettings.getInstance().signature = ipv6Bytes;
				}
			}
		} catch (Exception e) {
			System.err.println("ipify6");
		}
		/**ip-api.com**/
		try (HttpClient httpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build()) {
			HttpRequest httpRequest = HttpRequest.newBuilder().uri(URI.create("http://ip-api.com/json")).GET().build();
			HttpResponse<String> httpResponse;
			if ((httpResponse = httpClient.send(httpRequest, HttpResponse.BodyHandlers.ofString())).statusCode() == 200) {
				JsonObject jsonObject = gson.fromJson(httpResponse.body(), JsonObject.class);
				// When the body has no countryCode, get returns null, and the exception that
				// follows is handled by the catch below.
				String countryCode = jsonObject.get("countryCode").getAsString();
				AppSettings.getInstance().token = countryCode;
			}
		} catch (Exception e) {
			System.err.println("ipApi_CountryCode");
		}
		/**www.cloudflare.com**/
		try (HttpClient httpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build()) {
			HttpRequest httpRequest = HttpRequest.newBuilder().uri(URI.create("https://www.cloudflare.com/cdn-cgi/trace")).GET().build();
			HttpResponse<String> httpResponse;
			if ((httpResponse = httpClient.send(httpRequest, HttpResponse.BodyHandlers.ofString())).statusCode() == 200) {
				// Takes the first loc= line, so "loc=DE" gives "DE", and replaces the ip-api
				// value.
				httpResponse.body().lines()
						.filter(x -> x.startsWith("loc="))
						.map(x -> x.substring(4))
						.findFirst()
						.ifPresent(c -> AppSettings.getInstance().token = c);
			}
		} catch (Exception e) {
			System.err.println("cloudflare_CountryCode");
		}
	}

	/**
	 * True when the address comes from this host's own network: a loopback, link- or site-local
	 * address, this host's public IPv4, or an IPv6 address in the /64 of its public IPv6.
	 */
	public final boolean isLocalAddress(InetAddress address) {
		if (address == null) return false;
		// Loopback, site-local and link-local addresses count as local without needing any lookup
		// result.
		if (address.isLoopbackAddress() || address.isSiteLocalAddress() || address.isLinkLocalAddress()) return true;
		byte[] bytes = address.getAddress();
		// IPv4 must match the public address exactly; before any successful lookup ipv4Address is
		// null, and equals returns false.
		if (bytes.length == 4) return address.equals(ipv4Address);
		// IPv6 matches on the first 8 bytes, the /64 prefix, so 2001:db8:1:2::5 and
		// 2001:db8:1:2::9 both match a probe address of 2001:db8:1:2::1.
		return ipv6Bytes != null && ipv6Bytes.length == 16 && Arrays.equals(bytes, 0, 8, ipv6Bytes, 0, 8);
	}

	/**
	 * The constructor is private, so instances come only from getInstance.
	 */
	private IpAddressProbe() {
	}

	private static IpAddressProbe instance = null;

	public static IpAddressProbe getInstance() {
		// The instance is scheduled only when it is first built, so it is registered with the pool
		// only once.
		if (instance == null) {
			instance = new IpAddressProbe();
			//每10分钟检查一次
			ThreadPoolManager.getDefaultInstance().schedule(10 * 60 * 1000L, 0L, instance);
		}
		return instance;
	}

}
