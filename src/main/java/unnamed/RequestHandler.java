/*
 * Base for route handlers: a subclass names its Provider in createProvider, and this class turns
 * what the provider returns into a complete HTTP/1.1 response and binds request input onto
 * provider fields. The constructor calls createProvider once to record the provider's public
 * instance fields by name, which is why subclasses assign their own fields before super(). respond
 * builds and stores a response ahead of time; serialize picks headers by the body's type, and
 * bindParameters or bindJson fill the recorded fields from a query string or a JSON object.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public abstract class RequestHandler {

	/**
	 * Must be set before any File or resource body is serialized, since those branches look up the
	 * Content-Type here.
	 */
	public static MimeTypeMap mimeTypeMap;

	public long createdAt;
	public long modifiedAt;
	public long lastAccessed;
	public long size;
	public String contentType;
	public long offset;
	public long limit;
	/**
	 * Seconds for Cache-Control; 0 or less omits the header in every branch.
	 */
	public int maxAge;

	public int statusCode;
	public String title;
	public String label;
	public String category;
	public String description;

	private Gson gson = new Gson();

	public abstract Provider createProvider();

	/**
	 * Full response bytes stored by respond, or null if serialize hit an IOException.
	 */
	public byte[] response;

	/**
	 * Field name to public, non-static, non-transient Field of the provider class, filled once in
	 * the constructor.
	 */
	private ConcurrentHashMap fieldsByName = new ConcurrentHashMap();

	public final RequestHandler setMaxAge(int maxAge) {
		this.maxAge = maxAge;
		return this;
	}

	/**
	 * The provider receives a null session here, so it must cope without one to be precompiled.
	 */
	public final RequestHandler respond() {
		Provider provider = createProvider();
		this.response = serialize(provider, provider.provide(null));
		return this;
	}

	/**
	 * The whole HTTP response for what provider returned; the server uses it for every request.
	 */
	final byte[] serialize(Provider provider, Object body) {
		byte[] response = null;
		try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
			if (body instanceof byte[]) {
				byte[] bytesBody = (byte[])body;
				int len = 0;
				// 91/93 and 123/125 are the ASCII codes of [ ] and { }, so a body of at least two
				// bytes bracketed like JSON is sent as JSON; e.g. {} goes as JSON, a lone { as
				// octet-stream.
				if ((len = bytesBody.length) > 1 && (bytesBody[0] == 91 && bytesBody[len-1] == 93 || bytesBody[0] == 123 && bytesBody[len-1] == 125)) {
					writeJson(baos, bytesBody);
				} else {
					StringBuilder headerBuilder = new StringBuilder(128);
					headerBuilder.append("HTTP/1.1 200 OK\r\n" +
							"Access-Control-Allow-Origin: *\r\n" +
							"Content-Type: application/octet-stream\r\n" +
							"Content-Length: ").append(len);
					if (this.maxAge > 0) {
						headerBuilder.append("\r\nCache-Control: max-age=").append(this.maxAge);
					}
					headerBuilder.append("\r\n\r\n");
					baos.write(headerBuilder.toString().getBytes(StandardCharsets.UTF_8));
					baos.write(bytesBody);
				}
			} else if (body instanceof File) {
				try (FileInputStream fis = new FileInputStream((File)body)) {
					String key = "";
					String filename;
					int dot = 0;
					// dot > 0 keeps a leading dot from counting, so .env gives an empty extension
					// key and a.tar.gz gives gz.
					if ((dot = (filename = ((File)body).getName()).lastIndexOf('.')) > 0) {
						key = filename.substring(dot + 1);
					}
					// Content-Length comes from the file's length before reading; the body is then
					// copied in 8 KiB chunks.
					long size = ((File)body).length();
					StringBuilder headerBuilder = new StringBuilder(256);
					headerBuilder.append("HTTP/1.1 200 OK\r\n" +
							"Access-Control-Allow-Origin: *\r\n" +
							"Content-Type: ")
							.append(RequestHandler.mimeTypeMap.getMimeType(key))
							.append("; charset=UTF-8")
							.append("\r\n" +
									"Content-Length: ")
							.append(size);
					if (this.maxAge > 0) {
						headerBuilder.append("\r\nCache-Control: max-age=").append(this.maxAge);
					}
					headerBuilder.append("\r\n\r\n");
					baos.write(headerBuilder.toString().getBytes(StandardCharsets.UTF_8));
					if (size > 0) {
						byte[] chunk = new byte[8192];
						int bytesRead;
						while ((bytesRead = fis.read(chunk)) != -1) {
							baos.write(chunk, 0, bytesRead);
						}
					}
				} catch ( Exception e) {
					// On failure the response keeps whatever was written so far, possibly nothing.
					e.printStackTrace();
				}
			} else if (body instanceof String) {
				String input = (String)body;
				// Strings from a ResourceProvider are class loader resource names, not body text;
				// a name not found writes nothing, giving an empty response.
				if (provider instanceof ResourceProvider) {
					URL url;
					if ((url = this.getClass().getClassLoader().getResource(input)) != null) {
						try {
							URLConnection connection;
							long size = (connection = url.openConnection()).getContentLengthLong();
							String key = "";
							int dot = 0;
							if ((dot = input.lastIndexOf('.')) > 0) {
								key = input.substring(dot + 1);
							}
							StringBuilder headerBuilder = new StringBuilder(180);
							headerBuilder.append("HTTP/1.1 200 OK\r\n" +
									"Access-Control-Allow-Origin: *\r\n" +
									"Content-Type: ")
									.append(RequestHandler.mimeTypeMap.getMimeType(key))
									.append("; charset=UTF-8\r\n");
							// getContentLengthLong reports -1 when the length is unknown, and then
							// Content-Length is left out.
							if (size != -1) {
								headerBuilder.append("Content-Length: ").append(size).append("\r\n");
							}
							if (this.maxAge > 0) {
								headerBuilder.append("Cache-Control: max-age=").append(this.maxAge).append("\r\n");
							}
							// Each header line above already ends in CRLF, so one more CRLF closes
							// the header block.
							headerBuilder.append("\r\n");
							String header = headerBuilder.toString();
							baos.write(header.getBytes(StandardCharsets.UTF_8));
							try (InputStream in = connection.getInputStream()) {
								in.transferTo(baos);
							}
							baos.flush();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				} else if (input.startsWith("{") || input.startsWith("[")) {
					// Only the first character is checked here, unlike the byte-array branch,
					// which also checks the last.
					writeJson(baos, input.getBytes(StandardCharsets.UTF_8));
				} else {
					// Any other string goes out as UTF-8 text/html, with Content-Length counted in
					// bytes, not chars.
					byte[] bytes = ((String)body).getBytes(StandardCharsets.UTF_8);
					StringBuilder headerBuilder = new StringBuilder(128);
					headerBuilder.append("HTTP/1.1 200 OK\r\n" +
							"Access-Control-Allow-Origin: *\r\n" +
							"Content-Type: text/html; charset=UTF-8\r\n" +
							"Content-Length: ")
							.append(bytes.length);
					if (this.maxAge > 0) {
						headerBuilder.append("\r\nCache-Control: max-age=").append(this.maxAge);
					}
					headerBuilder.append("\r\n\r\n");
					baos.write(headerBuilder.toString().getBytes(StandardCharsets.UTF_8));
					baos.write(bytes);
				}
			} else {
				writeJson(baos, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
			}
			response = baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Sets the provider fields named in a JSON object, as bindParameters does for a query string.
	 */
	final void bindJson(Provider provider, String json) {
		// Only keys naming a recorded field are applied; each value converts to the field's
		// generic type, so a List<String> field gets typed elements, and a failed conversion
		// leaves that field untouched.
		com.google.gson.JsonObject object = gson.fromJson(json, com.google.gson.JsonObject.class);
		for (Map.Entry<String, com.google.gson.JsonElement> e : object.entrySet()) {
			Field field = (Field) fieldsByName.get(e.getKey());
			if (field != null) {
				try {
					field.set(provider, gson.fromJson(e.getValue(), field.getGenericType()));
				} catch (Exception ignored) {
				}
			}
		}
	}

	private void writeJson(final OutputStream out, final byte[] json) throws IOException {
		StringBuilder headerBuilder = new StringBuilder(128);
		headerBuilder.append("HTTP/1.1 200 OK\r\n" +
				"Access-Control-Allow-Origin: *\r\n" +
				"Content-Type: application/json; charset=UTF-8\r\n" +
				"Content-Length: ")
				.append(json.length);
		if (this.maxAge > 0) {
			headerBuilder.append("\r\nCache-Control: max-age=").append(this.maxAge);
		}
		headerBuilder.append("\r\n\r\n");
		out.write(headerBuilder.toString().getBytes(StandardCharsets.UTF_8));
		out.write(json);
	}

	public RequestHandler() {
		Field field;
		int mod = 0;
		// Runs before subclass field initializers, which is why subclasses set their fields ahead
		// of super(); getFields also returns inherited public fields.
		for (Field f : this.createProvider().getClass().getFields()) {
			// static 또는 transient로 선언된 필드는 무시
			mod = (field = f).getModifiers();
			// Static and transient fields are never bindable, e.g. CachedProvider's cachedText and
			// cachedBytes.
			if (Modifier.isStatic(mod) || Modifier.isTransient(mod)) {
				continue;
			}
			fieldsByName.put(field.getName(), field);
		}
	}

	protected final void bindParameters(Provider provider, String query) {
		if (provider == null) {
			return;
		}

		Map<String, String> params = parseQuery(query);
		if (params.isEmpty()) {
			return;
		}

		params.forEach((name, value) -> {
			Field field;
			if ((field = (Field) fieldsByName.get(name)) == null) {
				return;
			}
			// Any conversion or access failure is swallowed per parameter, leaving that field
			// unchanged while the rest are still processed.
			try {
				Class<?> type = field.getType();
				String input = (String) value;

				// The text null in any case clears reference fields; primitive fields keep their
				// value.
				if (Objects.equals(input, null) || input.equalsIgnoreCase("null")) {
					if (!type.isPrimitive()) {
						field.set(provider, null);
					}
					return;
				}
				// An empty value sets only String fields; other types keep their value.
				if (input.isEmpty()) {
					if (type == String.class) {
						field.set(provider, "");
					}
					return;
				}

				if (type == String.class) {
					field.set(provider, input);
				} else if (type == boolean.class || type == Boolean.class) {
					// Boolean.valueOf never fails: anything but true, ignoring case, gives false.
					field.set(provider, Boolean.valueOf(input));
				} else if (type == byte.class || type == Byte.class) {
					field.set(provider, Byte.valueOf(input));
				} else if (type == short.class || type == Short.class) {
					field.set(provider, Short.valueOf(input));
				} else if (type == int.class || type == Integer.class) {
					field.set(provider, Integer.valueOf(input));
				} else if (type == long.class || type == Long.class) {
					field.set(provider, Long.valueOf(input));
				} else if (type == float.class || type == Float.class) {
					field.set(provider, Float.valueOf(input));
				} else if (type == double.class || type == Double.class) {
					field.set(provider, Double.valueOf(input));
				} else {
					// A bare comma list becomes a JSON string array first, e.g. a,b gives
					// ["a","b"], which Gson then maps to the field type such as String[] or a
					// List.
					if (input.contains(",") && !input.trim().startsWith("[") && !input.trim().startsWith("{")) {
						String[] parts = input.split(",");
						input = gson.toJson(parts);
					}
					field.set(provider, gson.fromJson(input, type));
				}
			} catch (Exception ignored) {
			}
		});
	}

	/**
	 * Splits on &, skipping empty pairs; a pair without = gets an empty value, and only values are
	 * URL-decoded. Later duplicates overwrite earlier ones while insertion order is kept. Example:
	 * a=1&&b&c=x%20y gives a=1, b empty, c=x y.
	 */
	private static Map<String, String> parseQuery(String query) {
		Map<String, String> result = new LinkedHashMap<>();
		if (query == null || query.isEmpty()) {
			return result;
		}

		int pos = 0;
		int end = 0;
		int eq;
		String key, value;
		while (end != -1) {
			end = query.indexOf('&', pos);
			String pair;
			if (end == -1) {
				pair = query.substring(pos);
			} else {
				pair = query.substring(pos, end);
			}
			if (pair.isEmpty()) {
				// When end is -1 this sets pos to 0, but the loop condition then ends the scan.
				pos = end + 1;
				continue;
			}

			if ((eq = pair.indexOf('=')) == -1) {
				key = pair;
				value = "";
			} else {
				key = pair.substring(0, eq);
				value = pair.substring(eq + 1);
			}

			try {
				result.put(key, URLDecoder.decode(value, "UTF-8"));
			} catch (UnsupportedEncodingException ignore) {
				result.put(key, value);
			}
			pos = end + 1;
		}
		return result;
	}

}
