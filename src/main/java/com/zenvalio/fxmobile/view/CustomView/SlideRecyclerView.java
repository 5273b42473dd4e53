package com.zenvalio.fxmobile.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvalio.fxmobile.R;

/**
 * RecyclerView whose rows slide left to show their delete item (tv_delete), which sits just past
 * the row's visible width. A horizontal drag slides the touched row; openMenu and closeMenu act on
 * the row that was touched last.
 */
public class SlideRecyclerView extends RecyclerView {

    private View touchedView;
    private int downX;
    private int downY;
    private int downScrollX;
    private final int slop;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    touchedView = findChildViewUnder(e.getX(), e.getY());
                    downX = (int) e.getX();
                    downY = (int) e.getY();
                    downScrollX = touchedView == null ? 0 : touchedView.getScrollX();
                    return false;
                }
                // A mostly horizontal drag past the slop takes the gesture from the row's buttons.
                int dx = Math.abs((int) e.getX() - downX);
                return e.getActionMasked() == MotionEvent.ACTION_MOVE && touchedView != null
                        && dx > slop && dx > Math.abs((int) e.getY() - downY);
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                int scrollX = downScrollX + downX - (int) e.getX();
                touchedView.scrollTo(Math.max(0, Math.min(scrollX, menuWidth())), 0);
                // On release the row snaps open or shut, whichever is nearer.
                if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    if (touchedView.getScrollX() * 2 > menuWidth()) {
                        openMenu();
                    } else {
                        closeMenu();
                    }
                }
            }
        });
    }

    private int menuWidth() {
        return touchedView.findViewById(R.id.tv_delete).getWidth();
    }

    public void openMenu() {
        if (touchedView != null) {
            touchedView.scrollTo(menuWidth(), 0);
        }
    }

    public void closeMenu() {
        if (touchedView != null) {
            touchedView.scrollTo(0, 0);
        }
    }
}
