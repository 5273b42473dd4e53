/*
 * Extends the osmdroid Polygon with a settable string id. The overridden getters and setters only
 * call the parent, and a confirmed single tap is logged before the parent handles it.
 */
package RalsaVio.plot;

import android.util.Log;
import android.view.MotionEvent;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polygon;

public class FXPolygon extends Polygon  implements Polygon.OnClickListener{
    private String id; // id
    public FXPolygon()
    {
        super();
    }
    /**
     * The parent is built by its no-argument constructor, as in the other constructor, and only
     * the id is added.
     */
    public FXPolygon(String id)
    {
        this.id=id;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        // Logs at error level on every confirmed tap, then returns whatever Polygon's own handling
        // returns.
        Log.e("zfy..","polygon onSingleTapConfirmed: " );
        return super.onSingleTapConfirmed(event, mapView);
    }

    @Override
    public int getFillColor() {
        return super.getFillColor();
    }

    @Override
    public int getStrokeColor() {
        return super.getStrokeColor();
    }

    @Override
    public float getStrokeWidth() {
        return super.getStrokeWidth();
    }

    @Override
    public void setFillColor(int color) {
        super.setFillColor(color);
    }

    @Override
    public void setStrokeColor(int color) {
        super.setStrokeColor(color);
    }

    @Override
    public void setStrokeWidth(float width) {
        super.setStrokeWidth(width);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    @Override
    public boolean onClick(Polygon polygon, MapView mapView, GeoPoint eventPos) {
        // Returning true marks the click as handled and does nothing else. This only matters where
        // this object is registered as a click listener.
        return true;
    }
}
