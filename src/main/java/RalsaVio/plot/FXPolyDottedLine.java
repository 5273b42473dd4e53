/*
 * A polyline whose outline paint draws dashes, set once when it is constructed.
 */
package RalsaVio.plot;

import android.graphics.DashPathEffect;

/**
 * 虚线。
 *
 */

public class FXPolyDottedLine extends FXPolyline {

    public FXPolyDottedLine(){
        super();
        // 线段与间隔各 10 像素；setColor/setWidth 只改颜色和宽度，虚线样式保留。
        getOutlinePaint().setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
    }
}
