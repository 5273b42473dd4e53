package RalsaVio.xml;

import RalsaVio.plot.FXPolyPoint;
import RalsaVio.plot.FXPolygon;
import RalsaVio.plot.FXPolyline;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlayOptions;
import org.osmdroid.views.overlay.simplefastpoint.SimplePointTheme;

/**
 * Builders here only add overlays into the given folder; the folder must already be on the map
 * view, for example via RalsaVioLayerController.createLayer, for anything to draw.
 */
public class FXMark {

    private RalsaVioView mRalsaVioView = null;

    public FXMark(RalsaVioView mRalsaVioView) {
        this.mRalsaVioView = mRalsaVioView;
    }

    /** 创建快速点图层对象
     * 未指定样式时使用默认点样式与文字样式；type 为 "1" 时点可点击
     * @return FXPolyPoint
     */
    private FXPolyPoint __creatSimpleFastPointOverlay(String type, Paint pointPaint, Paint labelPaint, SimpleFastPointOverlayOptions options, List<IGeoPoint> points){
        Paint pointStyle = pointPaint;
        if (pointStyle == null) {
            pointStyle = new Paint();
            pointStyle.setStyle(Paint.Style.FILL);
            pointStyle.setColor(Color.parseColor("#fc3a3a"));
            pointStyle.setTextAlign(Paint.Align.CENTER);
            pointStyle.setTextSize(10.0F);
        }
        Paint labelStyle = labelPaint;
        if (labelStyle == null) {
            labelStyle = new Paint();
            labelStyle.setStyle(Paint.Style.FILL);
            labelStyle.setColor(Color.parseColor("#000000"));
            labelStyle.setTextAlign(Paint.Align.CENTER); //从中间向两边绘制，不需要再次计算文字
            labelStyle.setTextSize(30.0F);
        }

        SimpleFastPointOverlayOptions fastPointOverlayOptions = options;
        if (type.equals("1")) {
            if (options == null) {
                fastPointOverlayOptions = SimpleFastPointOverlayOptions.getDefaultStyle().setSymbol(SimpleFastPointOverlayOptions.Shape.CIRCLE)
                        .setAlgorithm(SimpleFastPointOverlayOptions.RenderingAlgorithm.MAXIMUM_OPTIMIZATION)
                        .setRadius(0.0F) //0 for default radius
                        .setIsClickable(true)
                        .setCellSize(50) //50 pixels
                        .setPointStyle(pointStyle) //paintPointMarker
                        .setTextStyle(labelStyle)
                        .setMinZoomShowLabels(3); //==> do not show labels < 3
            }
        } else {
            if (options == null) {
                fastPointOverlayOptions = SimpleFastPointOverlayOptions.getDefaultStyle().setSymbol(SimpleFastPointOverlayOptions.Shape.CIRCLE)
                        .setAlgorithm(SimpleFastPointOverlayOptions.RenderingAlgorithm.MAXIMUM_OPTIMIZATION)
                        .setRadius(10.0F)
                        .setIsClickable(false)
                        .setCellSize(50) //50 pixels
                        .setPointStyle(pointStyle) //paintPointMarker
                        .setTextStyle(labelStyle)
                        .setMinZoomShowLabels(3); //==> do not show labels < 3
            }
        }
        return new FXPolyPoint(new SimplePointTheme(points, true), fastPointOverlayOptions, points, type, pointStyle, labelStyle);
    }

    /** 线
     * @param _GMap_FolderOverlay 图层
     * @param id 线id 唯一
     * @param polyline 线对象
     * @return 线对象
     */
    public FXPolyline addPolyline(FolderOverlay _GMap_FolderOverlay, String id, FXPolyline polyline){
        // The given object is changed and returned, not copied; id uniqueness is not checked here,
        // so callers keep ids distinct.
        polyline.setId(id);
        __addOverlay(_GMap_FolderOverlay, polyline);
        return polyline;
    }

    /** 线
     * 默认颜色 -1，默认宽度 -1.0f（使用线对象自身默认值）
     * @param _GMap_FolderOverlay 图层
     * @param id 线id 唯一
     * @param points 点集合，二维数组，point[0]纬度，point[1]经度
     * @return GMapPolyline 绘制线对象
     */
    public FXPolyline addPolyline(FolderOverlay _GMap_FolderOverlay, String id, double[]... points){
        // -1 as an int color is 0xFFFFFFFF, opaque white, so white cannot be requested through the
        // color sentinel.
        return addPolyline(_GMap_FolderOverlay, id, -1, -1.0f, points);
    }

    /** 线
     * @param _GMap_FolderOverlay 图层
     * @param id 线id 唯一
     * @param strokeColor 线颜色，-1 为默认
     * @param strokeWidth 线宽，-1.0f 为默认
     * @param points 点集合，二维数组，point[0]纬度，point[1]经度
     * @return GMapPolyline 绘制线对象
     */
    public FXPolyline addPolyline(FolderOverlay _GMap_FolderOverlay, String id, int strokeColor, float strokeWidth, double[]... points){
        List<GeoPoint> points_ = new ArrayList();
        for (int i = 0; i < points.length; ++i) {
            // Each inner array needs at least two values, [0] latitude then [1] longitude; {30.5,
            // 114.3} becomes latitude 30.5, longitude 114.3. Shorter arrays throw
            // ArrayIndexOutOfBoundsException.
            points_.add(new GeoPoint(points[i][0], points[i][1]));
        }
        return addPolyline(_GMap_FolderOverlay, id, strokeColor, strokeWidth, points_);
    }

    /** 线
     * 使用默认颜色与宽度，strokeWidth、strokeColor、polyPointList 不参与绘制
     * @param _GMap_FolderOverlay 图层
     * @param id 线id 唯一
     * @param polyPointList 文字点
     * @param points 点集合
     * @return GMapPolyline 绘制线对象
     */
    public FXPolyline addPolyline(FolderOverlay _GMap_FolderOverlay, String id, int strokeWidth, int strokeColor, List<FXPolyPoint> polyPointList, GeoPoint... points){
        // Parameter order here is width then color, the reverse of the color/width overloads; the
        // -1.0f literal routes the call to the GeoPoint varargs overload.
        return addPolyline(_GMap_FolderOverlay, id, -1, -1.0f, points);
    }

    /** 线
     * @param _GMap_FolderOverlay 图层
     * @param id 线id 唯一
     * @param strokeColor 线颜色，-1 为默认
     * @param strokeWidth 线宽，-1.0f 为默认
     * @param points 点集合，一维数组 GeoPoint
     * @return GMapPolyline 绘制线对象
     */
    public FXPolyline addPolyline(FolderOverlay _GMap_FolderOverlay, String id, int strokeColor, float strokeWidth, GeoPoint... points){
        // A fresh list means later writes to the caller's array do not reach the line; the
        // GeoPoint objects themselves are shared.
        List<GeoPoint> points_ = new ArrayList();
        for (int i = 0; i < points.length; ++i) {
            points_.add(points[i]);
        }
        return addPolyline(_GMap_FolderOverlay, id, strokeColor, strokeWidth, points_);
    }

    /** 线
     * 默认颜色 -1，默认宽度 -1.0f（使用线对象自身默认值）
     * @param _GMap_FolderOverlay 图层
     * @param id 线id 唯一
     * @param points 点集合，GeoPoint集合
     * @return GMapPolyline 绘制线对象
     */
    public FXPolyline addPolyline(FolderOverlay _GMap_FolderOverlay, String id, List<GeoPoint> points){
        return addPolyline(_GMap_FolderOverlay, id, -1, -1.0f, points);
    }

    /** 线
     * @param _GMap_FolderOverlay 图层
     * @param id 线id 唯一
     * @param strokeColor 线颜色，-1 为默认
     * @param strokeWidth 线宽，-1.0f 为默认
     * @param points 点集合，GeoPoint集合
     * @return GMapPolyline 绘制线对象
     */
    public FXPolyline addPolyline(FolderOverlay _GMap_FolderOverlay, String id, int strokeColor, float strokeWidth, List<GeoPoint> points){
        FXPolyline polyline = new FXPolyline();
        if(strokeColor != -1) {
            polyline.setColor(strokeColor);
        }
        // This is an exact float match, so only -1.0f itself keeps the default width.
        if(strokeWidth != -1.0f) {
            polyline.setWidth(strokeWidth);
        }
        polyline.setPoints(points);
        return addPolyline(_GMap_FolderOverlay, id, polyline);
    }

    /** 添加图形到对应图层
     * @param _GMap_FolderOverlay 图层
     * @param overlay 添加对象
     */
    private void __addOverlay(FolderOverlay _GMap_FolderOverlay, Overlay overlay){
        // A null folder throws NullPointerException.
        _GMap_FolderOverlay.add(overlay);
    }

    /** 面
     * @param _GMap_FolderOverlay 图层
     * @param id 面唯一Id
     * @param polygon 面对象
     * @return GMapPolygon 绘制面对象
     */
    public FXPolygon addPolygon(FolderOverlay _GMap_FolderOverlay, String id, FXPolygon polygon){
        polygon.setId(id);
        __addOverlay(_GMap_FolderOverlay, polygon);
        return polygon;
    }

    /** 面
     * 默认：边框宽度、边框颜色、填充色均为 -1
     * @param _GMap_FolderOverlay 图层
     * @param id 面唯一Id
     * @param points 点集合，二维数组，point[0]纬度，point[1]经度
     * @return GMapPolygon 绘制面对象
     */
    public FXPolygon addPolygon(FolderOverlay _GMap_FolderOverlay, String id, double[]... points){
        return addPolygon(_GMap_FolderOverlay, id, -1, -1, -1, points);
    }

    /** 面
     * @param _GMap_FolderOverlay 图层
     * @param id 面唯一Id
     * @param strokeWidth 边框宽度
     * @param strokeColor 边框颜色
     * @param fillColor 填充色
     * @param points 点集合，二维数组，point[0]纬度，point[1]经度
     * @return GMapPolygon 绘制面对象
     */
    public FXPolygon addPolygon(FolderOverlay _GMap_FolderOverlay, String id, int strokeWidth, int strokeColor, int fillColor, double[]... points){
        // Same [0] latitude, [1] longitude layout as the polyline arrays; short arrays throw.
        List<GeoPoint> points_ = new ArrayList();
        for (int i = 0; i < points.length; ++i) {
            points_.add(new GeoPoint(points[i][0], points[i][1]));
        }
        return __creatPolygon(_GMap_FolderOverlay, id, strokeWidth, strokeColor, fillColor, points_);
    }

    /** 面
     * 默认：边框宽度、边框颜色、填充色均为 -1
     * @param _GMap_FolderOverlay 图层
     * @param id 面唯一Id
     * @param points 一维数组 GeoPoint
     * @return GMapPolygon 绘制面对象
     */
    public FXPolygon addPolygon(FolderOverlay _GMap_FolderOverlay, String id, GeoPoint... points){
        // With three ints and GeoPoint varargs, overload resolution picks the GeoPoint...
        // overload, not the List one.
        return addPolygon(_GMap_FolderOverlay, id, -1, -1, -1, points);
    }

    /** 面
     * @param _GMap_FolderOverlay 图层
     * @param id 面唯一Id
     * @param strokeWidth 边框宽度
     * @param strokeColor 边框颜色
     * @param fillColor 填充色
     * @param points 一维数组 GeoPoint
     * @return GMapPolygon 绘制面对象
     */
    public FXPolygon addPolygon(FolderOverlay _GMap_FolderOverlay, String id, int strokeWidth, int strokeColor, int fillColor, GeoPoint... points){
        List<GeoPoint> points_ = new ArrayList<>();
        for (int i = 0; i < points.length; ++i) {
            points_.add(points[i]);
        }

        return __creatPolygon(_GMap_FolderOverlay, id, strokeWidth, strokeColor, fillColor, points_);
    }

    /** 面
     * 默认：边框宽度、边框颜色、填充色均为 -1
     * @param _GMap_FolderOverlay 图层
     * @param id 唯一标识ID
     * @param points 点集合，GeoPoint 集合
     * @return GMapPolygon 绘制面对象
     */
    public FXPolygon addPolygon(FolderOverlay _GMap_FolderOverlay, String id, List<GeoPoint> points){
        return addPolygon(_GMap_FolderOverlay, id, -1, -1, -1, points);
    }

    /** 面
     * @param _GMap_FolderOverlay 图层
     * @param id 唯一标识ID
     * @param strokeWidth 边框宽度
     * @param strokeColor 边框颜色
     * @param fillColor 填充色
     * @param points 点集合，GeoPoint 集合
     * @return GMapPolygon 绘制面对象
     */
    public FXPolygon addPolygon(FolderOverlay _GMap_FolderOverlay, String id, int strokeWidth, int strokeColor, int fillColor, List<GeoPoint> points){
        return __creatPolygon(_GMap_FolderOverlay, id, strokeWidth, strokeColor, fillColor, points);
    }

    // 颜色为 -1 时使用黑色
    private FXPolygon __creatPolygon(FolderOverlay _GMap_FolderOverlay, String id, int strokeWidth, int strokeColor, int fillColor, List<GeoPoint> points){
        // Unlike addPolyline, where -1 leaves the object's own color, here -1 forces a value, so
        // the default fill is opaque. Any other value, including 0 (fully transparent), is applied
        // as given, and white, being -1, cannot be chosen.
        FXPolygon polygon = new FXPolygon();
        if(strokeWidth != -1) {
            polygon.setStrokeWidth(strokeWidth);
        }

        if(strokeColor != -1) {
            polygon.setStrokeColor(strokeColor);
        }else{
            polygon.setStrokeColor(Color.BLACK);
        }

        if(fillColor != -1) {
            polygon.setFillColor(fillColor);
        }else{
            polygon.setFillColor(Color.BLACK);
        }

        // Styling happens first; addPolygon then sets the id and puts the polygon into the folder.
        polygon.setPoints(points);
        return addPolygon(_GMap_FolderOverlay, id, polygon);
    }
}
