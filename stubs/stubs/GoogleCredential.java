package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * STAND-IN for the Google sign-in credential check (a sign-in service). The real check asks Google
 * to verify the ID token's signature; this stand-in makes no network call and checks no
 * signature. It reads the token's payload (the middle part of a JWT, base64url JSON) and accepts
 * it when it names a subject ("sub") and has not expired ("exp", seconds).
 */
public final class GoogleCredential {
	/** The Google account id. */
	public String subject;
	public String email;
	/** Expiry in milliseconds. */
	public long expiresAt;

	/** Returns null for a malformed or expired credential. */
	public static GoogleCredential check(String idToken) {
		if (idToken == null)
			return null;
		String[] parts = idToken.split("\\.");
		if (parts.length != 3)
			return null;
		try {
			JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
			GoogleCredential credential = new GoogleCredential();
			credential.subject = payload.has("sub") ? payload.get("sub").getAsString() : null;
			credential.email = payload.has("email") ? payload.get("email").getAsString() : null;
			credential.expiresAt = payload.has("exp") ? payload.get("exp").getAsLong() * 1000L : 0L;
			if (credential.subject == null || credential.subject.isEmpty() || credential.expiresAt < System.currentTimeMillis())
				return null;
			return credential;
		} catch (RuntimeException e) {
			return null;
		}
	}
}
