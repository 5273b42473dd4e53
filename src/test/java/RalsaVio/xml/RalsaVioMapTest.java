/*
 * Exercises the map view under Robolectric. Each test builds a fresh activity hosting a
 * RalsaVioView, then drives one of its helpers and checks the overlays or geometry that result:
 * the controller for tools and pixel conversion, the layer controller, the plot helper, FXTrack,
 * or the tile source factory. setUp lets the main looper run so the view is laid out before
 * anything reads its size. draw() then renders into an offscreen bitmap of that size so
 * projections match the screen. The only state tests share is what setUp creates, and overlays is
 * the view's own overlay list, so its size follows every add and remove.
 */
package RalsaVio.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import RalsaVio.plot.FXPolyDottedLine;
import RalsaVio.plot.FXPolyMarker;
import RalsaVio.plot.FXPolyPoint;
import RalsaVio.plot.FXPolygon;
import RalsaVio.plot.FXPolyline;
import RalsaVio.plot.FXTrack;
import RalsaVio.xml.RalsaVioPlot.PlotType;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;

import com.zenvalio.fxmobile.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.ScaleBarOverlay;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class RalsaVioMapTest {
    private Activity activity;
    private RalsaVioView map;
    /**
     * The view's overlay list itself, not a copy; the size checks after each controller or layer
     * call depend on that.
     */
    private List<Overlay> overlays;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        map = new RalsaVioView(activity);
        activity.setContentView(map);
        // Runs pending layout so the view has a size before draw() reads it; Bitmap.createBitmap
        // throws on a zero width or height.
        shadowOf(Looper.getMainLooper()).idle();
        overlays = map.getOverlays();
    }

    /** Draws the whole map once, as the screen would. */
    private void draw() {
        // Drawing refreshes the projection that toPixels and pixelToLonlat use afterwards; the
        // bitmap itself is thrown away.
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void controllerAddsToolsAndConvertsPixels() {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // The emulated device has no orientation sensor by default, so one is registered before
        // addCompass needs it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        RalsaVioController controller = map.getRalsaVioController();
        controller.addScaleBar(activity);
        controller.addCompass(activity);
        controller.addMinimap(activity);
        controller.setRotationable();
        MyLocationNewOverlay location = controller.addLocation(activity);
        // Five overlays, one for each of the five tool calls above.
        assertEquals(5, overlays.size());
        controller.removeScaleBar();
        controller.deleteLocation();
        // Dropping the scale bar and location leaves the compass, minimap and rotation gesture
        // overlays.
        assertEquals(3, overlays.size());
        assertFalse(overlays.contains(location));
        for (Overlay o : overlays) assertFalse(o instanceof ScaleBarOverlay);
        // The cast relies on the compass being first in the list after the removals.
        CompassOverlay compass = (CompassOverlay) overlays.get(0);
        controller.removeCompass(activity);
        // removeCompass has to both disable the compass and take it out of the list.
        assertFalse(compass.isCompassEnabled() || overlays.contains(compass));
        controller.removeMinimap(activity);
        assertEquals(1, overlays.size());
        assertTrue(overlays.get(0) instanceof RotationGestureOverlay);

        controller.setZoom(12.0);
        controller.setCenter(new GeoPoint(34.22, 108.86));
        // Lets the zoom and centre changes settle so the following draw projects around the new
        // centre.
        shadowOf(Looper.getMainLooper()).idle();
        draw();
        // The centre pixel (width / 2, height / 2) must convert back to the centre just set,
        // within 0.01 degrees.
        IGeoPoint centre = controller.pixelToLonlat(map.getWidth() / 2, map.getHeight() / 2);
        assertEquals(34.22, centre.getLatitude(), 0.01);
        assertEquals(108.86, centre.getLongitude(), 0.01);

        // With a 30 degree rotation, screen pixels no longer equal the unrotated projection
        // pixels, which is what pixelToLonlat must undo.
        map.setMapOrientation(30f);
        draw();
        GeoPoint off = new GeoPoint(34.25, 108.90);
        Point drawn = map.getProjection().toPixels(off, null);
        // rotateAndScalePoint turns the unrotated projected pixel into where the point is actually
        // drawn on the rotated screen; converting that back must give the original point within
        // 0.001 degrees.
        drawn = map.getProjection().rotateAndScalePoint(drawn.x, drawn.y, null);
        IGeoPoint touched = controller.pixelToLonlat(drawn.x, drawn.y);
        assertEquals(off.getLatitude(), touched.getLatitude(), 0.001);
        assertEquals(off.getLongitude(), touched.getLongitude(), 0.001);
    }

    @Test
    public void layersShowHideRaiseAndRemove() {
        RalsaVioLayerController layers = map.getRalsaVioLayerController();
        FolderOverlay a = layers.createLayer("a");
        FolderOverlay b = layers.createLayer("b");
        // A new layer is shown as soon as it is created.
        assertTrue(layers.isLayerShowed("a"));
        layers.hiddenLayer("a");
        assertFalse(layers.isLayerShowed("a"));
        layers.showLayer("a");
        assertTrue(layers.isLayerShowed("a"));
        // Showing an already shown layer, and then showing all, must not add a layer twice: the
        // list still holds two.
        layers.showLayer("a");
        layers.showAllLayer();
        assertEquals(2, overlays.size());
        // Moving b to the end of the list puts it on top, since overlays draw in list order.
        layers.setLayerTop(b);
        assertSame(b, overlays.get(overlays.size() - 1));

        layers.removeLayer("a");
        assertNull(layers.getLayer("a"));
        // Showing a removed name does nothing and does not throw, and the name still reads as not
        // shown.
        layers.showLayer("a");
        assertFalse(layers.isLayerShowed("a"));
        layers.removeAllLayer();
        assertTrue(overlays.isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void plotDrawsFindsAndRemovesMarks() {
        RalsaVioPlot plot = map.getRalsaVioPlot();
        FolderOverlay folder = map.getRalsaVioLayerController().createLayer("mark");
        GeoPoint p = new GeoPoint(34.22, 108.86), q = new GeoPoint(34.23, 108.87), r = new GeoPoint(34.21, 108.88);
        plot.addPoints(folder, "pt", "点", 34.22, 108.86);
        FXPolyline line = plot.addPolyline(folder, "line", Color.RED, 4f, p, q);
        FXPolyDottedLine dotted = plot.addDottedPolyline(folder, "dot", Color.BLUE, 3f, java.util.Arrays.asList(p, r));
        FXPolygon polygon = plot.addPolygon(folder, "poly", p, q, r);
        plot.addSquare(folder, "sq", p, 200, 100);
        plot.addCircle(folder, "circle", p, 50);
        FXPolyDottedLine arc = plot.addArc(folder, "arc", p, 10, 2, Color.GREEN, 0, 30);
        Marker marker = plot.addMarker(folder, activity, 0, 34.22, 108.86, "标题", "描述");
        FXPolyMarker icon = plot.addPlot(folder, activity, R.drawable.p101, 34.22, 108.86, "icon", "指挥所", "", true, 0);
        FXPolygon marked = new FXMark(map).addPolygon(folder, "fxmark", new double[]{34.2, 108.8}, new double[]{34.3, 108.8}, new double[]{34.3, 108.9});
        FXPolyline du = plot.duline(folder, "du", Color.RED, 2f, true, java.util.Arrays.asList(p, q));
        Polygon tCircle = plot.addTCircle(folder, "tc", p, 30, 2, Color.RED, Color.YELLOW, 0);
        FXPolyline magenta = plot.addPolyline(folder, "mag", Color.MAGENTA, 10, new ArrayList<FXPolyPoint>(), p, q);
        // Thirteen items, one for each of the thirteen add calls above, including the FXMark
        // polygon.
        assertEquals(13, folder.getItems().size());
        draw();

        // Dotted lines carry a path effect on their outline, while keeping the colour and width
        // they were given.
        assertNotNull(dotted.getOutlinePaint().getPathEffect());
        assertEquals(Color.BLUE, dotted.getColor());
        assertEquals(3f, dotted.getWidth(), 0f);
        // With these arguments the arc is built from nine points.
        assertEquals(9, arc.getActualPoints().size());
        // FXMark fills its polygon black unless told otherwise.
        assertEquals(Color.BLACK, marked.getFillColor());
        assertNotNull(du.getOutlinePaint().getPathEffect());
        assertEquals(2f, tCircle.getOutlinePaint().getStrokeWidth(), 0f);
        assertEquals(Color.YELLOW, tCircle.getFillPaint().getColor());
        assertEquals(Color.MAGENTA, magenta.getColor());
        assertEquals(10f, magenta.getWidth(), 0f);
        Paint style = new Paint();
        style.setColor(Color.CYAN);
        // Built directly from a Paint, a polyline keeps all three points and takes its colour from
        // that Paint.
        FXPolyline built = new FXPolyline(null, null, java.util.Arrays.<IGeoPoint>asList(p, q, r), "built", style, null);
        assertEquals(3, built.getActualPoints().size());
        assertEquals(Color.CYAN, built.getColor());

        // findPoltById looks up by layer name and findPlotById by folder; both must hand back the
        // very object that was added.
        assertSame(line, plot.findPoltById("mark", PlotType.Polylint, "line"));
        assertSame(dotted, plot.findPlotById(folder, PlotType.Polylint, "dot"));
        assertSame(polygon, plot.findPlotById(folder, PlotType.Polygon, "poly"));
        assertSame(marked, plot.findPlotById(folder, PlotType.Polygon, "fxmark"));
        assertSame(icon, plot.findPlotById(folder, PlotType.Polymarker, "icon"));
        // Lookups match the type as well as the id: "line" exists only as a Polylint, so a Polygon
        // search finds nothing.
        assertNull(plot.findPlotById(folder, PlotType.Polygon, "line"));
        plot.removePlotById("mark", PlotType.Polylint, "line");
        assertNull(plot.findPlotById(folder, PlotType.Polylint, "line"));
        plot.RemoveMarker(folder, marker);
        assertFalse(folder.getItems().contains(marker));
        // 13 items minus the removed line and marker leaves 11.
        assertEquals(11, folder.getItems().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void trackMovesAndTurnsItsMarker() {
        FolderOverlay folder = map.getRalsaVioLayerController().createLayer("track");
        FXPolyMarker car = map.getRalsaVioPlot().addPlot(folder, activity, R.drawable.p102, 34.20, 108.90, "car", "车", "", false, 0);
        FXTrack track = new FXTrack(map, folder);
        track.setLineColor(Color.RED);
        track.setLineWidth(5);
        // The car marker becomes the track's starting point; each added point moves it and turns
        // it toward the direction of travel.
        track.setPolyMarker("0", "起点", car);
        track.addPoint("1", "东", new GeoPoint(34.20, 108.91));
        // Moving due east along one latitude turns the marker to 90 degrees, within 1.
        assertEquals(90, car.getRotaingDegree(), 1);
        track.addPoint("1b", "东", new GeoPoint(34.20, 108.92));
        assertEquals(90, car.getRotaingDegree(), 1);
        track.addPoint("2", "北", new GeoPoint(34.21, 108.92));
        // Moving due north gives exactly 0.
        assertEquals(0, car.getRotaingDegree());
        assertEquals(new GeoPoint(34.21, 108.92), car.getPoint());
        // The marker is moved, not copied: it still holds one item at the last point.
        assertEquals(1, car.getItemLists().size());
        // Four points: the start plus the three added.
        assertEquals(4, track.getPloyLine().getActualPoints().size());
        assertEquals(Color.RED, track.getPloyLine().getColor());
        // With a 60 pixel maximum width the label wraps into "AAAA" and "BBBB" on separate lines.
        car.setLabel("AAAA BBBB");
        car.setLabelLineHeight(50);
        car.setLabelMaxWidth(60);
        List<String> texts = new ArrayList<>();
        List<Float> ys = new ArrayList<>();
        // This Canvas records each drawText call instead of drawing, so the wrapped lines and
        // their baselines can be read back.
        car.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                ys.add(y);
            }
        }, map, false);
        int first = texts.indexOf("AAAA"), second = texts.indexOf("BBBB");
        // Consecutive label lines sit exactly the set line height, 50, apart.
        assertEquals(50f, ys.get(second) - ys.get(first), 0f);
        car.unSetFocusedItem();
        // Drawing after the focus is cleared, on a 10 by 10 canvas, must not throw.
        car.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)), map, false);

        car.rotaingMarker(90);
        car.setMarkerSize(40, 20);
        // Resizing while the marker is turned 90 degrees must still give the expected drawable
        // width once it is turned back to 0.
        car.rotaingMarker(0);
        assertEquals(20, ((OverlayItem) car.getItemLists().get(0)).getDrawable().getIntrinsicWidth());
        car.setMarkerSize(80);
        assertEquals(40, ((OverlayItem) car.getItemLists().get(0)).getDrawable().getIntrinsicWidth());

        draw();
        track.setSelectPointColor(Color.GREEN);
        tapPoint(track.getPolyPointByIndex(2));
        track.setSelectPointColor(Color.BLUE);
        // Only after selection is switched on does the tap colour point 2, and it takes the latest
        // select colour, blue; untapped points keep a transparent point style.
        track.isSelected(true);
        tapPoint(track.getPolyPointByIndex(2));
        assertEquals(Color.BLUE, track.getPolyPointByIndex(2).getStyle().getPointStyle().getColor());
        assertEquals(Color.TRANSPARENT, track.getPolyPointByIndex(0).getStyle().getPointStyle().getColor());

        // With these arguments the line keeps a single point; the last point, index 3, stays
        // enabled and the first is disabled.
        track.showPoints(false, 1, false);
        assertEquals(1, track.getPloyLine().getActualPoints().size());
        assertTrue(track.getPolyPointByIndex(3).isEnabled());
        assertFalse(track.getPolyPointByIndex(0).isEnabled());
    }

    /**
     * Taps at the screen position of the point's first coordinate, and requires the point to
     * report the tap as handled.
     */
    private void tapPoint(FXPolyPoint point) {
        Point at = map.getProjection().toPixels(point.getpointLists().get(0), null);
        assertTrue(point.onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y, 0), map));
    }

    @Test
    public void tileSourcesAskForTheTileTheyAreGiven() {
        // Zoom 5, x 26, y 12, in getTileIndex's argument order; each source must put those same
        // numbers into its URL.
        long tile = MapTileIndex.getTileIndex(5, 26, 12);
        assertTrue(FXTileSourceFactory.baiduTileSource.getTileURLString(tile).contains("&x=26&y=12&z=5&"));
        assertTrue(FXTileSourceFactory.mapBox.getTileURLString(tile).endsWith("style=7&x=26&y=12&z=5"));
        // The WMTS and TIF sources must not share a name.
        assertNotEquals(FXTileSourceFactory.wmtsSource.name(), FXTileSourceFactory.tifSource.name());
    }
}
