/*
 * Keeps employee login accounts in a data file keyed by username, each row holding the employee ID
 * and a length-prefixed password. registerAccount inserts a row, with the ID coming from
 * EmployeeDatabase.addEmployee in appendRow, then prepares folders and default check-in settings.
 * checkPassword and storeAccount find rows by username. loadUsername and readPassword go by ID
 * through the row address the employee database returns. File access in the public methods runs
 * under lock.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class EmployeeAccountStore extends BaseDBBinarySearch {
	public EmployeeDatabase store;
	private AppConfig config;

	private EmployeeAccountStore() {
		super(AppConfig.load().pathDatabase + "/employee.account");

		try {
			// Files shorter than this are grown to fixed starting sizes; longer files are left
			// alone.
			if (this.dataFile.length() < 70) {
				this.dataFile.setLength(70);
				this.indexFile.setLength(8);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		this.config = AppConfig.load();
	}

	public final boolean storeAccount(String username, String password) {
		if (isEmpty(username) || isEmpty(password))
			return false;

		byte[] t = password.getBytes();
		int v = t.length;
		if (v + 1 > 64)
			return false;

		synchronized (lock) {
			try {
				long addr = findRow(username.getBytes());
				if (addr < 0)
					return false;

				// Assumes the pointer sits at the row's ID, where checkPassword also reads it;
				// skipping those 4 bytes reaches the password length byte.
				dataFile.seek(dataFile.getFilePointer() + 4);
				dataFile.writeByte((byte) v);
				dataFile.write(t);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
	}

	/**
	 * Returns the employee ID on a match, -1 for empty input or a read error, -2 for an unknown
	 * username, -3 when lengths differ and -4 when bytes differ.
	 */
	public final int checkPassword(String username, String password) {
		if (isEmpty(username) || isEmpty(password))
			return -1;

		byte[] t = password.getBytes();

		int userID = 0;
		synchronized (lock) {
			try {
				long addr = findRow(username.getBytes());
				if (addr < 0)
					return -2;

				userID = dataFile.readInt();

				int v = t.length;
				if (v != dataFile.readByte()) {
					return -3; // Password False;
				}

				byte[] p = new byte[v];
				dataFile.read(p);

				for (int i = 0; i < v; i++) {
					if (t[i] != p[i])
						return -4; // Password False;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return -1;
			}
			return userID;
		}
	}

	/**
	 * Đăng Ký Tài Khoản
	 * 
	 * @return the new employeeID if above 0, -1 on invalid input
	 */
	public final int registerAccount(String username, String password) {
		// Unlike storeAccount and checkPassword, this also rejects whitespace-only values.
		if (username == null || username.isBlank() || password == null || password.isBlank())
			return -1;

		byte[] t = password.getBytes();
		int v = t.length;
		// The 64-byte block spends one byte on the length, so at most 63 bytes are allowed;
		// getBytes uses the platform charset, so non-ASCII characters may count as several bytes.
		if (v + 1 > 64)
			return -1;

		// For example, password "abc" gives vec[0]=3 and bytes 1 to 3 holding the characters, with
		// the rest left zero.
		byte[] vec = new byte[64];
		vec[0] = (byte) v;
		for (int i = 0; i < v; i++) {
			vec[1 + i] = t[i];
		}

		int employeeID;
		synchronized (lock) {
			employeeID = (int) insertRow(username.getBytes(), vec);
		}

		// Only a positive ID gets folders and default check-in settings; any other insert result
		// is returned unchanged.
		if (employeeID > 0) {
			AppConfig.ensureDirectory(store.employeeDirectory(employeeID));
			AppConfig.ensureDirectory(new File(store.payslipFile(employeeID, 0L)).getParent());
			store.setCheckinIpType(employeeID, (byte) 6);
			store.setCheckinType(employeeID, (byte) 3);
			store.versionFile.append(employeeID);
		}

		return employeeID;
	}

	@Override
	public final long appendRow(byte[] k, long address, Object... args) throws IOException {
		int id = this.store.addEmployee(address);
		dataFile.seek(address);
		dataFile.writeShort(k.length);
		dataFile.write(k);
		dataFile.writeInt(id);
		dataFile.write((byte[]) args[0]);
		return id;
	}

	// =================================================================================================
	public final void loadUsername(EmployeeRecord2 out) {
		// An ID with no row address leaves out.username unchanged.
		long adr;
		if ((adr = this.store.getAccountRowAddress(out.employeeID)) < 1)
			return;

		synchronized (lock) {
			try {
				dataFile.seek(adr);
				int v = dataFile.readUnsignedShort();
				byte[] t = new byte[v];
				dataFile.read(t);
				out.username = new String(t);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public final String readPassword(int employeeID) {
		long adr;
		if ((adr = this.store.getAccountRowAddress(employeeID)) < 1)
			return null;

		synchronized (lock) {
			try {
				dataFile.seek(adr);
				int v = dataFile.readUnsignedShort();
				// Skips the length field, username and ID; a 3-byte username at address 100 puts
				// the password length byte at 109.
				dataFile.seek(adr + 2 + v + 4);
				byte[] t = new byte[dataFile.readByte()];
				dataFile.read(t);
				return new String(t);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	// =========================== Static ================================================================

	private static EmployeeAccountStore instance = null;

	/**
	 * Sets store before returning, so code reaching an instance always has it; synchronized keeps
	 * two threads from building two stores.
	 */
	public static synchronized EmployeeAccountStore getInstance() {
		if (instance == null) {
			instance = new EmployeeAccountStore();
			instance.store = EmployeeDatabase.getInstance();
		}
		return instance;
	}

	private static boolean isEmpty(String str) {
		return str == null || str.equals("");
	}
}
