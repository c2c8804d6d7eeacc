/*
 * Persists each fund account as a JSON file named by its id, with a byte index that holds the
 * account type at the id's position so load can pick the right subclass. Every save appends the id
 * to a version log, and query turns the log entries after a given version into the changed
 * accounts plus the new version. One lazily built instance is shared.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class FundAccountStore extends StoreHolder {

    /**
     * Same directory as QuarterEndStore; suffixes keep the files apart, with the bare id for JSON
     * and .a for attachments.
     */
    public String dataDir = appSettings.getFundAccountDirectory() + "/fund-account/";
    public IntFileStore versionFile;

    private FundAccountStore() {
        AppConfig.ensureDirectory(dataDir);

        this.open(1, dataDir + "main");
        this.setSize(1);

        versionFile = new IntFileStore(dataDir + "main.version");
    }

    private String filePath(int fundAccountID) {
        return dataDir + fundAccountID;
    }

    public final String attachmentPath(int fundAccountID) {
        return dataDir + fundAccountID + ".a";
    }

    /**
     * Type 1 yields a base FundAccount; an unknown type byte or any read or parse exception gives
     * null, so callers must check.
     */
    public final FundAccount load(int fundAccountID) {
        try {

            switch (readByteAt(fundAccountID)) {
                case 1:
                    return new Gson().fromJson(new String(
                            Files.readAllBytes(Paths.get(filePath(fundAccountID)))),
                            FundAccount.class);
                case 2:
                    return new Gson().fromJson(new String(
                            Files.readAllBytes(Paths.get(filePath(fundAccountID)))),
                            BankFundAccount.class);
                case 3:
                    return new Gson().fromJson(new String(
                            Files.readAllBytes(Paths.get(filePath(fundAccountID)))),
                            EwalletFundAccount.class);
                case 5:
                    return new Gson().fromJson(new String(
                            Files.readAllBytes(Paths.get(filePath(fundAccountID)))),
                            CryptoWalletFundAccount.class);
                default:
                    return null;
            }

        } catch (Exception e) {
            return null;
        }
    }

    public final void add(FundAccount account) {
        account.status = 1;
        // The id is the index's current record count, and save then writes that id's type byte.
        account.fundAccountID = (int) countRecords();
        save(account);
    }

    public final void setAttachment(int fundAccountID, boolean hasAttachment) {
        FundAccount account = load(fundAccountID);
        // Skipping an unchanged flag avoids logging a new version for a no-op.
        if (account == null || account.hasAttachment == hasAttachment) {
            return;
        }
        account.hasAttachment = hasAttachment;
        save(account);
    }

    public final void save(FundAccount account) {
        if (account == null) {
            return;
        }
        // The id is logged before the files are written, so a failed JSON write, rethrown
        // unchecked, still leaves the log entry and the type byte.
        versionFile.append(account.fundAccountID);
        writeByteAt(account.fundAccountID, account.accountType);
        try {
            Files.write(Paths.get(filePath(account.fundAccountID)), new Gson().toJson(account).getBytes(),
                    StandardOpenOption.CREATE,
                    StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }


    public final HashMap query(int version) {
        HashMap res = new HashMap();
        IntPage fundAccountIDs = versionFile.read(version);
        if (fundAccountIDs.values != null && fundAccountIDs.values.length != 0) {
            ArrayList data = new ArrayList();
            // distinct keeps first-seen order, so a page 3,5,3 loads accounts 3 and 5 once each;
            // unloadable ids are skipped.
            Arrays.stream(fundAccountIDs.values).distinct().forEach(value -> {
                FundAccount account = load(value);
                if (account != null) {
                    data.add(account);
                }
            });
            res.put("data", data);
        }
        // version is set even when there is no data, giving the client its next starting point.
        res.put("version", fundAccountIDs.end);
        return res;
    }

    private static FundAccountStore instance = null;

    public static final synchronized FundAccountStore getInstance() {
        if (instance == null) {
            instance = new FundAccountStore();
        }
        return instance;
    }
}
