/*
 * Pairs a sender address with its app password. The empty constructor serves Gson when AppConfig
 * reads listGmailSender.
 */
package unnamed;

public class GmailSender {
    public GmailSender() {
    }

    public GmailSender(String gmail, String appPassword) {
        this.gmail = gmail;
        this.appPassword = appPassword;
    }

    public String gmail;
    public String appPassword;
}
