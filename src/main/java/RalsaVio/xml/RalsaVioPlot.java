/*
 * Builds map overlays (labelled fast point clouds, solid and dotted polylines, polygons, icon
 * markers and standard markers) and adds them to a FolderOverlay the caller supplies, then finds
 * or removes them by id, by recency or by folder name. The overloads turn latitude/longitude
 * pairs, GeoPoint varargs or lists into a List<GeoPoint> and fill in defaults wherever an int
 * argument is -1 or a Paint or options argument is null. They stamp the id and end in
 * __addOverlay, which only appends to the folder. Squares, circles and arcs are computed with
 * GeoPoint.destinationPoint and handed to the polygon or dotted-line builders. Lookups search the
 * view's top-level overlays for a folder by name, then search that folder's items by PlotType and
 * id.
 */
package RalsaVio.xml;

import RalsaVio.plot.FXPolyDottedLine;
import RalsaVio.plot.FXPolyMarker;
import RalsaVio.plot.FXPolyPoint;
import RalsaVio.plot.FXPolygon;
import RalsaVio.plot.FXPolyline;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.library.R;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.simplefastpoint.LabelledGeoPoint;
import org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlay;
import org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlayOptions;
import org.osmdroid.views.overlay.simplefastpoint.SimplePointTheme;

/**
 * 绘制各种元素
 */

public class RalsaVioPlot {
    /**
     * Map view that owns the top-level overlay list searched by findFolderOverlayByName and edited
     * by removePlot. It also serves as the map passed to every Marker built in __createMarker, so
     * RalsaVioView must be an osmdroid MapView type.
     */
    private RalsaVioView mRalsaVioView;
    /**
     * Log tag for the diagnostic messages written by addArc.
     */
    private static final String TAG = "zfy...";

    /**
     * Single-point list that the one-point builders rebuild on each call and then hand on to the
     * FXPolyPoint they create.
     */
    private List<IGeoPoint> pointLists;
    private List<IGeoPoint> pointLists1;
    private List<FXPolyline> mPolylineLists;
    public static final int DEFAULTTYPE = 0;

    /**
     * The view is kept for the object's whole life. Nothing here replaces it, so every folder
     * lookup and removal works against this one map.
     */
    public RalsaVioPlot(RalsaVioView RalsaVioView) {
        mRalsaVioView = RalsaVioView;
    }

    /**
     * 添加点
     * <p>
     * 此方法默认绘制为圆点
     *
     * @Function:
     * @param folderOverlay
     * @param pointsId      点id
     * @param content       显示的文字
     * @param lat           纬度
     * @param lon           经度
     */
    public FXPolyPoint addPoints(FolderOverlay folderOverlay, String pointsId, String content, double lat, double lon) {
        // Passing null for both paints and the options lets the private builder choose its white
        // defaults. A null listener leaves the point with whatever click handling FXPolyPoint has
        // by default.
        return addPoints(folderOverlay, pointsId, content, null, null, null, null, lat, lon);
    }

    /**
     * 添加点
     * <p>
     * 默认绘制为圆点
     *
     * @Function:
     * @param folderOverlay      组 在此之前必须先创建一个组类：FolderOverlay tempFolderOverLay =
     *                           new FolderOverlay(mRalsaVioView);
     * @param pointsId           点id
     * @param content            显示的文字
     * @param fillStylePoint     点的样式 可为null（例如：把原来的点setPoints回来用于回复高亮点的样式）
     * @param fillLable          显示的文字样式 可为null
     * @param selectedStylePoint 选择点的样式（形状样式）
     * @param clickListener      监听
     * @param lat                纬度
     * @param lon                经度
     */
    public FXPolyPoint addPoints(FolderOverlay folderOverlay, String pointsId, String content, Paint fillStylePoint, Paint fillLable, SimpleFastPointOverlayOptions selectedStylePoint, SimpleFastPointOverlay.OnClickListener clickListener, double lat, double lon) {

        // This overwrites the shared pointLists field, as the single-point builder also does. Two
        // RalsaVioPlot calls must not rely on this field between them.
        pointLists = new ArrayList<IGeoPoint>();
        // The content string becomes the point's label text, which SimplePointTheme draws because
        // the theme is built as labelled.
        LabelledGeoPoint labelledGeoPoint = new LabelledGeoPoint(lat, lon, content);
        pointLists.add(labelledGeoPoint);
        // The one-element list goes through the batch path, so a single point and a batch share
        // the same styling rules chosen by pointsId.
        return addPoints(folderOverlay, pointsId, fillStylePoint, fillLable, selectedStylePoint, pointLists, clickListener);
    }

    /**
     * 批量添加点
     *
     * @param folderOverlay
     * @param pointsId
     * @param pointlists
     */
    public FXPolyPoint addPoints(FolderOverlay folderOverlay, String pointsId, Paint fillStylePoint, Paint fillLable, SimpleFastPointOverlayOptions selectedStylePoint, List<IGeoPoint> pointlists, SimpleFastPointOverlay.OnClickListener clickListener) {
        // The private list-based builder picks styles from pointsId. pointsId must not be null,
        // because it is compared with equals before any null check.
        FXPolyPoint fxPolyPoint = __creatSimpleFastPointOverlay(pointsId, fillStylePoint, fillLable, selectedStylePoint, pointlists);
        // The listener is only attached when supplied, so passing null never clears a listener
        // that FXPolyPoint sets up on its own.
        if (clickListener != null) {
            fxPolyPoint.setOnClickListener(clickListener);
        }
        // The point overlay joins the folder last, after its style and listener are fully set.
        __addOverlay(folderOverlay, fxPolyPoint);
        return fxPolyPoint;
    }

    /**
     * 快速点实现方式批量点
     *
     * @param pointsId       点id
     * @param fillStylePoint 点的样式 可为null（例如：把原来的点setPoints回来用于回复高亮点的样式）
     * @param fillLable      定的文字样式
     * @param selectedStyle  选择点的样式（形状样式）
     * @param content        设置文字
     * @param geoPoint       经纬度
     * @return
     */
    public FXPolyPoint __creatSimpleFastPointOverlay(String pointsId, Paint fillStylePoint, Paint fillLable, SimpleFastPointOverlayOptions selectedStyle, String content, GeoPoint geoPoint) {

        // This public variant writes the shared field itself instead of taking a list, so each
        // call replaces the list built by the previous single-point call.
        pointLists = new ArrayList<IGeoPoint>();
        // The GeoPoint is split back into latitude and longitude because LabelledGeoPoint is built
        // from raw coordinates plus the label.
        LabelledGeoPoint labelledGeoPoint1 = new LabelledGeoPoint(geoPoint.getLatitude(), geoPoint.getLongitude(), content);
        pointLists.add(labelledGeoPoint1);
        // Default point paint for this variant: a filled paint in a fixed parsed colour, centred
        // text, size 10. It differs from the white default of the private list builder.
        if (fillStylePoint == null) {

            fillStylePoint = new Paint();
            fillStylePoint.setStyle(Paint.Style.FILL);
            fillStylePoint.setColor(Color.parseColor("#fc3a3a"));
            fillStylePoint.setTextAlign(Paint.Align.CENTER);
            fillStylePoint.setTextSize(10);
        }

        // Default label paint: green, centred, text size 28. It is used only when the caller
        // passes no label style.
        if (fillLable == null) {

            fillLable = new Paint();
            fillLable.setStyle(Paint.Style.FILL);
            fillLable.setColor(Color.GREEN);
            fillLable.setTextAlign(Paint.Align.CENTER);
            fillLable.setTextSize(28);
        }

        // Only the exact id "1" takes the first branch; any other id, including null-safe ones,
        // takes the else branch. In both branches a caller-supplied options object is used
        // unchanged, and the default paints are applied only through the newly built options.
        if (pointsId.equals("1")) {
            if (selectedStyle == null) {

                // For id "1" the default options draw circles with radius 0 and are clickable.
                // Labels appear from zoom level 3, and the optimisation grid uses 50-unit cells.
                selectedStyle = SimpleFastPointOverlayOptions.getDefaultStyle()
                        .setSymbol(SimpleFastPointOverlayOptions.Shape.CIRCLE)
                        .setAlgorithm(SimpleFastPointOverlayOptions.RenderingAlgorithm.MAXIMUM_OPTIMIZATION)
                        .setRadius(0)
                        .setIsClickable(true)
                        .setCellSize(50)
                        .setPointStyle(fillStylePoint)
                        .setTextStyle(fillLable)
                        .setMinZoomShowLabels(3);
            }
        } else {

            if (selectedStyle == null) {

                // For any other id the default options draw radius-10 circles that are not
                // clickable. This is the reverse of the clickability chosen by the private list
                // builder's else branch.
                selectedStyle = SimpleFastPointOverlayOptions.getDefaultStyle()
                        .setSymbol(SimpleFastPointOverlayOptions.Shape.CIRCLE)
                        .setAlgorithm(SimpleFastPointOverlayOptions.RenderingAlgorithm.MAXIMUM_OPTIMIZATION)
                        .setRadius(10)//其实就是点的大小
                        .setIsClickable(false)
                        .setCellSize(50)
                        .setPointStyle(fillStylePoint)
                        .setTextStyle(fillLable)
                        .setMinZoomShowLabels(3);
            }
        }

        // The same list instance is passed both to the labelled SimplePointTheme and to
        // FXPolyPoint, and the resolved paints are kept on the point as well. Later changes to
        // that list are therefore seen by both.
        return new FXPolyPoint(
                new SimplePointTheme(pointLists, true),
                selectedStyle,
                pointLists, pointsId, fillStylePoint, fillLable);

    }

    /**
     * 快速点实现方式批量点
     *
     * @param fillStylePoint 点的样式 可为null
     * @param fillLable      定的文字样式
     * @return
     */
    private FXPolyPoint __creatSimpleFastPointOverlay(String pointsId, Paint fillStylePoint, Paint fillLable, SimpleFastPointOverlayOptions selectedStyle, List<IGeoPoint> pointLists) {

        // Both default paints in this list-based builder are white. The point paint uses text size
        // 10 and the label paint uses text size 28.
        if (fillStylePoint == null) {

            fillStylePoint = new Paint();
            fillStylePoint.setStyle(Paint.Style.FILL);
            fillStylePoint.setColor(Color.WHITE);
            fillStylePoint.setTextAlign(Paint.Align.CENTER);
            fillStylePoint.setTextSize(10);
        }

        // The label paint is created only when missing, so a caller's label paint is used as
        // given, both here and in the options built below.
        if (fillLable == null) {

            fillLable = new Paint();
            fillLable.setStyle(Paint.Style.FILL);
            fillLable.setColor(Color.WHITE);
            fillLable.setTextAlign(Paint.Align.CENTER);
            fillLable.setTextSize(28);
        }

        // The ids "mj" and "fwj" get a stroked selection paint, 3 pixels wide in a fixed parsed
        // colour, which the options use for a selected or enlarged point. This check must run
        // before the "1"/else block further down: that block only fills selectedStyle while it is
        // still null, so the options built here win. An "mj" id therefore ends up clickable with
        // its own selection ring.
        if (pointsId.equals("mj")) {

            Paint selectedPointStyle = new Paint();
            selectedPointStyle.setStrokeWidth(3.0f);
            selectedPointStyle.setStyle(Paint.Style.STROKE);
            selectedPointStyle.setColor(Color.parseColor("#904EFD"));
            // This sets the text size on fillStylePoint even when the caller supplied that Paint,
            // so the caller's object is changed.
            fillStylePoint.setTextSize(10);

            if (selectedStyle == null) {

                selectedStyle = SimpleFastPointOverlayOptions.getDefaultStyle()
                        .setSymbol(SimpleFastPointOverlayOptions.Shape.CIRCLE)
                        .setAlgorithm(SimpleFastPointOverlayOptions.RenderingAlgorithm.MAXIMUM_OPTIMIZATION)
                        .setSelectedPointStyle(selectedPointStyle)//此处为选中或放大后显示的点样式
                        .setRadius(10)//其实就是点的大小
                        .setIsClickable(true)
                        .setCellSize(50)
                        .setPointStyle(fillStylePoint)
                        .setTextStyle(fillLable)
                        .setMinZoomShowLabels(3);
            }
        }

        // Same handling as "mj" with a different stroke colour. The two ids can never both match,
        // so at most one of these two blocks builds options.
        if(pointsId.equals("fwj")){
            Paint selectedPointStyle = new Paint();
            selectedPointStyle.setStrokeWidth(3.0f);
            selectedPointStyle.setStyle(Paint.Style.STROKE);
            selectedPointStyle.setColor(Color.parseColor("#FF8C2F"));
            fillStylePoint.setTextSize(10);

            if (selectedStyle == null) {

                selectedStyle = SimpleFastPointOverlayOptions.getDefaultStyle()
                        .setSymbol(SimpleFastPointOverlayOptions.Shape.CIRCLE)
                        .setAlgorithm(SimpleFastPointOverlayOptions.RenderingAlgorithm.MAXIMUM_OPTIMIZATION)
                        .setSelectedPointStyle(selectedPointStyle)//此处为选中或放大后显示的点样式
                        .setRadius(10)//其实就是点的大小
                        .setIsClickable(true)
                        .setCellSize(50)
                        .setPointStyle(fillStylePoint)
                        .setTextStyle(fillLable)
                        .setMinZoomShowLabels(3);
            }
        }

        // Id "1" gets radius-0 points that are not clickable, but only if no earlier block or
        // caller has already set selectedStyle.
        if (pointsId.equals("1")) {
            if (selectedStyle == null) {

                selectedStyle = SimpleFastPointOverlayOptions.getDefaultStyle()
                        .setSymbol(SimpleFastPointOverlayOptions.Shape.CIRCLE)
                        .setAlgorithm(SimpleFastPointOverlayOptions.RenderingAlgorithm.MAXIMUM_OPTIMIZATION)
                        .setRadius(0)//其实就是点的大小
                        .setIsClickable(false)
                        .setCellSize(50)
                        .setPointStyle(fillStylePoint)
                        .setTextStyle(fillLable)
                        .setMinZoomShowLabels(3);
            }
        } else {

            // Every other id that reaches here with selectedStyle still null gets clickable
            // radius-10 points. That includes any id except "1", "mj" and "fwj".
            if (selectedStyle == null) {

                // No setSymbol call is made here, so the shape stays at whatever getDefaultStyle
                // provides rather than the explicit CIRCLE used in the branches above.
                selectedStyle = SimpleFastPointOverlayOptions.getDefaultStyle()
                        .setAlgorithm(SimpleFastPointOverlayOptions.RenderingAlgorithm.MAXIMUM_OPTIMIZATION)
                        .setRadius(10)//其实就是点的大小
                        .setIsClickable(true)
                        .setCellSize(50)
                        .setPointStyle(fillStylePoint)
                        .setTextStyle(fillLable)
                        .setMinZoomShowLabels(3);
            }
        }

        // The returned overlay is not yet on the map; the public batch addPoints adds it to the
        // folder.
        return new FXPolyPoint(
                new SimplePointTheme(pointLists, true),
                selectedStyle,
                pointLists, pointsId, fillStylePoint, fillLable

        );

    }


    /*******************************polyline*************************************************/
    /**
     * 添加线
     *
     * @param folderOverlay
     * @param polylineId    线id
     * @param fxPolyLine
     */
    public FXPolyline addPolyline(FolderOverlay folderOverlay, String polylineId, FXPolyline fxPolyLine) {
        // The id is stamped before the line is added, so a findPlotById call made right after
        // adding can match it.
        fxPolyLine.setId(polylineId);
        __addOverlay(folderOverlay, fxPolyLine);
        return fxPolyLine;
    }

    /**
     * 添加虚线
     *
     * @param folderOverlay
     * @param polylineId    线id
     * @param fxPolyLine
     */
    public FXPolyDottedLine addDottedPolyline(FolderOverlay folderOverlay, String polylineId, FXPolyDottedLine fxPolyLine) {
        fxPolyLine.setId(polylineId);
        __addOverlay(folderOverlay, fxPolyLine);
        return fxPolyLine;
    }

    /**
     * The -1 values mean "leave the FXPolyline default" for both colour and width in the List
     * overload this eventually reaches.
     */
    public FXPolyline addPolyline(FolderOverlay folderOverlay, String lineId, double[]... latLngPairs) {
        return addPolyline(folderOverlay, lineId, -1, -1, latLngPairs);
    }

    /**
     * 经纬度对数组添加线
     *
     * @param lineId
     * @param lineColor     线的颜色
     * @param lineWidth     线的宽度
     * @param latLngPairArr
     */
    public FXPolyline addPolyline(FolderOverlay folderOverlay, String lineId, int lineColor, float lineWidth, double[]... latLngPairArr) {
        // Each inner array is read as {latitude, longitude}: index 0 is latitude and index 1 is
        // longitude. Extra elements are ignored, and an array shorter than two throws
        // ArrayIndexOutOfBoundsException. Example: {30.5, 114.3} becomes GeoPoint(30.5, 114.3).
        List<GeoPoint> endPoints = new ArrayList<>();
        for (int i = 0; i < latLngPairArr.length; i++) {
            endPoints.add(new GeoPoint(latLngPairArr[i][0], latLngPairArr[i][1]));

        }
        return addPolyline(folderOverlay, lineId, lineColor, lineWidth, endPoints);
    }

    /**
     * The int width is widened to float and the call resolves to the GeoPoint-varargs overload
     * below. Only pointArray supplies vertices.
     */
    public FXPolyline addPolyline(FolderOverlay folderOverlay, String lineId, int lineColor, int lineW, List<FXPolyPoint> pointList, GeoPoint... pointArray) {
        return addPolyline(folderOverlay, lineId, lineColor, lineW, pointArray);
    }

    public FXPolyline addPolyline(FolderOverlay folderOverlay, String lineId, int lineColor, float lineWidth, GeoPoint... pointArray) {
        // The varargs array is copied into a new list in order, so vertex order follows the
        // argument order.
        List<GeoPoint> endPointList = new ArrayList<GeoPoint>();
        for (int i = 0; i < pointArray.length; i++) {
            endPointList.add(pointArray[i]);
        }
        return addPolyline(folderOverlay, lineId, lineColor, lineWidth, endPointList);
    }

    public FXPolyline addPolyline(FolderOverlay folderOverlay, String lineId, List<GeoPoint> endPointsList) {
        return addPolyline(folderOverlay, lineId, -1, -1, endPointsList);
    }


    /**
     * geopoint实现线
     *
     * @param folderOverlay
     * @param lineId
     * @param lineColor
     * @param lineWidth
     * @param endPointsList
     */
    public FXPolyline addPolyline(FolderOverlay folderOverlay, String lineId, int lineColor, float lineWidth, List<GeoPoint> endPointsList) {

        // Builds a solid line from a vertex list, then hands it to the FXPolyline overload, which
        // sets the id and adds it to the folder.
        FXPolyline fxPolyLine = new FXPolyline();
        // Colour and width are sentinel-checked against -1, so -1 keeps FXPolyline's own default.
        // The float width -1 from the convenience overloads compares equal to -1 here.
        if (lineColor != -1) {

            fxPolyLine.setColor(lineColor);
        }
        if (lineWidth != -1) {

            fxPolyLine.setWidth(lineWidth);
        }
        // The caller's list object is passed to setPoints directly, after colour and width are
        // applied.
        fxPolyLine.setPoints(endPointsList);
        return addPolyline(folderOverlay, lineId, fxPolyLine);
    }
/*******************************dotted line*************************************************/
    /**
     * geopoint实现虚线
     *
     * @param folderOverlay
     * @param lineId
     * @param lineColor
     * @param lineWidth
     * @param endPointsList
     */
    public FXPolyDottedLine addDottedPolyline(FolderOverlay folderOverlay, String lineId, int lineColor, float lineWidth, List<GeoPoint> endPointsList) {

        // Dotted counterpart of the list-based polyline builder, with the same -1 rules for colour
        // and width. addArc uses it to draw its arc.
        FXPolyDottedLine fxPolyDottedLine = new FXPolyDottedLine();
        if (lineColor != -1) {

            fxPolyDottedLine.setColor(lineColor);
        }
        if (lineWidth != -1) {

            fxPolyDottedLine.setWidth(lineWidth);
        }
        fxPolyDottedLine.setPoints(endPointsList);
        return addDottedPolyline(folderOverlay, lineId, fxPolyDottedLine);
    }


    /**
     * Chooses between a solid and a dotted line with one call. The ternary's result is returned as
     * FXPolyline, which compiles only because FXPolyDottedLine is assignable to FXPolyline.
     */
    public FXPolyline duline(FolderOverlay folderOverlay, String lineId, int lineColor, float lineWidth, boolean isDottedLine, List<GeoPoint> endPointsList) {

        FXPolyline fxPolyLine = new FXPolyline();
        if (lineColor != -1) {

            fxPolyLine.setColor(lineColor);
        }
        if (lineWidth != -1) {

            fxPolyLine.setWidth(lineWidth);
        }
        fxPolyLine.setPoints(endPointsList);
        // The dotted branch builds its own FXPolyDottedLine from the original arguments, so only
        // the solid branch returns the fxPolyLine built above.
        return isDottedLine ? addDottedPolyline(folderOverlay, lineId, lineColor, lineWidth, endPointsList) : addPolyline(folderOverlay, lineId, fxPolyLine);
    }

    /**
     * Every polygon, square and circle builder ends here. The id is set, then the polygon is added
     * to the folder.
     */
    public FXPolygon addPolygon(FolderOverlay folderOverlay, String polygonId, FXPolygon polygon) {
        polygon.setId(polygonId);
        __addOverlay(folderOverlay, polygon);
        return polygon;
    }

    /**
     * 绘制多边形
     *
     * @param folderOverlay
     * @param polygonId
     * @param latLngPairs
     */
    public FXPolygon addPolygon(FolderOverlay folderOverlay, String polygonId, double[]... latLngPairs) {
        // Passing -1 for all three style values gives the defaults chosen in __creatPolygon: black
        // stroke, black fill and the stock stroke width.
        return addPolygon(folderOverlay, polygonId, -1, -1, -1, latLngPairs);
    }

    /**
     * 绘制多边形
     *
     * @param folderOverlay
     * @param polygonId
     * @param strokeWidth   线宽
     * @param strokeColor   线颜色
     * @param fillColor     填充色
     * @param latLngPairs   经纬度对数组
     */
    public FXPolygon addPolygon(FolderOverlay folderOverlay, String polygonId, int strokeWidth, int strokeColor, int fillColor, double[]... latLngPairs) {
        // Each pair is read as {latitude, longitude}, in the same way as the polyline pair
        // overload.
        List<GeoPoint> geoPoints = new ArrayList<>();
        for (int i = 0; i < latLngPairs.length; i++) {
            geoPoints.add(new GeoPoint(latLngPairs[i][0], latLngPairs[i][1]));
        }
        return __creatPolygon(folderOverlay, polygonId, strokeWidth, strokeColor, fillColor, geoPoints);
    }

    /**
     * 绘制多边形
     *
     * @param polygonID
     * @param geo_arry
     * @return
     */
    public FXPolygon addPolygon(FolderOverlay folderOverlay, String polygonID, GeoPoint... geo_arry) {
        return addPolygon(folderOverlay, polygonID, -1, -1, -1, geo_arry);
    }

    /**
     * 绘制多边形
     *
     * @param polygonID
     * @param geo_arry
     * @param strokeColor
     * @param fillColor
     * @return
     */
    public FXPolygon addPolygon(FolderOverlay folderOverlay, String polygonID, int strokeWidth, int strokeColor, int fillColor, GeoPoint... geo_arry) {
        List<GeoPoint> endPoints = new ArrayList<GeoPoint>();
        for (int i = 0; i < geo_arry.length; i++) {
            endPoints.add(geo_arry[i]);
        }

        return __creatPolygon(folderOverlay, polygonID, strokeWidth, strokeColor, fillColor, endPoints);
    }

    /**
     * 绘制多边形
     *
     * @param polygonID
     * @param geo_List
     * @return
     */
    public FXPolygon addPolygon(FolderOverlay folderOverlay, String polygonID, List<GeoPoint> geo_List) {
        return addPolygon(folderOverlay, polygonID, -1, -1, -1, geo_List);
    }

    /**
     * 绘制多边形
     *
     * @param polygonID
     * @param geo_List
     * @param strokeColor
     * @param fillColor
     * @return
     */
    public FXPolygon addPolygon(FolderOverlay folderOverlay, String polygonID, int strokeWidth, int strokeColor, int fillColor, List<GeoPoint> geo_List) {
        return __creatPolygon(folderOverlay, polygonID, strokeWidth, strokeColor, fillColor, geo_List);
    }

    /**
     * Shared polygon builder. A strokeWidth of -1 keeps the FXPolygon default width. A stroke or
     * fill colour of -1, which is also the int value of Color.WHITE, selects black instead.
     */
    public FXPolygon __creatPolygon(FolderOverlay folderOverlay, String polygonID, int strokeWidth, int strokeColor, int fillColor, List<GeoPoint> geoPoints) {
        FXPolygon polygon = new FXPolygon();//调整的是该polygon类显示
        if (strokeWidth != -1) {

            polygon.setStrokeWidth(strokeWidth);
        }
        if (strokeColor != -1) {

            polygon.setStrokeColor(strokeColor);
        } else {

            polygon.setStrokeColor(Color.BLACK);
        }
        if (fillColor != -1) {

            polygon.setFillColor(fillColor);//填充颜色
        } else {

            polygon.setFillColor(Color.BLACK);
        }
        // Points are set after styling. The finished polygon goes through the FXPolygon overload
        // so the id and folder insertion happen in one place.
        polygon.setPoints(geoPoints);
        return addPolygon(folderOverlay, polygonID, polygon);
    }

    /*******************************marker*************************************************/

    /**
     * 绘制各种图标
     *
     * @param intassetPath  图片来源
     * @param latitude      纬度
     * @param longtitude    精度
     * @param stringID      ID
     * @param stringTitle   标题
     * @param stringAddress 地址
     * @param clickable     是否可点击
     * @param count         设为焦点的图标序号
     */
    public FXPolyMarker addPlot(FolderOverlay folderOverlay, Context context, int intassetPath,
                                double latitude, double longtitude, String stringID, String stringTitle,
                                String stringAddress, boolean clickable, int count) {
        // Latitude and longitude are wrapped in a GeoPoint, and a null gesture listener is passed
        // on to the full resource-id overload.
        return addPlot(folderOverlay, context, intassetPath, new GeoPoint(latitude, longtitude),
                stringID, stringTitle, stringAddress, clickable, count, null);
    }

    /**
     * 绘制各种图标
     *
     * @param intassetPath  图片来源
     * @param latitude      纬度
     * @param longtitude    精度
     * @param stringID      ID
     * @param stringTitle   标题
     * @param stringAddress 地址
     * @param clickable     是否可点击
     * @param count         设为焦点的图标序号
     */
    public FXPolyMarker addPlot(FolderOverlay folderOverlay, Context context, Drawable intassetPath,
                                double latitude, double longtitude, String stringID, String stringTitle,
                                String stringAddress, boolean clickable, int count) {
        return addPlot(folderOverlay, context, intassetPath, new GeoPoint(latitude, longtitude),
                stringID, stringTitle, stringAddress, clickable, count, null);
    }

    /**
     * 绘制各种图标
     *
     * @param intassetPath  图片来源
     * @param latitude      纬度
     * @param longtitude    精度
     * @param stringID      ID
     * @param stringTitle   标题
     * @param stringAddress 地址
     * @param clickable     是否可点击
     * @param count         设为焦点的图标序号
     */
    public FXPolyMarker addPlotMark(FolderOverlay folderOverlay, Context context, Drawable intassetPath,
                                    double latitude, double longtitude, String stringID, String stringTitle,
                                    String stringAddress, boolean clickable, int count) {
        return addPlotMark(folderOverlay, context, intassetPath, new GeoPoint(latitude, longtitude),
                stringID, stringTitle, stringAddress, clickable, count, null);
    }

    public FXPolyMarker addPlot(FolderOverlay folderOverlay, Context context, int intassetPath,
                                double latitude, double longtitude, String stringID, String stringTitle,
                                String stringAddress, boolean clickable, int count, ItemizedIconOverlay.OnItemGestureListener<OverlayItem> onItemGestureListener) {
        return addPlot(folderOverlay, context, intassetPath, new GeoPoint(latitude, longtitude),
                stringID, stringTitle, stringAddress, clickable, count, onItemGestureListener);
    }

    /**
     * 绘制各种图标
     *
     * @param intassetPath  图片来源
     * @param geo_Point     点
     * @param stringID      ID
     * @param stringTitle   标题
     * @param stringAddress 地址
     * @param clickable     是否可点击
     * @param count         设为焦点的图标序号
     */
    public FXPolyMarker addPlot(FolderOverlay folderOverlay, Context context, int intassetPath,
                                GeoPoint geo_Point, String stringID, String stringTitle, String stringAddress,
                                boolean clickable, int count) {
        return addPlot(folderOverlay, context, intassetPath, geo_Point, stringID, stringTitle,
                stringAddress, clickable, count, null);
    }

    /**
     * 绘制各种图标
     *
     * @param intassetPath
     * @param geo_Point
     * @param stringID
     * @param stringTitle
     * @param stringAddress
     * @param clickable
     * @param count
     * @param onItemGestureListener
     */
    public FXPolyMarker addPlot(FolderOverlay folderOverlay, Context context, int intassetPath,
                                GeoPoint geo_Point, String stringID, String stringTitle, String stringAddress,
                                boolean clickable, int count, ItemizedIconOverlay.OnItemGestureListener<OverlayItem> onItemGestureListener) {
        // Each icon marker overlay wraps a list of exactly one OverlayItem, so count can only
        // refer to an index inside that one-item list.
        List<OverlayItem> arryOverlayItems = new ArrayList<OverlayItem>();
        OverlayItem overlayItem = new OverlayItem(stringTitle, stringAddress, geo_Point);

        // The drawable is loaded from the resource id through the given context, which must be
        // non-null. Its resources must contain that id.
        Drawable navIcon = context.getResources().getDrawable(intassetPath);
        overlayItem.setMarker(navIcon);
        arryOverlayItems.add(overlayItem);

        // The context and optional gesture listener go to FXPolyMarker. The id is set on the
        // overlay, not on the OverlayItem, which is why findPlotById can match it.
        FXPolyMarker polyMarker = new FXPolyMarker(arryOverlayItems, onItemGestureListener, context);
        polyMarker.setId(stringID);

        // The clickable flag controls whether tapping the icon focuses it. setFocusedItem then
        // focuses the item at index count.
        polyMarker.setFocusItemsOnTap(clickable);//点击图标是否有效
        polyMarker.setFocusedItem(count);

        __addOverlay(folderOverlay, polyMarker);

        return polyMarker;
    }

    /**
     * 绘制各种图标
     *
     * @param intassetPath
     * @param geo_Point
     * @param stringID
     * @param stringTitle
     * @param stringAddress
     * @param clickable
     * @param count
     * @param onItemGestureListener
     */
    public FXPolyMarker addPlot(FolderOverlay folderOverlay, Context context, Drawable intassetPath,
                                GeoPoint geo_Point, String stringID, String stringTitle, String stringAddress,
                                boolean clickable, int count, ItemizedIconOverlay.OnItemGestureListener<OverlayItem> onItemGestureListener) {
        // Same flow as the resource-id version, but the caller's Drawable is used directly, so no
        // Resources lookup happens.
        List<OverlayItem> arryOverlayItems = new ArrayList<OverlayItem>();
        OverlayItem overlayItem = new OverlayItem(stringTitle, stringAddress, geo_Point);

        overlayItem.setMarker(intassetPath);
        arryOverlayItems.add(overlayItem);

        FXPolyMarker polyMarker = new FXPolyMarker(arryOverlayItems, onItemGestureListener, context);
        polyMarker.setId(stringID);

        polyMarker.setFocusItemsOnTap(clickable);//点击图标是否有效
        polyMarker.setFocusedItem(count);

        __addOverlay(folderOverlay, polyMarker);

        return polyMarker;
    }

    /**
     * 绘制各种图标
     *
     * @param intassetPath
     * @param geo_Point
     * @param stringID
     * @param stringTitle
     * @param stringAddress
     * @param clickable
     * @param count
     * @param onItemGestureListener
     */
    public FXPolyMarker addPlotMark(FolderOverlay folderOverlay, Context context, Drawable intassetPath,
                                    GeoPoint geo_Point, String stringID, String stringTitle, String stringAddress,
                                    boolean clickable, int count, ItemizedIconOverlay.OnItemGestureListener<OverlayItem> onItemGestureListener) {
        // Identical steps to the Drawable addPlot above: one item, id on the overlay, tap focus
        // and focused index, then added to the folder.
        List<OverlayItem> arryOverlayItems = new ArrayList<OverlayItem>();
        OverlayItem overlayItem = new OverlayItem(stringTitle, stringAddress, geo_Point);

        overlayItem.setMarker(intassetPath);
        arryOverlayItems.add(overlayItem);

        FXPolyMarker polyMarker = new FXPolyMarker(arryOverlayItems, onItemGestureListener, context);
        polyMarker.setId(stringID);

        polyMarker.setFocusItemsOnTap(clickable);//点击图标是否有效
        polyMarker.setFocusedItem(count);

        __addOverlay(folderOverlay, polyMarker);

        return polyMarker;
    }


    /*******************************labe***************************************/
    /**
     * 绘制自定义文字
     */
    public FXPolyMarker addText(FolderOverlay folderOverlay, Context context, String inputText, double latitude, double longtitude,
                                String stringID, String stringTitle, String stringAddress, boolean clickable, int count) {
        return addText(folderOverlay, context, inputText, new GeoPoint(latitude, longtitude), stringID, stringTitle, stringAddress, clickable, count, null);
    }

    /**
     * 绘制自定义文字
     */
    public FXPolyMarker addText(FolderOverlay folderOverlay, final Context context, final String inputText, GeoPoint geo_Point,
                                final String stringID, final String stringTitle, final String stringAddress, final boolean clickable, final int count,
                                ItemizedIconOverlay.OnItemGestureListener<OverlayItem> onItemGestureListener) {
        // The OverlayItem here gets no marker drawable of its own. The visible content is the
        // label set on the overlay below.
        List<OverlayItem> arryOverlayItems = new ArrayList<OverlayItem>();
        OverlayItem overlayItem = new OverlayItem(stringTitle, stringAddress, geo_Point);
        arryOverlayItems.add(overlayItem);

        final EditText eText = new EditText(context);

        FXPolyMarker polyMarker = new FXPolyMarker(arryOverlayItems, onItemGestureListener, context);
        polyMarker.setId(stringID);
        // The text is shown through the marker's label, drawn under the item's icon.
        polyMarker.setLabel(inputText);

        polyMarker.setFocusItemsOnTap(clickable);//点击图标是否有效
        polyMarker.setFocusedItem(count);

        __addOverlay(folderOverlay, polyMarker);

        return polyMarker;
    }

    /**
     * 判断是否显示软件盘
     * <p>
     *
     * @param context
     * @param target
     */
    public void open(Context context, View target) {
        // The soft keyboard is requested for the target view only when the platform is at least
        // CUPCAKE. Flags 0 requests a normal show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(target, 0);
        }
    }

    /**
     * 顺序绘制marker
     *
     * @Function:
     */
    public Marker addMarker(FolderOverlay folderOverlay, Marker marker) {
        // Standard osmdroid Markers are added to the folder unchanged and returned, so callers can
        // keep the reference for RemoveMarker.
        __addOverlay(folderOverlay, marker);
        return marker;
    }

    /**
     * Removes the marker from the given folder only, not from other folders or the view's
     * top-level list, and returns the same marker.
     */
    public Marker RemoveMarker(FolderOverlay folderOverlay, Marker marker) {
        folderOverlay.remove(marker);
        return marker;
    }

    /**
     * 绘制marker
     *
     * @param drawableID  本地图片id
     * @param snippet     标题
     * @param description 副标题/描述
     * @param lat         纬度
     * @param lng         精度
     */
    public Marker addMarker(FolderOverlay folderOverlay, Context context, int drawableID, String snippet,
                            String description, double lat, double lng) {
        // This overload passes drawableID straight to getDrawable, so 0 is not mapped to the
        // library default here. Note the parameter order: snippet and description come before lat
        // and lng.
        Drawable drawable1 = context.getResources().getDrawable(drawableID);
        return __createMarker(folderOverlay, drawable1, lat, lng, snippet, description, null);
    }

    public Marker addMarker(FolderOverlay folderOverlay, Context context, int drawableID, String snippet,
                            String description, double lat, double lng, Marker.OnMarkerClickListener clickListener) {
        Drawable drawable1 = context.getResources().getDrawable(drawableID);
        return __createMarker(folderOverlay, drawable1, lat, lng, snippet, description, clickListener);
    }

    /**
     * 绘制marker
     *
     * @param drawableID  本地图片id 0加载默认
     * @param lat         纬度
     * @param lng         精度
     * @param snippet     标题
     * @param description 副标题/描述
     */
    public Marker addMarker(FolderOverlay folderOverlay, Context context, int drawableID, double lat, double lng, String snippet,
                            String description) {

        // This overload takes lat and lng before snippet and description, and it routes through
        // the version that maps drawableID 0 to the default icon.
        return addMarker(folderOverlay, context, drawableID, lat, lng, snippet, description, null);
    }

    /**
     * 绘制marker
     *
     * @param drawableID  本地图片id 0加载默认
     * @param lat         纬度
     * @param lng         精度
     * @param snippet     标题
     * @param description 副标题/描述
     */
    public Marker addMarker(FolderOverlay folderOverlay, Context context, int drawableID, double lat, double lng,
                            String snippet, String description, Marker.OnMarkerClickListener clickListener) {
        Drawable drawable1;
        // An id of 0 selects the osmdroid library's default marker drawable, so callers can omit
        // an icon.
        if (drawableID != 0) {
            drawable1 = context.getResources().getDrawable(drawableID);
        } else {
            drawable1 = context.getResources().getDrawable(R.drawable.marker_default);
        }
        return __createMarker(folderOverlay, drawable1, lat, lng, snippet, description, clickListener);
    }

    private Marker __createMarker(FolderOverlay folderOverlay, Drawable drawable, double lat, double lng, String snippet,
                                  String description, Marker.OnMarkerClickListener clickListener) {
        // The Marker is created on the stored map view, then positioned, given its icon and its
        // two text fields.
        Marker m = new Marker(mRalsaVioView);
        m.setPosition(new GeoPoint(lat, lng));
        m.setIcon(drawable);
        m.setSnippet(snippet);
        m.setSubDescription(description);

        // A null listener leaves Marker's default click handling in place.
        if (clickListener != null) {
            m.setOnMarkerClickListener(clickListener);
        }
        // The marker is added through addMarker, so this path and direct callers both use
        // __addOverlay.
        return addMarker(folderOverlay, m);
    }

    /*******************************polygon*************************************************/

    /**
     * 根据中心点和宽高获取正方形四个顶点坐标
     * <p>
     *
     * @param centerLat 中心点坐标纬度
     * @param centerLon 中心点坐标经度
     * @param width     正方形宽
     * @param height    正方形高
     * @return List<GeoPoint>
     */
    public List<GeoPoint> getSquarePointsByCenter(double centerLat, double centerLon, double width, double height) {
        return getSquarePointsByCenter(new GeoPoint(centerLat, centerLon), width, height);
    }

    /**
     * 根据中心点和宽高获取正方形四个顶点坐标
     * <p>
     *
     * @param centerPoint 中心点坐标
     * @param width       正方形宽
     * @param height      正方形高
     * @return List<GeoPoint>
     */
    public List<GeoPoint> getSquarePointsByCenter(GeoPoint centerPoint, double width, double height) {
        // destinationPoint takes a distance in metres and a bearing in degrees, with 0 north, 90
        // east, 180 south and 270 west. Only the latitude of the north and south points and the
        // longitude of the east and west points are used. Example: width 100 and height 50 give
        // edges 25 m north and south and 50 m east and west of the centre.
        GeoPoint topPoint = centerPoint.destinationPoint(height / 2, 0);
        GeoPoint rightPoint = centerPoint.destinationPoint(width / 2, 90.0);
        GeoPoint bottomPoint = centerPoint.destinationPoint(height / 2, 180.0);
        GeoPoint leftPoint = centerPoint.destinationPoint(width / 2, 270.0);
        List<GeoPoint> geoPoints = new ArrayList<>();
        // Corners are added top-left, top-right, bottom-right, bottom-left, a clockwise ring. With
        // unequal width and height the result is a rectangle.
        geoPoints.add(new GeoPoint(topPoint.getLatitude(), leftPoint.getLongitude()));
        geoPoints.add(new GeoPoint(topPoint.getLatitude(), rightPoint.getLongitude()));
        geoPoints.add(new GeoPoint(bottomPoint.getLatitude(), rightPoint.getLongitude()));
        geoPoints.add(new GeoPoint(bottomPoint.getLatitude(), leftPoint.getLongitude()));
        return geoPoints;
    }

    /**
     * 绘制正方形
     * <p>
     *
     * @param squareId  正方形id
     * @param centerLat 中心点纬度
     * @param centerLon 中心点经度
     * @param width     正方形宽
     * @param height    正方形高
     * @return Polygon
     */
    public Polygon addSquare(FolderOverlay folderOverlay, String squareId, double centerLat,
                             double centerLon, double width, double height) {
        // All three style values are -1, so the square gets the polygon defaults: black stroke and
        // fill with the stock width.
        return addSquare(folderOverlay, squareId, centerLat, centerLon, width, height, -1, -1, -1);
    }

    /**
     * 绘制正方形
     * <p>
     *
     * @param squareId    正方形id
     * @param centerLat   中心点纬度
     * @param centerLon   中心点经度
     * @param width       正方形宽
     * @param height      正方形高
     * @param strokeWidth 边框宽
     * @param strokeColor 边框颜色
     * @param fillColor   填充色
     * @return Polygon
     */
    public Polygon addSquare(FolderOverlay folderOverlay, String squareId, double centerLat,
                             double centerLon, double width, double height, int strokeWidth, int strokeColor, int fillColor) {
        GeoPoint center = new GeoPoint(centerLat, centerLon);
        return addSquare(folderOverlay, squareId, center, width, height, strokeWidth, strokeColor, fillColor);
    }

    /**
     * 绘制正方形
     * <p>
     *
     * @param squareId    正方形id
     * @param centerPoint 中心点
     * @param width       正方形宽
     * @param height      正方形高
     * @return Polygon
     */
    public Polygon addSquare(FolderOverlay folderOverlay, String squareId, GeoPoint centerPoint,
                             double width, double height) {
        return addSquare(folderOverlay, squareId, centerPoint, width, height, -1, -1, -1);
    }

    /**
     * 绘制正方形
     * <p>
     *
     * @param squareId    正方形id
     * @param centerPoint 中心点
     * @param width       正方形宽
     * @param height      正方形高
     * @param strokeWidth 边框宽
     * @param strokeColor 边框颜色
     * @param fillColor   填充色
     * @return Polygon
     */
    public Polygon addSquare(FolderOverlay folderOverlay, String squareId, GeoPoint centerPoint,
                             double width, double height, int strokeWidth, int strokeColor, int fillColor) {
        // The corner list is computed first, then passed to the polygon builder with the same
        // sentinel rules for width and colours.
        List<GeoPoint> geoPoints = getSquarePointsByCenter(centerPoint, width, height);
        return addPolygon(folderOverlay, squareId, strokeWidth, strokeColor, fillColor, geoPoints);
    }

    /**
     * 绘制圆形
     * <p>
     *
     * @param circleId  圆形id
     * @param centerLat 中心点纬度
     * @param centerLon 中心点经度
     * @param radius    半径：单位米
     * @return Polygon
     */
    public Polygon addCircle(FolderOverlay folderOverlay, String circleId, double centerLat,
                             double centerLon, double radius) {
        return addCircle(folderOverlay, circleId, centerLat, centerLon, radius, -1, -1, -1);
    }

    /**
     * 绘制圆形
     * <p>
     *
     * @param circleId    圆形id
     * @param centerLat   中心点纬度
     * @param centerLon   中心点经度
     * @param radius      半径：单位米
     * @param strokeWidth 边框宽
     * @param strokeColor 边框颜色
     * @param fillColor   填充色
     * @return Polygon
     */
    public Polygon addCircle(FolderOverlay folderOverlay, String circleId, double centerLat,
                             double centerLon, double radius, int strokeWidth, int strokeColor, int fillColor) {
        GeoPoint centPoint = new GeoPoint(centerLat, centerLon);
        return addCircle(folderOverlay, circleId, centPoint, radius, strokeWidth, strokeColor, fillColor);
    }

    /**
     * 绘制圆形
     * <p>
     *
     * @param circleId    圆形id
     * @param centPoint   中心点
     * @param radius      半径：单位米
     * @return Polygon
     */
    public Polygon addCircle(FolderOverlay folderOverlay, String circleId, GeoPoint centPoint,
                             double radius) {
        return addCircle(folderOverlay, circleId, centPoint, radius, -1, -1, -1);
    }

    /**
     * 绘制圆形
     * <p>
     *
     * @param circleId    圆形id
     * @param centPoint   中心点
     * @param radius      半径：单位米
     * @param strokeWidth 边框宽
     * @param strokeColor 边框颜色
     * @param fillColor   填充色
     * @return Polygon
     */
    public Polygon addCircle(FolderOverlay folderOverlay, String circleId, GeoPoint centPoint,
                             double radius, int strokeWidth, int strokeColor, int fillColor) {
        // A circle is approximated by 360 vertices, one per whole-degree bearing from 0 to 359,
        // each radius metres from the centre.
        List<GeoPoint> points = new ArrayList<>();
        for (int angle = 0; angle < 360; angle += 1) {
            points.add(centPoint.destinationPoint(radius, angle));
        }
        return addPolygon(folderOverlay, circleId, strokeWidth, strokeColor, fillColor, points);
    }

    /**
     * 绘制圆形
     * <p>
     *
     * @param kdxID     ID
     * @param centPoint 中心点坐标
     * @param radius    半径：单位米
     * @param strokeW   线宽
     * @param strokeC   线颜色
     * @param fillC     填充色
     * @return
     */
    public Polygon addKCircle(FolderOverlay folderOverlay, String kdxID, GeoPoint centPoint,
                              double radius, int strokeW, int strokeC, int fillC) {
        // Same 360-vertex ring as addCircle, with the style values passed through unchanged.
        List<GeoPoint> pointsList_tx = new ArrayList<>();
        for (int angle = 0; angle < 360; angle += 1) {
            pointsList_tx.add(centPoint.destinationPoint(radius, angle));
        }

        return addPolygon(folderOverlay, kdxID, strokeW, strokeC, fillC, pointsList_tx);
    }

    private void __addOverlay(FolderOverlay folderOverlay, Overlay overlay) {
        folderOverlay.add(overlay);
    }

    /********************************PolyDottedLine*************************************************/
    /**
     * 绘制弯矢量图标
     *
     * @param ID          ID
     * @param centPoint   中心点
     * @param radius      半径：（一般五到十）单位米
     * @param lineWidth   线宽
     * @param color       色彩
     * @param angle2      终点角度
     * @return
     */

    public FXPolyDottedLine addArc(FolderOverlay folderOverlay, String ID, GeoPoint centPoint,
                                   double radius, int lineWidth, int color, int angle1, double angle2) {
        // The dotted line's vertex list begins with the centre, then arc points, then the exact
        // end point.
        List<GeoPoint> pointsList = new ArrayList<>();
        // The center is the first vertex, so the dotted line runs from the center out to bearing
        // angle1 before following the arc.
        pointsList.add(centPoint);

        // Arc vertices are placed every 4 degrees from bearing angle1 while i is no more than
        // angle2 - 4. The exact end bearing is then appended. Example: angle1 = 0, angle2 = 30
        // gives 0, 4, 8, 12, 16, 20, 24, then 30. With angle2 below angle1 + 4, the line is just
        // center then endpoint.
        for (int i = angle1; i <= angle2 - 4; i += 4) {
            pointsList.add(centPoint.destinationPoint(radius, i));
        }

        // The end point is computed at the exact bearing angle2, which can be fractional, so the
        // arc ends precisely even when angle2 - angle1 is not a multiple of 4.
        GeoPoint geoPoint = centPoint.destinationPoint(radius, angle2);

        // Writes angle2 and the bearing measured back from the centre to the computed end point to
        // the error log, for checking that the two agree.
        Log.e(TAG, "angle : " + angle2);
        Log.e(TAG, "angle1 : " + centPoint.bearingTo(geoPoint));

        pointsList.add(geoPoint);

        // The int lineWidth is widened to float. A colour or width of -1 keeps the dotted line's
        // defaults.
        return addDottedPolyline(folderOverlay, ID, color, lineWidth, pointsList);
    }


    /********************************polygon*************************************************/


    /**
     * 绘制圆形
     *
     * @param circleId    圆形ID
     * @param lat         纬度
     * @param lng         经度
     * @param radius      半径
     * @return
     */
    public Polygon addTCircle(FolderOverlay folderOverlay, String circleId, double lat, double lng,
                              int radius, int strokeWidth, int strokeColor, int fillColor, int count) {
        GeoPoint centPoint = new GeoPoint(lat, lng);
        return addTCircle(folderOverlay, circleId, centPoint, radius, strokeWidth, strokeColor, fillColor, count);
    }

    /**
     * Builds the same 360-vertex ring as addCircle from an integer radius in metres, then goes
     * through the polygon builder.
     */
    public Polygon addTCircle(FolderOverlay folderOverlay, String circleId, GeoPoint centPoint,
                              int radius, int strokeWidth, int strokeColor, int fillColor, int count) {
        List<GeoPoint> pointList = new ArrayList<GeoPoint>();
        for (int angle = 0; angle < 360; angle += 1) {
            pointList.add(centPoint.destinationPoint(radius, angle));
        }

        return addPolygon(folderOverlay, circleId, strokeWidth, strokeColor, fillColor, pointList);
    }


    /*******************************remove*************************************************/

    /**
     * 根据文件组名查找覆盖物
     *
     * @Function:
     */
    public Overlay findPoltById(String folerName, PlotType type, String id) {
        // If no folder has that name, findPlotById receives null and returns null.
        FolderOverlay foverlay = findFolderOverlayByName(folerName);
        return findPlotById(foverlay, type, id);
    }

    /**
     * 查找指定数量最新绘制的（按顺序）图形
     *
     * @Function:
     */
    public List<Overlay> findSpecificNumOverlay(FolderOverlay folderOverlay, int count) {
        // Collects up to count of the most recently added items, newest first. Example: with 5
        // items and count 3 it returns indices 4, 3, 2; with count 7 it returns indices 4 down to
        // 0, because the bounds check skips negative indices. A null folder or a count of 0 or
        // less gives an empty list.
        List<Overlay> overlays = new ArrayList<>();
        if (folderOverlay != null) {
            List<Overlay> lst = folderOverlay.getItems();
            for (int i = 0; i < count; i++) {
                if ((lst.size() - 1 - i) >= 0) {
                    overlays.add(lst.get(lst.size() - 1 - i));
                }
            }
        }
        return overlays;
    }

    /*******************************查找,删除*************************************************/
    public Overlay findPlotById(FolderOverlay folderOverlay, PlotType type, String id) {
        // A null folder or null id returns null without searching. The first matching item in
        // folder order is returned, so with duplicate ids only the oldest is found.
        if (folderOverlay != null && id != null) {
            List<Overlay> lst = folderOverlay.getItems();
            for (Overlay overlay : lst) {
                if (overlay != null) {
                    // type must be non-null, because a switch on a null enum throws
                    // NullPointerException. Each case matches only its own FX class, so osmdroid
                    // Markers added through addMarker are never found here.
                    switch (type) {

                        case Polypoint:

                            if (overlay instanceof FXPolyPoint) {
                                FXPolyPoint o = (FXPolyPoint) overlay;
                                if (o.getId() != null && o.getId().equals(id)) {
                                    return overlay;
                                }
                            }
                            break;
                        // Because FXPolyDottedLine is assignable to FXPolyline, this case also
                        // matches dotted lines with the requested id.
                        case Polylint:

                            if (overlay instanceof FXPolyline) {
                                FXPolyline o = (FXPolyline) overlay;
                                if (o.getId() != null && o.getId().equals(id)) {
                                    return overlay;
                                }
                            }
                            break;
                        case Polygon:

                            if (overlay instanceof FXPolygon) {
                                FXPolygon o = (FXPolygon) overlay;
                                if (o.getId() != null && o.getId().equals(id)) {
                                    return overlay;
                                }
                            }
                            break;
                        case Polymarker:

                            if (overlay instanceof FXPolyMarker) {
                                FXPolyMarker o = (FXPolyMarker) overlay;
                                if (o.getId() != null && o.getId().equals(id)) {
                                    return overlay;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * @return
     * @Function: 根据文件组名查找覆盖物
     */
    public FolderOverlay findFolderOverlayByName(String name) {
        // Only the view's top-level overlays are searched, so a folder nested inside another
        // folder is not found. The first folder whose name equals the given name is returned, or
        // null if none matches.
        List<Overlay> lst = mRalsaVioView.getOverlays();
        for (Overlay overlay : lst) {
            if (overlay instanceof FolderOverlay) {
                FolderOverlay temp = (FolderOverlay) overlay;
                if (temp.getName() != null && temp.getName().equals(name)) {
                    return temp;
                }
            }
        }
        return null;
    }

    public void removePlotById(String FolerName, PlotType type, String id) {
        FolderOverlay foverlay = findFolderOverlayByName(FolerName);
        removePlotById(foverlay, type, id);
    }

    public void removePlotById(FolderOverlay foverlay, PlotType type, String id) {
        // Removes the first overlay found by findPlotById in that folder. The folder and id must
        // be non-null for anything to happen.
        if (foverlay != null && id != null) {
            foverlay.remove(findPlotById(foverlay, type, id));
        }
    }

    public void removePlot(FolderOverlay foverlay) {
        // Removes the whole folder from the view's overlay list, and with it every overlay it
        // holds, then invalidate asks the view to redraw without them.
        mRalsaVioView.getOverlays().remove(foverlay);
        mRalsaVioView.invalidate();
    }

    /**
     * Removes the count newest items found by findSpecificNumOverlay. Collecting them first and
     * removing afterwards avoids changing the folder's list while it is being indexed.
     */
    public void removeSpecificNumPlot(FolderOverlay foverlay, int count) {
        if (foverlay != null && count > 0) {
            List<Overlay> overlays = findSpecificNumOverlay(foverlay, count);
            for (Overlay o : overlays) {
                foverlay.remove(o);
            }
        }
    }

    /**
     * Selects which overlay class findPlotById matches: Polypoint for FXPolyPoint, Polylint for
     * FXPolyline (dotted lines included), Polygon for FXPolygon and Polymarker for FXPolyMarker.
     */
    public enum PlotType {
        Polypoint, Polylint, Polygon, Polymarker
    }

}
