/*
 * A touch view with red, 5-pixel stroke settings that records touch points and notifies a listener
 * when a press starts. onTouchEvent adds each event's position to pts and, on ACTION_DOWN, logs
 * and calls the listener. It returns false, so the rest of each gesture goes to views beneath it.
 * onDraw strokes mPath, and setMode changes the mode that the path helpers read.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

public class PaintView extends View {

    private static final float TOUCH_TOLERANCE = 4;
    private float mX, mY;
    private Paint mPaint;
    private Path mPath;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private PaintTouchListener mListener;
    private List<Point> pts = new ArrayList<Point>();

    public static enum Mode {
        PolyPoint,
        Polyline,
        Polygon
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPath = new Path();
        Paint mBitmapPaint = new Paint(Paint.DITHER_FLAG);
    }

    /**
     * Defaults to PolyPoint, in which the touch helpers leave mPath unchanged.
     */
    private Mode drawingMode = Mode.PolyPoint;

    public void setMode(Mode mode) {
        drawingMode = mode;
    }

    public void open(Context context, View v) {
        // Shows the soft keyboard for v through the input method service.
        InputMethodManager m = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(v, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recreates the offscreen bitmap and canvas at the new view size, and both dimensions must
        // be positive.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mCanvas = new Canvas(mBitmap);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(0xFFFF0000);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(5);

        EmbossMaskFilter mEmboss = new EmbossMaskFilter(new float[]{1, 1, 1},
                0.4f, 6, 3.5f);//浮雕效果的类


        BlurMaskFilter mBlur = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);//模糊效果的类

        // Draws mPath onto the view's canvas with the red paint configured above.
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Stores the listener used by onTouchEvent, and passing null turns notifications off because
     * each call is guarded.
     */
    public void init(RalsaVioView mapView, PaintTouchListener paintTouchListener) {
        mListener = paintTouchListener;
    }

    private void touch_start(float x, float y) {
        if (drawingMode != Mode.PolyPoint) {
            mPath.reset();
            mPath.moveTo(x, y);
            mX = x;
            mY = y;

        }
    }

    private void touch_move(float x, float y) {
        if (drawingMode != Mode.PolyPoint) {
            float dx = Math.abs(x - mX);
            float dy = Math.abs(y - mY);
            if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
            }
        }
    }

    private void touch_up() {
        if (drawingMode != Mode.PolyPoint) {
            mPath.lineTo(mX, mY);
            mCanvas.drawPath(mPath, mPaint);
            mPath.reset();
            pts.clear();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Every event position is appended, truncated to whole pixels, before the action is
        // checked.
        pts.add(new Point((int) x, (int) y));

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Log.e("zfy...", "onTouchEvent: MotionEvent.ACTION_DOWN");

                if (mListener != null) {
                    mListener.actionUp(x, y);
                }
                break;
            }
        }
        // Returning false declines the gesture, so after ACTION_DOWN this view gets no MOVE or UP
        // events, and only the down case can occur here.
        return false;
    }

    public interface PaintTouchListener {
        void actionDown(float x, float y);

        void actionMove(float x, float y);

        void actionUp(float x, float y);
    }
}
