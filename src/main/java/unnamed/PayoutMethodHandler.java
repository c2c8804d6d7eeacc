/*
 * Stores or clears an employee's payout settings. The settings are written as pretty-printed JSON
 * to a per-employee file, and a has-payout flag in the employee database is kept in step with the
 * file. A null settings object deletes the file. The ID range and edit lock are checked first, so
 * a locked record is never touched.
 */
package unnamed;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class PayoutMethodHandler extends AbstractEmployeeTokenHandler {
	/**
	 * Null means "remove the payout settings". Any other value is serialized and saved in full.
	 */
	public EwalletSettings payoutMethod;

	@Override
	public final Object handleEmployee(EmployeeRecord2 employee, AbstractHttpSession session) {
		if (employee == null) {
			return ONLY_EMPLOYEE;
		}
		if (employee.employeeID <= 0 || !(employeeDatabase.countRecords() > employee.employeeID)) {
			return OUT_OF_SIZE;
		}
		if (employeeDatabase.isEditLocked(employee.employeeID)) {
			return LOCK;
		}
		if (payoutMethod == null) {
			// File.delete returns false when there is nothing to delete. That result is ignored,
			// so clearing settings that were never saved still ends in SUCCESS.
			new File(employeeDatabase.payDirectory(employee.employeeID)).delete();
			employeeDatabase.setHasPayout(employee.employeeID, false);
		} else {
			try {
				// The no-argument getBytes encodes the JSON with the platform's default charset.
				var json = new GsonBuilder().setPrettyPrinting().create().toJson(payoutMethod).getBytes();
				// CREATE with TRUNCATE_EXISTING replaces the whole file on every save. The flag is
				// set only after the write returns, so a failed write leaves the flag as it was.
				Files.write(Paths.get(employeeDatabase.payDirectory(employee.employeeID)), json, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
				employeeDatabase.setHasPayout(employee.employeeID, true);
			} catch (IOException e) {
				// The write failed, so the flag is not updated and the stack trace text is
				// returned in the result.
				return new ApiResult(1, SysUtil.getStackTraceString(e));
			}
		}
		return SUCCESS;
	}

	/**
	 * Replaces payoutMethod with a fixed sample object: two e-wallet entries and a bank array of
	 * length two. Only the first e-wallet has an image and QR string, and the second bank slot
	 * stays null. The sample has defaultIndex 0 and isDefaultEwallet false, and the note is free
	 * text. Any settings received before this call are discarded.
	 */
	@Override
	public final void prepare(AbstractHttpSession session) {
		payoutMethod = new EwalletSettings();
		payoutMethod.listEwallets = new EwalletInfo[2];
		payoutMethod.listEwallets[0] = new EwalletInfo();
		payoutMethod.listEwallets[0].serviceName = "Momo";
		payoutMethod.listEwallets[0].identifier = "0900000000";
		payoutMethod.listEwallets[0].holderName = "Lê Văn Nam";
		payoutMethod.listEwallets[0].imgBase64 = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAPoAAAD6AgMAAAD1grKuAAAADFBMVEX///8AAAB/f38/Pz+Lqd8hAAABB0lEQVRo3u3ZQQrCMBCF4VLo/boJuPKAeklbiT4yE0aKk276v0WQZr6sBtOkEyGEXDrFZt2fLqVEJXh8mr8/lKfzvsT626TMzvsSPN5MfvqyTqpNt8GU4PHD/TdbAR5/sm8GPH6wVxq/xZfg8fH5wXtfEh9O7NAGj0/wQX6W4fEpXh3q7m/qMJlZPD7V7+n/Wvpr4vF5Xqlg7Xc3Hj/Mq02jDyZ6p8Tjk7y6Vn+YptZ3LR6f5n1EzdaNxyf70kZAu7ZfE4/P8PH99dp/sQzvz/H4Az74fty9xKkUjx/otYjyLsbjz/H9+xs8foBXZrNrK3qGxwfnh6PexPVvVepfPP4PTwghl88L2eHDzKqwZ+8AAAAASUVORK5CYII=";
		payoutMethod.listEwallets[0].qrCode = "00020101021138620010A00000072701320006970454011899MM24199M00000000208QRIBFTTA53037045802VN62190515MOMOW2W000000006304223C";

		payoutMethod.listEwallets[1] = new EwalletInfo();
		payoutMethod.listEwallets[1].serviceName = "Zalo pay";
		payoutMethod.listEwallets[1].identifier = "0900000000";
		payoutMethod.listEwallets[1].holderName = "Lê Văn Nam";

		payoutMethod.listBankInfos = new BankInfo[2];
		payoutMethod.listBankInfos[0] = new BankInfo();
		payoutMethod.listBankInfos[0].bankName = "Vietcombank";
		payoutMethod.listBankInfos[0].bankAccountNumber = "0123456789012";
		payoutMethod.listBankInfos[0].bankAccountHolder = "Le Van Nam";
		payoutMethod.listBankInfos[0].imgBase64 = "Chụp ảnh QR code vào đây";
		payoutMethod.listBankInfos[0].qrCode = "Dùng chuỗi này để chuyển sang ảnh QR";

		payoutMethod.isDefaultEwallet = false;
		payoutMethod.defaultIndex = 0;
		payoutMethod.note = "tk ngân hàng vietcombank 5tr, ví momo 1tr, tiền mặt 2tr";
	}
}
