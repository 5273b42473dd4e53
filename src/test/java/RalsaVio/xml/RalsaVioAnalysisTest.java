/*
 * Tests the geometry helpers: distance, path length, bearing, signed area, bounding box and
 * centre, all on points at or near the equator. Also checks that calcRoad sends its request,
 * through the HTTP proxy set in system properties, to a fixed route-service path, and parses the
 * reply into a path.
 */
package RalsaVio.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import RalsaVio.LocalServer;
import RalsaVio.RalsaVioRoadServerC.RalsaVioPathC;
import RalsaVio.RalsaVioRoadServerC.RalsaVioRoadParserC;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RalsaVioAnalysisTest {
    private final RalsaVioAnalysis analysis = new RalsaVioAnalysis();
    /**
     * Corners of a square 0.001 degree on a side at the equator, listed counter-clockwise from a.
     */
    private final GeoPoint a = new GeoPoint(0.0, 0.0), b = new GeoPoint(0.0, 0.001),
            c = new GeoPoint(0.001, 0.001), d = new GeoPoint(0.001, 0.0);

    @Test
    public void measuresDistanceLengthBearingAreaAndBounds() {
        double side = analysis.computeGMapDistance(a, b);
        // At the equator 0.001 degree of longitude is about 111.3 m, so distances are in metres.
        assertEquals(111.3, side, 0.1);
        // Length sums consecutive segments, a to b plus b to c, each one side long; a single point
        // has no segment and gives 0.
        assertEquals(2 * side, analysis.computeGMapLength(Arrays.<IGeoPoint>asList(a, b, c)), 0.1);
        assertEquals(0.0, analysis.computeGMapLength(Arrays.<IGeoPoint>asList(a)), 0.0);
        // Going due east from a to b gives a bearing of 90 degrees.
        assertEquals(90.0, analysis.computeGMapAngle(a, b), 0.01);
        // twice the area, positive for counter-clockwise corners and negative the other way
        assertEquals(24729, analysis.gettArea(Arrays.asList(a, b, c, d)), 2);
        assertEquals(-24729, analysis.gettArea(Arrays.asList(d, c, b, a)), 2);
        List<GeoPoint> box = Arrays.asList(new GeoPoint(30.0, 120.0), new GeoPoint(31.0, 114.0), new GeoPoint(29.0, 116.0));
        assertEquals(29.0, analysis.getMinLatitude(box), 0.0);
        assertEquals(31.0, analysis.getMaxLatitude(box), 0.0);
        assertEquals(114.0, analysis.getMinLongitude(box), 0.0);
        assertEquals(120.0, analysis.getMaxLongitude(box), 0.0);
        // The centre is the middle of the bounds: latitude (29 + 31) / 2 = 30 and longitude (114 +
        // 120) / 2 = 117.
        assertEquals(new GeoPoint(30.0, 117.0), analysis.getCenterPoint(box));
    }

    @Test
    public void calcRoadAsksTheRouteServiceThroughTheProxy() throws Exception {
        try (LocalServer srv = new LocalServer()) {
            srv.charset = "GBK";
            srv.reply("road({\"Length\":\"1公里\",\"Roads\":[{\"RoadName\":\"r\",\"Points\":[{\"jd\":114.3,\"wd\":30.5},{\"jd\":114.4,\"wd\":30.6}]}]});");
            // With the proxy set to the local server, the request for the fixed route-service host
            // reaches it, and the URI recorded there ends with the service path.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(srv.port()));
            final RalsaVioPathC[] path = new RalsaVioPathC[1];
            analysis.calcRoad(new GeoPoint(30.5, 114.3), new GeoPoint(30.6, 114.4), new RalsaVioRoadParserC.IHttpCallBack() {
                @Override public void onSuccess(String mJson, RalsaVioPathC mTotalBean) { path[0] = mTotalBean; }
                @Override public void onFail() { }
            });
            LocalServer.await(() -> path[0] != null);
            assertTrue(srv.lastUri, srv.lastUri.endsWith("/ComputeService/road?StartPoint=114.3,30.5&EndPoint=114.4,30.6"));
            assertEquals("1公里", path[0].getLength());
        } finally {
            // Afterwards the proxy port is moved off this server's port, since the server stops
            // when the try block ends.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "9");
        }
    }
}
