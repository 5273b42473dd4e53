/*
 * Drives MainActivity the way a user does. Toolbar clicks open popup grids, pick chooses a grid
 * item, tap and stroke send touches to the two drawing views, and the marks, measures and network
 * results are read back through the layer controller. Network features reach a LocalServer through
 * the JVM proxy properties: srv.paths maps request paths to JSON bodies, srv.uris and lastUri
 * record what was asked, and await polls for results that arrive later. Before touches are sent
 * the screen is drawn once, so the map's projection matches its laid-out size and the expected
 * coordinates agree with the activity's.
 */
package com.zenvalio.fxmobile.view.activity;

import static RalsaVio.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import RalsaVio.LocalServer;
import RalsaVio.plot.FXPolyMarker;
import RalsaVio.plot.FXPolyPoint;
import RalsaVio.plot.FXPolyline;
import RalsaVio.xml.FXTileSourceFactory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvalio.fxmobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The map screen driven as a user drives it, with a local server standing in for the service host. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private LocalServer srv;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        srv = new LocalServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(srv.port()));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        srv.close();
        System.setProperty("http.proxyPort", "9");
    }

    @Test
    public void baseMapsSwitchTheTileSource() {
        // The map starts on GoogleRoads, and grid item 0 of the layer popup switches it to
        // GoogleHybrid.
        assertEquals(FXTileSourceFactory.GoogleRoads, main.mapView.getTileProvider().getTileSource());
        click(R.id.tv_tuceng);
        assertTrue(main.popTuceng.isShowing());
        // The tool bar hides while the layer popup is open; closing the popup brings it back and
        // clears isTucengOpen.
        assertEquals(View.GONE, main.findViewById(R.id.ll_gongju).getVisibility());
        pick(main.popTuceng, R.id.gv_tuceng, 0);
        assertEquals(FXTileSourceFactory.GoogleHybrid, main.mapView.getTileProvider().getTileSource());
        main.popTuceng.getContentView().findViewById(R.id.iv_close).performClick();
        assertFalse(main.popTuceng.isShowing() || main.isTucengOpen);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_gongju).getVisibility());
        click(R.id.tv_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void marksBecomeLayersThatTheLayerListShowsHidesAndDeletes() {
        // Tool 0 takes two taps and a confirmation. Layer names carry one running number across
        // mark types, which is why later names end in 2, 3, 4 and 5.
        markTool(0);
        assertEquals(View.VISIBLE, main.paintView.getVisibility());
        tap(100, 100);
        tap(200, 300);
        click(R.id.tv_qb_ok);
        FolderOverlay line = main.ralsaVioLayerController.getLayer("直线1");
        assertEquals(2, ((FXPolyline) line.getItems().get(0)).getActualPoints().size());

        markTool(1);
        // The freehand tool swaps the tap view for the line view; its down, move and up events
        // each add a point, giving three.
        assertEquals(View.VISIBLE, main.linePaintView.getVisibility());
        assertEquals(View.GONE, main.paintView.getVisibility());
        stroke(MotionEvent.ACTION_DOWN, 50, 50);
        stroke(MotionEvent.ACTION_MOVE, 80, 90);
        stroke(MotionEvent.ACTION_UP, 120, 140);
        assertEquals(3, ((FXPolyline) main.ralsaVioLayerController.getLayer("手绘线2").getItems().get(0)).getActualPoints().size());
        // a grid hands the row view of one position back for another; the selected tool shows selected
        main.popMark.foldGridAdapter.setSeletedPosition(1);
        for (BaseAdapter grid : new BaseAdapter[]{main.popMark.unfoldGridAdapter, main.popMark.foldGridAdapter}) {
            View reused = grid.getView(1, grid.getView(0, null, null), null);
            assertTrue(((ViewGroup) reused).getChildAt(0).isSelected());
        }

        markTool(4);
        // Two taps make a circle; its outline, the layer's second item, has 360 points.
        tap(150, 150);
        tap(150, 250);
        click(R.id.tv_qb_ok);
        FolderOverlay circle = main.ralsaVioLayerController.getLayer("圆3");
        assertEquals(360, ((Polygon) circle.getItems().get(1)).getActualPoints().size());

        markTool(5);
        // The text tool places the mark on a tap and takes its label from the edit box when
        // confirmed.
        tap(60, 60);
        ((android.widget.EditText) main.findViewById(R.id.et_qb)).setText("营地");
        click(R.id.tv_qb_ok);
        FXPolyMarker<?> text = (FXPolyMarker<?>) main.ralsaVioLayerController.getLayer("文本4").getItems().get(0);
        assertEquals("营地", text.getLabel());
        // Drawing the text mark must not throw.
        text.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)), main.mapView, false);

        // an unfinished mark is dropped when another tool is picked
        markTool(2);
        tap(10, 10);
        markTool(0);
        // Layer 多边形5 had only one tap when tool 0 was picked, so it is not left on the map.
        assertFalse(main.mapView.getOverlays().contains(main.ralsaVioLayerController.getLayer("多边形5")));

        main.popMark.getContentView().findViewById(R.id.rl_liebiao).performClick();
        assertTrue(main.popMark.popTucengManage.isShowing());
        RecyclerView list = main.popMark.popTucengManage.getContentView().findViewById(R.id.rcv_mark);
        // Four rows, one for each finished mark; the dropped polygon has none.
        assertEquals(4, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = row(list, 0);
        // The eye icon hides a layer by disabling it and taking it off the map.
        row.itemView.findViewById(R.id.iv_is_keshi).performClick();
        assertFalse(line.isEnabled() || main.mapView.getOverlays().contains(line));
        row = row(list, 0); // the list shown again keeps the hidden state
        row.itemView.findViewById(R.id.iv_is_keshi).performClick();
        assertTrue(line.isEnabled() && main.mapView.getOverlays().contains(line));
        // Idling lets the list lay out its rows so the first row can be touched and scrolled.
        shadowOf(Looper.getMainLooper()).idle();
        View shown = list.getChildAt(0);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, shown.getTop() + 10, 0));
        }
        shown.findViewById(R.id.iv_delete).performClick();
        // Tapping the delete icon scrolls the row sideways by exactly the delete button's width,
        // uncovering the button.
        assertEquals(shown.findViewById(R.id.tv_delete).getWidth(), shown.getScrollX());
        shown.findViewById(R.id.tv_delete).performClick();
        // Confirming the delete removes the row and the layer's overlay.
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(main.mapView.getOverlays().contains(line));

        main.popMark.popTucengManage.getContentView().findViewById(R.id.iv_clear).performClick();
        // The clear button asks for confirmation; the positive button removes every remaining
        // layer.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(main.mapView.getOverlays().contains(circle));
    }

    @Test
    public void measuresShowTheirFigureAndClear() {
        click(R.id.tv_measure);
        // Item 1 measures a distance. The expected label is the geodesic distance between the two
        // tapped pixels, converted with the same projection, in kilometres to two decimals.
        pick(main.popMeasure, R.id.gv_measure, 1);
        tap(100, 100);
        tap(100, 300);
        GeoPoint a = pixel(100, 100), b = pixel(100, 300);
        assertEquals(String.format("%.2f公里", a.distanceToAsDouble(b) / 1000), measureLabel("测量1"));

        pick(main.popMeasure, R.id.gv_measure, 2);
        // Three taps give an area, labelled in square kilometres.
        tap(0, 0);
        tap(200, 0);
        tap(200, 200);
        assertTrue(measureLabel("测量2").endsWith("平方公里"));

        pick(main.popMeasure, R.id.gv_measure, 3);
        tap(100, 100);
        tap(200, 100);
        // The bearing label uses one decimal and is measured from the first tap toward the second.
        assertEquals(String.format("%.1f°", pixel(100, 100).bearingTo(pixel(200, 100))), measureLabel("测量3"));

        pick(main.popMeasure, R.id.gv_measure, 4);
        tap(50, 50);
        GeoPoint p = pixel(50, 50);
        // A single tap gives its position as longitude, then latitude, to six decimals.
        assertEquals(String.format("%.6f, %.6f", p.getLongitude(), p.getLatitude()), measureLabel("测量4"));

        pick(main.popMeasure, R.id.gv_measure, 0);
        // Item 0 clears the measure layers and sets PAINT_TYPE back to -1.
        assertNull(main.ralsaVioLayerController.getLayer("测量1"));
        assertEquals(-1, main.PAINT_TYPE);
    }

    @Test
    public void placeSearchListsResultsPutsThePointOnTheMapAndKeepsHistory() throws Exception {
        srv.paths.put("/mobile/poi", "{\"items\":[{\"name\":\"天安门\",\"latitude\":39.9087,\"longitude\":116.3975}]}");
        click(R.id.et_key0);
        assertEquals(View.VISIBLE, main.llPoi.getVisibility());
        main.etKey.setText("天安");
        click(R.id.tv_poi_search);
        RecyclerView list = main.findViewById(R.id.rcv_poi);
        await(() -> list.getAdapter().getItemCount() == 1);
        // The key goes into the query percent-encoded as UTF-8.
        assertEquals("http://downloads.example/mobile/poi?key=%E5%A4%A9%E5%AE%89", srv.lastUri);
        // Choosing a result copies its name into the key box, closes the panel and centres the map
        // on it.
        row(list, 0).itemView.findViewById(R.id.rl_poi).performClick();
        assertEquals("天安门", main.etKey0.getText().toString());
        assertEquals(View.GONE, main.llPoi.getVisibility());
        GeoPoint centre = (GeoPoint) main.mapView.getMapCenter();
        assertEquals(39.9087, centre.getLatitude(), 0.01);

        click(R.id.et_key0);
        // The chosen place is kept as search history; after its row is deleted, the list is empty
        // when the panel reopens.
        RecyclerView.ViewHolder history = row(list, 0);
        assertEquals("天安门", ((android.widget.TextView) history.itemView.findViewById(R.id.tv_ss_key)).getText().toString());
        history.itemView.findViewById(R.id.iv_item_delete).performClick();
        click(R.id.iv_poi_back);
        click(R.id.et_key0);
        assertEquals(0, list.getAdapter().getItemCount());

        // With the server failing every request, a search ends in the failure toast.
        srv.status = 500;
        main.etKey.setText("x");
        click(R.id.tv_poi_search);
        await(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void airQualityDrawsStationsColouredByLevel() throws Exception {
        // Each station is a list of name, latitude, longitude and value, keyed by id.
        srv.paths.put("/mobile/airquality", "{\"1\":[\"东城\",\"39.93\",\"116.42\",\"35\"],\"2\":[\"朝阳\",\"39.92\",\"116.49\",\"160\"]}");
        click(R.id.tv_func);
        pick(main.popFunc, R.id.gv_func, 0);
        assertTrue(main.isAq);
        assertEquals(View.VISIBLE, main.ivQz.getVisibility());
        FolderOverlay aq = main.ralsaVioLayerController.getLayer("aq");
        await(() -> aq.getItems().size() == 2);
        for (Overlay o : aq.getItems()) {
            FXPolyPoint station = (FXPolyPoint) o;
            // Station ids are "aq" plus the reply key; a value of 35 and a value of 160 must give
            // these two point colours.
            int colour = station.getId().equals("aq1") ? 0xFF00E400 : 0xFFFF0000;
            assertEquals(colour, station.getStyle().getPointStyle().getColor());
        }
    }

    @Test
    public void flightsAreDrawnAndATappedFlightShowsItsDetailAndRoute() throws Exception {
        srv.paths.put("/mobile/flights", "{\"7\":[\"CA1234\",\"39.91\",\"116.40\",\"90\",\"800\"]}");
        // Airport and flight detail replies mirror the shapes the activity parses; the route test
        // reads from the flight detail reply.
        srv.paths.put("/mobile/airports", "{\"msg\":\"ok\",\"code\":0,\"data\":[{\"id\":1,\"aptname\":\"Capital\",\"aptcname\":\"首都机场\",\"aptlat\":40.08,\"aptlon\":116.58}]}");
        srv.paths.put("/mobile/flight", "{\"la\":31.0,\"lo\":121.0,\"fnia\":\"CA1234\",\"alt\":1000,\"svd\":1700000000000,"
                + "\"aporgla\":40.08,\"aporglo\":116.58,\"apdstla\":31.14,\"apdstlo\":121.8,\"aporgia\":\"PEK\",\"apdstia\":\"SHA\"}");
        srv.paths.put("/mobile/search", "{\"flights\":[{\"fid\":7,\"fnia\":\"CA1234\"}]}");
        click(R.id.tv_func);
        pick(main.popFunc, R.id.gv_func, 1);
        FolderOverlay flights = main.ralsaVioLayerController.getLayer("flight");
        await(() -> flights.getItems().size() == 1 && main.ralsaVioLayerController.getLayer("airport").getItems().size() == 1);
        // The flight request carries the visible area as bounds; the pattern admits digits, minus,
        // dot, comma and E, so exponent notation also matches.
        assertTrue(srv.uris.stream().anyMatch(u -> u.matches("http://downloads.example/mobile/flights\\?bounds=[-0-9.,E]+")));
        FXPolyMarker<?> flight = (FXPolyMarker<?>) flights.getItems().get(0);
        // The fourth field of the flight entry, 90, becomes the marker's rotation.
        assertEquals(90, flight.getRotaingDegree());

        // Drawing first makes the projection current so the flight's screen position can be
        // computed.
        drawScreen();
        Point at = main.mapView.getProjection().toPixels(new GeoPoint(39.91, 116.40), null);
        // The tap lands 5 pixels above the flight's projected position, and the test then relies
        // on it having selected that flight.
        flight.onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y - 5, 0), main.mapView);
        assertTrue(main.isHxRequested);
        FolderOverlay route = main.ralsaVioLayerController.getLayer("hx");
        await(() -> route.getItems().size() == 1);
        // The route has three points, one for each coordinate pair in the flight detail reply.
        assertEquals(3, ((FXPolyline) route.getItems().get(0)).getActualPoints().size());
        assertEquals("http://downloads.example/mobile/flight?id=7", srv.lastUri);

        main.etHb.setText("CA12");
        click(R.id.iv_delete1);
        // A partial flight number is searched, and the map then moves to the found flight's
        // latitude, 31.0.
        await(() -> Math.abs(main.mapView.getMapCenter().getLatitude() - 31.0) < 0.01);
        assertTrue(srv.uris.contains("http://downloads.example/mobile/search?key=CA12"));
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    private void markTool(int position) {
        // The mark button is clicked only while the popup is closed, so an open popup is not
        // clicked again.
        if (!main.popMark.isShowing()) {
            click(R.id.tv_mark);
        }
        pick(main.popMark, R.id.gv_mark, position);
        // Idling and drawing let a drawing view that has just been shown get its size before taps
        // reach it.
        shadowOf(Looper.getMainLooper()).idle();
        drawScreen();
    }

    /** The system draws the screen before the user can touch it. */
    private void drawScreen() {
        View screen = main.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void pick(PopupWindow pop, int grid, int position) {
        GridView gv = pop.getContentView().findViewById(grid);
        // performItemClick needs a row view, so a fresh one comes from the adapter; the position
        // doubles as the item id.
        gv.performItemClick(gv.getAdapter().getView(position, null, gv), position, position);
    }

    private void tap(float x, float y) {
        // Only ACTION_DOWN is sent; each down places one point on the tap drawing view.
        main.paintView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private void stroke(int action, float x, float y) {
        main.linePaintView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private GeoPoint pixel(int x, int y) {
        // Uses the activity's own projection, so expected values match the ones the activity
        // computed from the same pixels.
        return (GeoPoint) main.mapView.getProjection().fromPixels(x, y);
    }

    private String measureLabel(String layer) {
        FolderOverlay measure = main.ralsaVioLayerController.getLayer(layer);
        // The figure is the label of the first point of the layer's last item.
        FXPolyPoint point = (FXPolyPoint) measure.getItems().get(measure.getItems().size() - 1);
        return ((org.osmdroid.views.overlay.simplefastpoint.LabelledGeoPoint) point.getpointLists().get(0)).getLabel();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Builds and binds a holder directly, so a row's views can be read and clicked without the
        // list laying out; each call makes a fresh holder bound to current data.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }
}
