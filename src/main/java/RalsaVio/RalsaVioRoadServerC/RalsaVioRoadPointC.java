package RalsaVio.RalsaVioRoadServerC;

/**
 * One point of a road. Gson fills jd (longitude) and wd (latitude) from the keys of the same name.
 */
public class RalsaVioRoadPointC {

    private double jd;
    private double wd;

    public double getJd() {
        return jd;
    }

    public double getWd() {
        return wd;
    }
}
