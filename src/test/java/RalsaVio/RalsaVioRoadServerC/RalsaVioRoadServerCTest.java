/*
 * Tests the route planner, which sends start and end points to a route URL and reports through a
 * callback. The reply is a JSON object wrapped in road(...), and from it come the length, the
 * start and end points, a polyline and one step per road. Null roads and points keep their step
 * slots, and short or non-JSON replies end in onFail. An unreachable server gives a fixed route
 * instead of a failure.
 */
package RalsaVio.RalsaVioRoadServerC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import RalsaVio.LocalServer;

import java.net.ServerSocket;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RalsaVioRoadServerCTest {

    /** Records what the route callback was given. */
    static class Result implements RalsaVioRoadParserC.IHttpCallBack {
        /**
         * Volatile so that await's polling on the test thread sees writes made on whatever thread
         * runs the callback.
         */
        volatile RalsaVioPathC path;
        volatile boolean failed;

        @Override public void onSuccess(String mJson, RalsaVioPathC mTotalBean) { path = mTotalBean; }
        @Override public void onFail() { failed = true; }
        /**
         * Done once either callback has run, so a failure ends the wait as soon as a success
         * would.
         */
        boolean done() { return path != null || failed; }
    }

    /**
     * Always routes from latitude 34.22, longitude 108.86 to 34.17, 108.87 and blocks for up to 10
     * s until the callback runs.
     */
    static Result calc(String url) throws Exception {
        Result r = new Result();
        new RalsaVioRoadServerC().calcRoad(new GeoPoint(34.22, 108.86), new GeoPoint(34.17, 108.87), url, r);
        LocalServer.await(r::done);
        return r;
    }

    @Test
    public void plansRouteFromServerReply() throws Exception {
        try (LocalServer srv = new LocalServer()) {
            // A GBK-encoded reply checks that the planner decodes the non-ASCII road names and
            // length correctly.
            srv.charset = "GBK";
            srv.reply("road({\"Length\":\"6公里\",\"RdNum\":2,\"Roads\":["
                    + "{\"RoadName\":\"科技路\",\"PointNum\":2,\"Points\":[{\"jd\":108.86,\"wd\":34.22},{\"jd\":108.87,\"wd\":34.22}]},"
                    + "{\"RoadName\":\"丈八北路\",\"PointNum\":1,\"Points\":[{\"jd\":108.87,\"wd\":34.17}]}]});");
            RalsaVioPathC path = calc(srv.url("/road?")).path;
            // The query is appended right after the given URL, with longitude before latitude, as
            // in StartPoint=108.86,34.22.
            assertEquals("/road?StartPoint=108.86,34.22&EndPoint=108.87,34.17", srv.lastUri);
            assertEquals("6公里", path.getLength());
            assertEquals(new GeoPoint(34.22, 108.86), path.getStart());
            assertEquals(new GeoPoint(34.17, 108.87), path.getEnd());
            // The polyline joins the points of all roads, 2 plus 1 giving 3.
            assertEquals(3, path.getGPolyLine().getActualPoints().size());
            List<RalsaVioStep> steps = path.getAllSteps();
            assertEquals(2, path.getStepCount());
            assertEquals("丈八北路", steps.get(1).getRoadName());
            assertEquals(new GeoPoint(34.17, 108.87), steps.get(1).getGeoPoint());
        }
    }

    @Test
    public void nullRoadsAndPointsKeepStepsAligned() throws Exception {
        try (LocalServer srv = new LocalServer()) {
            // Of three roads, the first is null and the second has only a null point, so just the
            // third gives a usable step.
            srv.reply("road({\"Roads\":[null,{\"RoadName\":\"a\",\"Points\":[null]},"
                    + "{\"RoadName\":\"b\",\"Points\":[null,{\"jd\":1,\"wd\":2},null]}]});");
            RalsaVioPathC path = calc(srv.url("/road?")).path;
            List<RalsaVioStep> steps = path.getAllSteps();
            assertEquals(3, steps.size());
            assertNull(steps.get(0));
            assertNull(steps.get(1));
            assertNull(path.getStep(1));
            assertEquals("b", steps.get(2).getRoadName());
            // Start and end both come from the single usable point, longitude 1 and latitude 2,
            // and one point is not enough for a polyline.
            assertEquals(new GeoPoint(2.0, 1.0), path.getStep(2).getGeoPoint());
            assertEquals(new GeoPoint(2.0, 1.0), path.getStart());
            assertEquals(new GeoPoint(2.0, 1.0), path.getEnd());
            assertNull(path.getStep(3));
            assertNull(path.getGPolyLine());
        }
    }

    @Test
    public void shortReplyFailsAndUnreachableServerGivesFixedRoute() throws Exception {
        try (LocalServer srv = new LocalServer()) {
            // road() holds no object, so the planner calls onFail, as it does for an HTML page.
            srv.reply("road()");
            assertTrue(calc(srv.url("/road?")).failed);
            srv.reply("<html><body>Service Unavailable</body></html>");
            assertTrue(calc(srv.url("/road?")).failed);
        }
        // Opening and closing a socket on a free port yields a port with no listener, so the
        // connection is refused.
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        Result r = calc("http://127.0.0.1:" + closed + "/road?");
        assertFalse(r.failed);
        assertEquals("100公里", r.path.getLength());
        assertEquals(15, r.path.getStepCount());
    }
}
