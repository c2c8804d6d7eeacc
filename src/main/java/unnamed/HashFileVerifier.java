/*
 * Stores the alert values of a check result in AppConfig, then compares the signature with the one
 * kept in string/RI.data under the database path. When that file is missing, it is created with
 * the signature. Otherwise, every private-server handler is switched to the expired-page callback
 * if the file is not 32 bytes or its content differs.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import main.Main;

public final class HashFileVerifier implements ResultCallback {

	private AppConfig alert;
	private SubscriptionExpiredPageFactory callback;

	public HashFileVerifier(AppConfig alert, SubscriptionExpiredPageFactory callback) {
		this.alert = alert;
		this.callback = callback;
	}

	@Override
	public void onResult(long alertTime, String alertValue, byte[] RISignature, boolean alertFlag) {
		alert.alertTime = alertTime;
		alert.alertValue = alertValue;
		alert.alertFlag = alertFlag;
		// Alert values are saved before the file step, so they persist even when that step fails.
		alert.save();

		try {
			// Lấy file từ config
			Path tempFile = Path.of(AppConfig.load().pathDatabase + "/string/RI.data");

			if (Files.notExists(tempFile)) {
				// chưa có → tạo mới
				if (tempFile.getParent() != null) {
					Files.createDirectories(tempFile.getParent());
				}
				Files.write(tempFile, RISignature);
			} else {
				// Nếu kích thước khác 32 byte → báo hết hạn
				if (Files.size(tempFile) != 32) {
					Main.privateServer.setAllHandlers(callback);
					return;
				}

				byte[] oldHash = Files.readAllBytes(tempFile);
				if (!Arrays.equals(oldHash, RISignature)) {
					// khoá ứng dụng
					Main.privateServer.setAllHandlers(callback);
				}
			}
		} catch (IOException e) {
			// IO errors are only printed, and the handlers stay as they were.
			e.printStackTrace();
		}
	}

}
