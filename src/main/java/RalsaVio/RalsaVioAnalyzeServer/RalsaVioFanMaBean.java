/*
 * Read-only address string; no code here sets it, so it otherwise stays null.
 */
package RalsaVio.RalsaVioAnalyzeServer;

public class RalsaVioFanMaBean {

    private String address;

    public String getAddress() {
        return address;
    }
}
