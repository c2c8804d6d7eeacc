/*
 * Builds per-record file paths under one payable directory beneath the fund account directory, and
 * creates that directory when the shared instance is first built. Liability IDs name the .c, .a
 * and .tc files; transaction IDs name the .ta and .ts files.
 */
package unnamed;

public final class PayableFilePaths {

    public String basePath = AppConfig.load().getFundAccountDirectory() + "/payable/";

    private PayableFilePaths() {
        AppConfig.ensureDirectory(this.basePath);
    }

    public final String getPrimaryFile(int liabilityID) {
        // For ID 12 the result is basePath followed by 12.c.
        return this.basePath + liabilityID + ".c";
    }

    public final String getAttachmentFile(int liabilityID) {
        return this.basePath + liabilityID + ".a";
    }

    public final String getTcFile(int liabilityID) {
        return this.basePath + liabilityID + ".tc";
    }

    public final String getTaFile(int transactionID) {
        return this.basePath + transactionID + ".ta";
    }

    public final String getTsFile(int transactionID) {
        return this.basePath + transactionID + ".ts";
    }

    private static PayableFilePaths instance = null;

    public static PayableFilePaths getInstance() {
        if (instance == null) {
            instance = new PayableFilePaths();
        }
        return instance;
    }
}
