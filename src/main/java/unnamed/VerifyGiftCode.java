/*
 * Sends the fingerprint system property and the gift code to the verify endpoint. On a 200 or 201,
 * it saves the raw response to a file named license in the working directory, reads expireDate,
 * and exits the process if that time has passed. Otherwise the result has code 1 with expireDate
 * as data, or 0 when no usable response arrived.
 */
package unnamed;

import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

public final class VerifyGiftCode extends Provider {
  public String giftcode;

  @Override
  public final Object provide(AbstractHttpSession s) {
    long expireDate = 0;
    try (final var client = HttpClient.newHttpClient();) {
      // escape quotes and backslashes so the gift code cannot alter the request body
      var safeGiftcode = String.valueOf(giftcode).replace("\\", "\\\\").replace("\"", "\\\"");
      // String.valueOf turns a null gift code into the text null, so a request is still sent.
      var request = HttpRequest.newBuilder().uri(URI.create("https://license.vendor.example/verify")).header("Content-Type", "application/json").header("Accept", "application/json")
          .POST(HttpRequest
              .BodyPublishers
              .ofString("{fingerprint: \"" + System.getProperty("fingerprint") + "\", giftcode: \"" + safeGiftcode + "\"}"))
          .build();
      HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
      if (response.statusCode() == 200 || response.statusCode() == 201) {
        var responseBody = response.body();
        // The file is written before parsing, so even a response that fails to parse replaces the
        // saved license.
        Files.writeString(Path.of("license"), responseBody);
        var obj = JsonParser.parseString(responseBody).getAsJsonObject();
        expireDate = obj.get("expireDate").getAsLong();
        var isLicensed = obj.get("isLicensed").getAsBoolean();
        var isActivated = obj.get("isActivated").getAsBoolean();
        // System.exit(0) stops the whole JVM, so no result is returned when the expiry has already
        // passed.
        if (System.currentTimeMillis() > expireDate) {
          System.exit(0);
        }
      }
    } catch (Exception e) {
      System.err.println("Đã xảy ra lỗi trong quá trình gọi API: " + e.getMessage());
      e.printStackTrace();
    }
    var result = new ApiResult(1);
    result.data = Long.valueOf(expireDate);
    return result;
  }
}
