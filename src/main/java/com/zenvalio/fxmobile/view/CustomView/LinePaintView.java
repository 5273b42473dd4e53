/*
 * Draws finger strokes over another view and reports every touch to an optional listener.
 * onTouchEvent records each point in pts, calls the listener's down, move or up method, runs
 * touch_start, touch_move or touch_up, and then invalidates. Unless the mode is PolyPoint1, those
 * helpers grow mPath with smoothed curves, and onDraw strokes that path in white. On lift the path
 * is drawn onto the offscreen mBitmap and cleared. In PolyPoint1 mode, which is the default, only
 * the listener calls and point recording happen.
 */
package com.zenvalio.fxmobile.view.CustomView;

import RalsaVio.xml.RalsaVioView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘制线面
 */

public class LinePaintView extends View{

    /**
     * A move must be at least this many pixels on either axis before it extends the path, so
     * smaller jitter is dropped.
     */
    private static final float TOUCH_TOLERANCE = 4;
    private float mX, mY;
    private Paint mPaint;
    private Path mPath;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private List<Point> pts = new ArrayList<Point>();
    private Mode drawingMode1 = Mode.PolyPoint1;
    private linePaintTouchListener mListener;

    public static enum Mode{
        PolyPoint1,
        Polyline1,
        Polygon1
    }

    public LinePaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPath = new Path();
        Paint mBitmapPaint = new Paint(Paint.DITHER_FLAG);
    }
    public void setMode1(Mode mode) {
        drawingMode1 = mode;
    }

    /**
     * Asks the input method service to show the soft keyboard for v, and flags 0 makes no special
     * request.
     */
    public void open(Context context, View v){
        InputMethodManager m = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(v, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Backs mCanvas with a bitmap the size of the view, rebuilt on each size change, and
        // createBitmap needs w and h above zero.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mCanvas = new Canvas(mBitmap);
        mPaint = new Paint() ;
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(4);

        EmbossMaskFilter  mEmboss = new EmbossMaskFilter(new float[]{1,1,1},
                0.4f, 6, 3.5f);//浮雕效果的类


        BlurMaskFilter mBlur = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);//模糊效果的类

        // Strokes the in-progress path with the white, 4-pixel, round-capped paint set up above.
        canvas.drawPath(mPath, mPaint);
    }
    public void init(RalsaVioView mapView,linePaintTouchListener linePaintTouchListener) {
        mListener =  linePaintTouchListener;
    }
    private void touch_start(float x, float y) {
        if (drawingMode1 != Mode.PolyPoint1) {
            mPath.reset();
            mPath.moveTo(x, y);
            mX = x;
            mY = y;

        }
    }
    private void touch_move(float x, float y) {
        if (drawingMode1 != Mode.PolyPoint1) {
            float dx = Math.abs(x - mX);
            float dy = Math.abs(y - mY);
            // For example, with last point (10,10) and new point (13,16), dx is 3 but dy is 6, so
            // a quadratic segment is added with control (10,10) ending at the midpoint (11.5,13),
            // and (13,16) becomes the last point.
            if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
                mX = x;
                mY = y;
            }
        }
    }
    private void touch_up() {
        if (drawingMode1 != Mode.PolyPoint1) {
            // Closes the stroke with a straight segment to the last accepted point, because the
            // curves only reach midpoints.
            mPath.lineTo(mX, mY);
            mCanvas.drawPath(mPath, mPaint); // commit the path to our offscreen
            mPath.reset();   // if not reset, the path line would stay
            pts.clear();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // 将绘制的点添加到坐标集合中
        pts.add(new Point((int) x, (int) y));

        switch (event.getAction()) {
            // The listener is notified before the path changes, and it gets the raw view
            // coordinates.
            case MotionEvent.ACTION_DOWN:
                if (mListener != null) {
                    mListener.actionDown(x, y);
                }
                touch_start(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mListener != null) {
                    mListener.actionMove(x, y);
                }
                touch_move(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    mListener.actionUp(x, y);
                }
                touch_up();
                invalidate();
                break;
        }
        // Returning true keeps the view receiving the MOVE and UP events of the gesture after
        // ACTION_DOWN.
        return true;
    }

    public interface linePaintTouchListener {
        void actionDown(float x, float y);

        void actionMove(float x, float y);

        void actionUp(float x, float y);
    }
}
