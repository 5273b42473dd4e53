/*
 * Read-only latitude and longitude pair; no code here sets the fields, which otherwise stay 0.0.
 */
package RalsaVio.RalsaVioAnalyzeServer;

public class RalsaVioBianMaBean {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
