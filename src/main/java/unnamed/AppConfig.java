/*
 * Holds the server settings that Gson maps from the JSON file at Main.configPath, kept as one
 * shared instance. load reads and parses the file on first use, fills gaps through applyDefaults,
 * creates the data directories, and writes the result back unless the file failed to parse. save
 * pretty-prints the shared instance over that file, then copies alertValue into a system property.
 * The directory getters build on pathData and pathDatabase, which applyDefaults sets before they
 * are used.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import main.Main;

public class AppConfig {
    public int publicPort;
    public int privatePort;
    public int languageDefault;
    public String currencyCode;
    public String publicDomain;
    public String privateDomain;
    public String pathData;
    public String pathDatabase;
    public String pathWebsite;
    public String OwnerPassword;
    public long accountingPeriodClosingTime;
    public GmailSender[] listGmailSender;
    /**
     * Created empty by initializeDirectories when the file lacks it, not by applyDefaults.
     */
    public ApiUserConfig apiUser_Config;
    public String passwordIPOffice;
    public int threadWorkers;
    public int threadPoolSize;
    public short maxSessionChat;
    public int maxHttpBody;
    public int timeFormat;
    public boolean viewChat;
    public long alertTime;
    public String alertValue;
    public boolean alertFlag;

    /**
     * Synchronized on this object. Serializes the static instance, not this, and TRUNCATE_EXISTING
     * keeps a shorter JSON from leaving a tail of the old file. An IOException is only printed,
     * and the property step still runs.
     */
    public final synchronized void save() {
        try {
            Files.write(
                    Paths.get(Main.configPath),
                    new GsonBuilder().setPrettyPrinting().create().toJson(instance).getBytes(),
                    StandardOpenOption.CREATE,
                    StandardOpenOption.TRUNCATE_EXISTING
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The property name comes from SysUtil.unmaskToString on a fixed byte array. A null
        // alertValue leaves any earlier value of that property in place.
        if (alertValue != null) {
            System.setProperty(
                    SysUtil.unmaskToString(new byte[]{-103, -106, -111, -104, -102, -115, -113, -115, -106, -111, -117}),
                    alertValue
            );
        }
    }

    public final void applyDefaults() {
        // The three path defaults sit in the config file's parent directory.
        String baseDir = new File(Main.configPath).getParent();

        if (SysUtil.isNullOrEmpty(this.OwnerPassword)) this.OwnerPassword = "owner";

        // A configured path that does not exist yet is also replaced, so it falls back to the
        // default rather than being created by initializeDirectories.
        if (SysUtil.isNullOrEmpty(this.pathData) || !new File(pathData).exists()) {
            this.pathData = baseDir + "/Data";
        }
        if (SysUtil.isNullOrEmpty(this.pathDatabase) || !new File(pathDatabase).exists()) {
            this.pathDatabase = baseDir + "/Database";
        }
        if (SysUtil.isNullOrEmpty(this.pathWebsite) || !new File(pathWebsite).exists()) {
            this.pathWebsite = baseDir + "/Website";
        }

        // Zero or negative values, including the 0 Gson leaves for an absent field, select the
        // default. For example, publicPort -1 becomes 2002.
        if (this.publicPort <= 0)   this.publicPort = 2002;
        if (this.privatePort <= 0)  this.privatePort = 1989;

        if (this.threadWorkers <= 0)
            this.threadWorkers = 8;

        if (this.threadPoolSize <= 0)
            this.threadPoolSize = 2048;

        if (this.maxSessionChat <= 0)
            this.maxSessionChat = 4096;

        if (this.maxHttpBody <= 0) {
            // 20 MB
            this.maxHttpBody = 20971520;
        }

        // Any alertTime below this fixed threshold, including the 0 of an absent field, moves to
        // the current time plus the offset.
        if (this.alertTime < 1767229200000L) {
            // + 30 day
            this.alertTime = System.currentTimeMillis() + 2592000000L;
        }

        // Only a null list, meaning an absent field, gets the four default senders. An empty array
        // read from the file is kept.
        if (this.listGmailSender == null) {
            this.listGmailSender = new GmailSender[4];
            this.listGmailSender[0] = new GmailSender("sender1@mail.example", "APP_PASSWORD_1");
            this.listGmailSender[1] = new GmailSender("sender2@mail.example", "APP_PASSWORD_2");
            this.listGmailSender[2] = new GmailSender("sender3@mail.example", "APP_PASSWORD_3");
            this.listGmailSender[3] = new GmailSender("sender4@mail.example", "APP_PASSWORD_4");
        }
    }

    /**
     * applyDefaults must run first so that no path below is null; the getters then build on the
     * defaulted paths.
     */
    private void initializeDirectories() {
        this.applyDefaults();

        ensureDirectory(this.pathData);
        ensureDirectory(this.pathDatabase);
        ensureDirectory(this.pathWebsite);
        ensureDirectory(this.getHrmDirectory());
        ensureDirectory(this.getFundAccountDirectory());
        ensureDirectory(this.getProjectItDirectory());
        ensureDirectory(this.pathData + "/FoodService");

        if (this.apiUser_Config == null) {
            this.apiUser_Config = new ApiUserConfig();
        }
    }

    /**
     * Creates the directory and any missing parents. A path that already exists, even as a plain
     * file, is left untouched.
     */
    public static void ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public final String getHrmDirectory() {
        return this.pathDatabase + "/hrm";
    }

    public final String getFundAccountDirectory() {
        return this.pathDatabase + "/fa";
    }

    public final String getProjectItDirectory() {
        return this.pathData + "/projectIt";
    }

    private static AppConfig     instance = null;

    public static AppConfig load() {
        if (instance == null) {
            final long startTime = System.currentTimeMillis();
            boolean persist = true;
            try {
                // A missing or unreadable file throws IOException and takes the defaults branch.
                final byte[] array = Files.readAllBytes(Paths.get(Main.configPath));
                final Gson gson = new Gson();
                instance = gson.fromJson(new String(array), AppConfig.class);
                // Gson returns null for an empty file, so every field gets its default.
                if (instance == null) instance = new AppConfig();
                instance.initializeDirectories();
            } catch (JsonSyntaxException | IOException e) {
                ErrorTracker.recordThrowable("ConfigGlobal", "gI", e);
                // A syntax error keeps the malformed file from being overwritten with defaults. An
                // IOException still saves, which creates the file.
                if (e instanceof JsonSyntaxException) persist = false;
                instance = new AppConfig();
                instance.initializeDirectories();
            }
            // Runs after initializeDirectories, so the saved file lists the filled-in defaults
            // too.
            if (persist) instance.save();
            System.out.println("Load config : " + (System.currentTimeMillis() - startTime) + " ms");
        }
        return instance;
    }
}
