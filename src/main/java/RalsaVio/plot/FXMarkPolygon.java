/*
 * An osmdroid map overlay that keeps a map view and a label string, and whose draw step hands the
 * canvas and projection to the base overlay.
 */
package RalsaVio.plot;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;

public class FXMarkPolygon extends Overlay {
    private MapView mapView;
    private String label;

    public FXMarkPolygon(MapView mapView, String label) {
        this.mapView = mapView;
		this.label = label;
	}

    @Override
    public void draw(Canvas canvas, Projection projection) {
        super.draw(canvas, projection);
        Paint paint = new Paint();
    }
}
