/*
 * Manages one track drawn inside a FolderOverlay. Every added GeoPoint is appended to mAllPoints,
 * which feeds a single track line created on the first add. addPoint also gives each point its own
 * one-point overlay in mPolyPointLists, so both lists share indices while only addPoint is used.
 * Drawing objects are built through the view's RalsaVioPlot helper, and changes to points or the
 * line end with an invalidate of the view. Selection lives in mCurrSelectIndex: tapping a point
 * overlay stores its index, then __refreshPoints gives that point the selected color and size and
 * all others the normal ones. An optional FXPolyMarker follows the newest point.
 */
package RalsaVio.plot;

import RalsaVio.xml.RalsaVioPlot;
import RalsaVio.xml.RalsaVioView;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlay;
import org.osmdroid.views.overlay.simplefastpoint.SimpleFastPointOverlayOptions;

public class FXTrack {
    private String label;
    private int mPointSize; // 未被选中的点半径
    private int mPointColor; // 未被选中点的颜色
    private int mSelPointSize; // 选中的点半径
    private int mSelPointColor; // 选中点的颜色
    private int mSelPolyLineColor; // 选中线的颜色
    private int mSelPolyLineWidth; // 选中线的宽度
    /**
     * Null until setPolyMarker. Once set, it is moved to each newly added point.
     */
    private FXPolyMarker mPolyMarker; // 点标绘标记。
    private FolderOverlay mFolderOverlay;
    private RalsaVioView mRalsaVioView;
    private List<FXPolyPoint> mPolyPointLists; // 相关点。
    private List<FXPolyline> mPolylineLists; // 相关线。
    private List<GeoPoint> mAllPoints; // 轨迹线相关信息。
    /**
     * Created on the first addPoint or addPolyLine call. Line setters called before that only
     * store their value.
     */
    private FXPolyline mPolyLine; // 轨迹线
    private RalsaVioPlot mRalsaVioPlot;
    /**
     * Index into mPolyPointLists of the selected point. At -1 no index matches it, so every point
     * keeps the normal styling.
     */
    private int mCurrSelectIndex = -1;

    /**
     * Both start at 0. The first addPoint or addPolyLine builds the line from whatever these hold
     * at that moment, and later setters also update the existing line.
     */
    private int mLineWidth; // 线的宽度
    private int mLineColor; // 线的颜色

    public FXTrack(RalsaVioView mRalsaVioView, FolderOverlay mFolderOverlay) {
        this.mRalsaVioView = mRalsaVioView;
        this.mFolderOverlay = mFolderOverlay;

        mPolyPointLists = new ArrayList<FXPolyPoint>();
        mPolylineLists = new ArrayList<FXPolyline>();
        mAllPoints = new ArrayList<GeoPoint>();
        // The plot helper is read once, so mRalsaVioView must not be null.
        mRalsaVioPlot = mRalsaVioView.getRalsaVioPlot();
    }

    /**
     * Stores the marker and name before adding the marker's own position as a track point, so
     * addPoint already sees mPolyMarker and moves it to that point. The result of getPoint is cast
     * to GeoPoint, and any other type throws ClassCastException.
     */
    public void setPolyMarker(String id, String name,FXPolyMarker polyMarker) {
        this.mPolyMarker = polyMarker;
        this.label=name;
        addPoint(id, name, (GeoPoint)polyMarker.getPoint());
    }

    public void addPoint(String id, String name, GeoPoint point) {
        // The point is appended before the line is built or updated, so the line always ends at
        // it.
        mAllPoints.add(point);
        if (mPolyLine == null) {
            // On the first point, the line is created with an empty id, the current line color and
            // width, and the whole mAllPoints list.
            mPolyLine = mRalsaVioPlot.addPolyline(mFolderOverlay , "", mLineColor, mLineWidth, mAllPoints);
        } else {
            try {
                // Later points resend the whole list. Any exception is printed and swallowed, so
                // the point overlay below is still added.
                mPolyLine.setPoints(mAllPoints);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Passing the size before the add makes the click index equal to this overlay's position
        // in mPolyPointLists; for example, the third point gets index 2.
        FXPolyPoint polyPoint = __addPoint( id, name,  point, mPolyPointLists.size());
        mPolyPointLists.add(polyPoint);

        if (mPolyMarker != null && point != null) {
            mPolyMarker.moveTo(point);
        }
        mRalsaVioView.invalidate();
    }

    /**
     * Builds a clickable one-point overlay. The point Paint takes mPointColor and mPointSize as
     * they are at this call, and labels are drawn in black and shown from zoom 14. Fresh Paint
     * objects per point let one point be restyled without touching the others.
     */
    private FXPolyPoint __addPoint( String id, String name, GeoPoint point, final int pointIndex) {
        Paint pointStyle = new Paint();
        pointStyle.setStyle(Paint.Style.FILL);
        pointStyle.setColor(mPointColor);
        pointStyle.setTextAlign(Paint.Align.CENTER);
        pointStyle.setTextSize(20);

        Paint textStyle = new Paint();
        textStyle.setStyle(Paint.Style.FILL);
        textStyle.setColor(Color.BLACK);
        textStyle.setTextAlign(Paint.Align.CENTER);
        textStyle.setTextSize(26);


        SimpleFastPointOverlayOptions opt = SimpleFastPointOverlayOptions.getDefaultStyle()
                .setAlgorithm(SimpleFastPointOverlayOptions.RenderingAlgorithm.MAXIMUM_OPTIMIZATION)
                .setRadius(mPointSize).setIsClickable(true).setCellSize(15)
                .setPointStyle(pointStyle)
                .setTextStyle(textStyle)
                .setMinZoomShowLabels(14);

        return mRalsaVioPlot.addPoints( mFolderOverlay, id, name,
                pointStyle, textStyle, opt, new SimpleFastPointOverlay.OnClickListener() {
                    @Override
                    public void onClick(SimpleFastPointOverlay.PointAdapter points, Integer point) {
                        // The captured pointIndex is used, not the callback's point argument,
                        // which is the position inside this one-point overlay. The refresh then
                        // restyles every point.
                        mCurrSelectIndex = pointIndex;
                        __refreshPoints();
                    }
                }, point.getLatitude(), point.getLongitude());
    }

    /**
     * Extends the same track line as addPoint, but records an FXPolyline in mPolylineLists instead
     * of a point overlay. After this, mAllPoints grows without mPolyPointLists, and the two lists
     * stop sharing indices.
     */
    public void addPolyLine(String id, String name, GeoPoint point) {
        mAllPoints.add(point);
        if (mPolyLine == null) {
            mPolyLine = mRalsaVioPlot.addPolyline(mFolderOverlay, "", mLineColor,
                    mLineWidth, mAllPoints);
        } else {
            try {
                mPolyLine.setPoints(mAllPoints);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        FXPolyline polyline = __addPolyLine( id, name,point, mPolylineLists.size());
        mPolylineLists.add(polyline);


        if (mPolyMarker != null) {
            mPolyMarker.moveTo(point);
        }
        mRalsaVioView.invalidate();
    }

    private FXPolyline __addPolyLine(String id, String name, GeoPoint point, final int pointIndex) {
        Paint pointStyle = new Paint();
        pointStyle.setStyle(Paint.Style.FILL);
        pointStyle.setColor(mPointColor);
        pointStyle.setTextAlign(Paint.Align.CENTER);
        pointStyle.setTextSize(50);

        Paint textStyle = new Paint();
        textStyle.setStyle(Paint.Style.FILL);
        textStyle.setColor(Color.BLACK);
        textStyle.setTextAlign(Paint.Align.CENTER);
        textStyle.setTextSize(50);


        SimpleFastPointOverlayOptions opt = SimpleFastPointOverlayOptions.getDefaultStyle()
                .setAlgorithm(SimpleFastPointOverlayOptions.RenderingAlgorithm.MAXIMUM_OPTIMIZATION)
                .setRadius(mPointSize).setIsClickable(true).setCellSize(15)
                .setPointStyle(pointStyle)
                .setTextStyle(textStyle);

        // The line is built from the id, the current line color and width and the point overlays
        // collected so far, not from the point argument.
        return mRalsaVioPlot.addPolyline(mFolderOverlay, id, mLineColor,
                mLineWidth, mPolyPointLists, new GeoPoint[0]);

    }

    /**
     * Skips the selected index so that point keeps its selection color; for example, with three
     * points and index 1 selected, only points 0 and 2 change. Points added later also take the
     * new color, because __addPoint reads mPointColor.
     */
    public void setPointColor(int color) {
        this.mPointColor = color;
        for (int i = 0; i < mPolyPointLists.size(); i++) {
            if (i != mCurrSelectIndex) {
                mPolyPointLists.get(i).setPointColor(mPointColor);
            }
        }
        mRalsaVioView.invalidate();
    }

    public int getPointColor() {
        return mPointColor;
    }

    /**
     * Follows the same rule as setPointColor: the selected point keeps mSelPointSize. The stored
     * size also becomes the radius of points added later.
     */
    public void setPointSize(int size) {
        this.mPointSize = size;
        for (int i = 0; i < mPolyPointLists.size(); i++) {
            if (i != mCurrSelectIndex) {
                mPolyPointLists.get(i).setPointSize(mPointSize);
            }
        }
        mRalsaVioView.invalidate();
    }

    public int getPointSize() {
        return mPointSize;
    }

    /**
     * Toggles every point overlay and leaves the track line and marker as they are.
     */
    public void isPointsShown(boolean isShown) {
        for (FXPolyPoint fxPolyPoint : mPolyPointLists) {
            fxPolyPoint.setEnabled(isShown);
        }
        mRalsaVioView.invalidate();
    }

    /**
     * Enables only the point at pointIndex. An index outside 0 to size-1 hides all points.
     */
    public void showPoint(int pointIndex) {
        for (int i = 0; i < mPolyPointLists.size(); i++) {
            mPolyPointLists.get(i).setEnabled(i == pointIndex);
        }
        mRalsaVioView.invalidate();
    }

    /**
     * Limits both the visible point overlays and the track line to pointNumber points, counted
     * from the first point, or from the last when isFromStart is false. Nothing happens before the
     * first add has created mPolyLine.
     */
    public void showPoints(boolean isFromStart, int pointNumber, boolean isArrow) {
        if (mPolyLine != null) {
            List<GeoPoint> pointList = new ArrayList<GeoPoint>();
            if (isFromStart) {
                int curr_point_index = 0;
                for (int i = 0; i < mPolyPointLists.size(); i++) {
                    if (curr_point_index < pointNumber) {
                        // Relies on mAllPoints and mPolyPointLists sharing indices, as addPoint
                        // keeps them.
                        pointList.add(mAllPoints.get(i));
                        mPolyPointLists.get(i).setEnabled(true);
                    } else {
                        mPolyPointLists.get(i).setEnabled(false);
                    }
                    curr_point_index++;
                }
            } else {
                int curr_point_index = 0;
                // Walks backward, so the line runs from the newest point. With five points and
                // pointNumber 2, it joins index 4 to index 3 and hides 0 to 2. A pointNumber of 0
                // or less hides all points and empties the line.
                for (int i = mPolyPointLists.size() - 1; i >= 0; i--) {
                    if (curr_point_index < pointNumber) {
                        pointList.add(mAllPoints.get(i));
                        mPolyPointLists.get(i).setEnabled(true);
                    } else {
                        mPolyPointLists.get(i).setEnabled(false);
                    }
                    curr_point_index++;
                }
            }
            // This setPoints call is not wrapped as it is in addPoint, so its exceptions reach the
            // caller. A later addPoint restores the full line, because it resends mAllPoints.
            mPolyLine.setPoints(pointList);

            mRalsaVioView.invalidate();
        }
    }

    public void setLineWidth(int width) {
        this.mLineWidth = width;
        // Before the line exists, only the field changes, and the first add then uses it.
        if (mPolyLine != null) {
            mPolyLine.setWidth(this.mLineWidth);
        }
        mRalsaVioView.invalidate();
    }

    public int getLineWidth() {
        return mLineWidth;
    }

    public void setLineColor(int color) {
        this.mLineColor = color;
        if (mPolyLine != null) {
            mPolyLine.setColor(this.mLineColor);
        }
        mRalsaVioView.invalidate();
    }

    public int getLineColor() {
        return mLineColor;
    }

    /**
     * Hides or shows the line without changing its points.
     */
    public void isLineShown(boolean isShown) {
        if (mPolyLine != null) {
            mPolyLine.setEnabled(isShown);
        }
        mRalsaVioView.invalidate();
    }

    public void isMarkerShown(boolean isShown) {
        if (mPolyMarker != null) {
            mPolyMarker.setEnabled(isShown);
        }
        mRalsaVioView.invalidate();
    }

    /**
     * The index follows the order in which addPoint added points. An out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public FXPolyPoint getPolyPointByIndex(int index) {
        return mPolyPointLists.get(index);
    }

    public void setShowPointsNum(int num) {
        int _size = mPolyPointLists.size();
    }

    /**
     * Returns the list held by this track, so changes made by the caller reach the line on its
     * next setPoints.
     */
    public List<GeoPoint> getAllPoints() {
        return mAllPoints;
    }

    public FXPolyline getPloyLine() {
        return mPolyLine;
    }

    public FXPolyMarker getPolyMarker() {
        return mPolyMarker;
    }

    public FolderOverlay getFolderOverlay() {
        return mFolderOverlay;
    }

    /**
     * Only stores the color. It is applied by __refreshPoints on the next point tap, or by the
     * listener installed in isSelected.
     */
    public void setSelectPointColor(int color) {
        this.mSelPointColor = color;
    }

    public int getSelectPointColor() {
        return mSelPointColor;
    }

    public void setSelectPointSize(int size) {
        this.mSelPointSize = size;
    }

    public int getSelectPointSize() {
        return mSelPointSize;
    }

    /**
     * Stores color in mSelPolyLineColor only; the line is not recolored.
     */
    public void getSelectLineColor(int color) {
        this.mSelPolyLineColor = color;
    }

    /**
     * Nothing changes on screen now, and nothing happens before the line exists. A click listener
     * is put on the track line, and each tap on it sets the given color and records it in
     * mSelPolyLineColor.
     */
    public void setSelectLineColor(final int color) {
        if (mPolyLine != null) {
            mPolyLine.setOnClickListener(new Polyline.OnClickListener() {
                @Override
                public boolean onClick(Polyline polyline, MapView mapView, GeoPoint eventPos) {
                    polyline.setColor(color);

                    mSelPolyLineColor = color;

                    return true;
                }
            });
        }
    }

    /**
     * Uses the same pattern as setSelectLineColor, but for width. Each tap sets the width on the
     * line and records it in mSelPolyLineWidth.
     */
    public void setSelectLineWidth(final int width) {
        if (mPolyLine != null) {
            mPolyLine.setOnClickListener(new Polyline.OnClickListener() {
                @Override
                public boolean onClick(Polyline polyline, MapView mapView, GeoPoint eventPos) {
                    polyline.setWidth(width);

                    mSelPolyLineWidth = width;

                    return true;
                }
            });
        }
    }

    public int getSelectLineWidth() {
        return mSelPolyLineWidth;
    }

    /**
     * With isRestore false, the selection color becomes the parsed color and the size becomes 0,
     * and later selections use these until the setters are called again. With true, nothing
     * changes.
     */
    public void clearSelectPointState(boolean isRestore) {
        if (!isRestore) {
            // 清除之前选中的点状态，不用进行恢复处理。
            mSelPointColor = Color.parseColor("#00000000");
            mSelPointSize = 0;
        }
    }

    /**
     * With true, only the currently selected point gets a new click listener that reapplies the
     * selection color and size; at -1, no point matches. With false, every point, including the
     * selected one, returns to the normal color and size, while mCurrSelectIndex stays as it was.
     */
    public void isSelected(boolean isSelected) {
        if (isSelected) {
            for (int i = 0; i < mPolyPointLists.size(); i++) {
                if (i == mCurrSelectIndex) {
                    // point is the index inside this one-point overlay, so the track's index is kept.
                    final int index = i;
                    mPolyPointLists.get(i).setOnClickListener(new SimpleFastPointOverlay.OnClickListener() {
                        @Override
                        public void onClick(SimpleFastPointOverlay.PointAdapter points, Integer point) {
                            mCurrSelectIndex = index;
                            // Unlike the listener from __addPoint, this one restyles only this
                            // point and neither refreshes the others nor invalidates the view.
                            mPolyPointLists.get(index).setPointColor(mSelPointColor);
                            mPolyPointLists.get(index).setPointSize(mSelPointSize);
                        }
                    });
                }
            }

        } else {
            for (int i = 0; i < mPolyPointLists.size(); i++) {
                mPolyPointLists.get(i).setPointColor(mPointColor);
                mPolyPointLists.get(i).setPointSize(mPointSize);
            }
        }
    }

    /**
     * Runs after a point tap and restyles every point each time. The selected overlay marks its
     * only point, index 0, as selected and takes the selection color and size. Every other overlay
     * clears its selection with null and returns to the normal color and size.
     */
    private void __refreshPoints() {
        for (int i = 0; i < mPolyPointLists.size(); i++) {
            if (i == mCurrSelectIndex) {
                mPolyPointLists.get(i).setSelectedPoint(0);

                mPolyPointLists.get(i).setPointColor(mSelPointColor);
                mPolyPointLists.get(i).setPointSize(mSelPointSize);
            } else {
                mPolyPointLists.get(i).setSelectedPoint(null);

                mPolyPointLists.get(i).setPointColor(mPointColor);
                mPolyPointLists.get(i).setPointSize(mPointSize);
            }
        }

        mRalsaVioView.invalidate();
    }
}
