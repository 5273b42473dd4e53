/*
 * A NestedScrollView that takes over a touch stream once the finger has moved vertically farther
 * than the system touch slop, so vertical drags scroll it instead of reaching its children.
 */
package com.zenvalio.fxmobile.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class RecyclerScrollView extends NestedScrollView {
    public RecyclerScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSlop(context);
    }

    /**
     * Raw screen Y of the last ACTION_DOWN; slop is set in every constructor.
     */
    private int downY ;
    private int slop ;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                downY = (int)ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 24 px, a press at 500 followed by a move to 530 gives 30
                // > 24, so the rest of the gesture is intercepted; horizontal movement is never
                // compared.
                int moveDistance = Math.abs((int)ev.getRawY() - downY);
                if (moveDistance > slop){
                    return true;
                }
                break;
            default:
        }

        return super.onInterceptTouchEvent(ev);
    }

    private void setSlop(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        slop = configuration.getScaledTouchSlop();
    }
}
