/*
 * Wraps an osmdroid fast point overlay with a string id and keeps its own references to the point
 * list, the point and text Paints and the options object it was built with. The style setters
 * change those Paint objects in place and hand them back to the options. They therefore work only
 * on instances made with the six-argument constructor; the two shorter constructors leave id,
 * list, paints and options null.
 */
package RalsaVio.plot;

import android.graphics.Paint;

import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlay;
import org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlayOptions;

/**
 * 点。
 *
 */

public class FXPolyPoint extends SimpleFastPointOverlay {
    private String id; // id
    private List<IGeoPoint> mPointLists; // 点的集合。
    private Paint mPointStyle; // 点样式。
    private Paint mTextStyle; // 标签样式。
    /**
     * Held so the setters can push style and radius changes. It is null unless the six-argument
     * constructor was used, and then setTextStyle, setPointColor, setPointFillColor and
     * setPointSize throw NullPointerException.
     */
    private SimpleFastPointOverlayOptions mOpt; // 点相关信息样式设置。

    public FXPolyPoint(PointAdapter pointList) {
        super(pointList);
    }

    public FXPolyPoint(PointAdapter pointList, SimpleFastPointOverlayOptions opt) {
        super(pointList, opt);
    }

    public FXPolyPoint(PointAdapter pointAdapter,
                       SimpleFastPointOverlayOptions opt,
                       List<IGeoPoint> list,
                       String id,
                       Paint pointStyle,
                       Paint textStyle) {
        super(pointAdapter, opt);

        this.id = id;
        this.mPointLists = list;
        this.mOpt = opt;

        this.mPointStyle = pointStyle;
        this.mTextStyle = textStyle;
    }

    /**
     * 获取点集合。
     *
     * @return ：点的集合。
     */
    public List<IGeoPoint> getpointLists() {
        return mPointLists;
    }

    /**
     * 设置点集合。
     *
     * @param mPointLists ：点的集合。
     */
    public void setpointLists(List<IGeoPoint> mPointLists) {
        this.mPointLists = mPointLists;
    }

    /**
     * 获取id,作为点的标识。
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

    /**
     * Only swaps the stored Paint. The options keep the old one until setPointColor or
     * setPointFillColor passes mPointStyle to them again.
     */
    public void setPointStyle(Paint pointStyle) {
        this.mPointStyle = pointStyle;
    }

    public void setTextStyle(Paint textStyle) {
        this.mTextStyle = textStyle;
        this.mOpt.setTextStyle(mTextStyle);
    }

    public void setPointColor(int pointColor) {
        // Recolors the shared Paint without changing its style, so a stroke paint stays a stroke.
        // Both paints are then handed back to the options.
        this.mPointStyle.setColor(pointColor);
        this.mOpt.setPointStyle(mPointStyle);
        this.mOpt.setTextStyle(mTextStyle);
    }

    public void setPointFillColor(int fillColor) {
        // Unlike setPointColor, this forces FILL before setting the color, so the point is drawn
        // solid.
        this.mPointStyle.setStyle(Paint.Style.FILL);
        this.mPointStyle.setColor(fillColor);

        this.mOpt.setPointStyle(mPointStyle);
        this.mOpt.setTextStyle(mTextStyle);
    }

    public void setPointSize(int size) {
        // The size is stored as the radius in the options, not as a diameter.
        this.mOpt.setRadius(size);
    }
}
