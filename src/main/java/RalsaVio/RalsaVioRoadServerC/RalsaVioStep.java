package RalsaVio.RalsaVioRoadServerC;

import org.osmdroid.util.GeoPoint;

/**
 * One step of a route: the road's name and its first point.
 */
public class RalsaVioStep {

    private String roadName;
    private GeoPoint geoPoint;

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public GeoPoint getGeoPoint() {
        return geoPoint;
    }

    public void setGeoPoint(GeoPoint geoPoint) {
        this.geoPoint = geoPoint;
    }
}
