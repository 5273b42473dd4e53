/*
 * Extends the osmdroid Polyline with a string id and thin color and width wrappers. The
 * six-argument constructor builds the line from the given list of IGeoPoint and takes its outline
 * look from the point Paint.
 */
package RalsaVio.plot;

import android.graphics.Paint;

import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlay;
import org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlayOptions;

/**
 * 线。
 *
 */

public class FXPolyline extends Polyline {
    private String id; // id
    private List<FXPolyline> mPolylineLists; // 轨迹线相关信息
    private Paint polylineStyle; // 线样式。

    public FXPolyline(){
        super();
    }
    public FXPolyline(SimpleFastPointOverlay.PointAdapter pointAdapter,
                      SimpleFastPointOverlayOptions opt,
                      List<IGeoPoint> list,
                      String id,
                      Paint pointStyle,
                      Paint textStyle) {
        super();

        this.id = id;
        this.mPolylineLists = mPolylineLists;
        this.polylineStyle = pointStyle;
        // The given points and style become the line's own.
        for (IGeoPoint point : list) {
            // Each vertex is a new GeoPoint holding only latitude and longitude, added in list
            // order. An empty list gives a line with no points, and a null list throws
            // NullPointerException.
            addPoint(new GeoPoint(point.getLatitude(), point.getLongitude()));
        }
        // Paint.set copies every attribute, so later changes to pointStyle do not restyle the
        // line.
        getOutlinePaint().set(pointStyle);

    }
    /**
     * 获取id,作为线的标识。
     *
     * @return ：id.
     */
    public String getId() {
        return id;
    }

    /**
     * 设置id。
     *
     * @param id ：id
     */
    public void setId(String id) {
        this.id = id;
    }


    public void setPolylineColor(int color) {
        super.setColor(color);
    }

    public int getPolylineColor() {
        return super.getColor();
    }

    public void setPolylineWidth(int size) {
        super.setWidth(size);
    }

    /**
     * Returns the float width from Polyline, while setPolylineWidth takes an int.
     */
    public float getPolylineSize() {
        return super.getWidth();
    }
}
