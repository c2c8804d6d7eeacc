/*
 * Keeps icons and login page HTML read from classpath resources beside Main. It also offers static
 * helpers that report the server's time zone and the alert settings. getInstance creates the cache
 * on first use, so the resource reads happen then, and later calls reuse the loaded data.
 */
package unnamed;

import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.HashMap;

import main.Main;

public final class ResourceCache {
    public byte[] avatarDefaultIcon;
    public byte[] groupIcon;
    public byte[] ownerIcon;
    public String portalEmployeeHtml;
    public String portalOwnerHtml;
    public String deviceLoginHtml;
    public String deviceCheckinHtml;

    private ResourceCache() {
        this.avatarDefaultIcon  = SysUtil.readResourceBytes(Main.class, "common/icon/avatarDefault.png");
        this.groupIcon          = SysUtil.readResourceBytes(Main.class, "common/icon/group.png");
        this.ownerIcon          = SysUtil.readResourceBytes(Main.class, "common/icon/owner.png");

        // new String without a charset decodes with the platform default, so non-ASCII page text
        // depends on the JVM's default charset.
        this.portalEmployeeHtml = new String(SysUtil.readResourceBytes(Main.class, "login/portalEmployee.html"));
        this.portalOwnerHtml    = new String(SysUtil.readResourceBytes(Main.class, "login/portalOwner.html"));
        this.deviceLoginHtml    = new String(SysUtil.readResourceBytes(Main.class, "html/device-login.html"));
        this.deviceCheckinHtml  = new String(SysUtil.readResourceBytes(Main.class, "html/device-checkin.html"));
    }

    // getSystemInfo
    public static HashMap getSystemInfo() {
        HashMap result = new HashMap();
        // Holds the current UTC offset, such as "+07:00", or "Z" for UTC. Region holds the JVM's
        // default zone id; both describe the server.
        result.put("Offset", OffsetDateTime.now().getOffset().toString());
        result.put("Region", ZoneId.systemDefault().toString());
        return result;
    }

    public static HashMap getAlertInfo() {
        HashMap result = new HashMap();
        // Once loaded, each AppConfig.load returns the same instance. The first call here may
        // itself trigger the config load.
        result.put("alertTime", AppConfig.load().alertTime);
        result.put("alertValue", AppConfig.load().alertValue);
        result.put("alertFlag", AppConfig.load().alertFlag);
        // Null when the JVM was started without these system properties.
        result.put("build.version", System.getProperty("build.version"));
        result.put("build.time", System.getProperty("build.time"));
        return result;
    }

    private static ResourceCache instance = null;

    public static ResourceCache getInstance() {
        if (instance == null)
            instance = new ResourceCache();
        return instance;
    }
}
