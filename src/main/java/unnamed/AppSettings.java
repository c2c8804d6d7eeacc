/*
 * Holds one shared settings object for session, license and device fields, created lazily on the
 * first getInstance call.
 */
package unnamed;

public final class AppSettings {
    public String token;
    public String deviceId;
    public String userName;
    public byte[] sessionKey;
    public byte[] signature;
    public String licenseType;
    public long expiryTime;

    public String note= SysUtil.unmaskToString(new byte[] {});
    private String lastMessage= SysUtil.unmaskToString(new byte[] {});

    private static AppSettings instance;

    private AppSettings(){

    }

    public static AppSettings getInstance(){
        if(instance==null)
            TelemetryClient.serverInfo = instance = new AppSettings();
        return instance;
    }
}
