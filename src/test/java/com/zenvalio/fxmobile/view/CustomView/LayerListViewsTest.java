package com.zenvalio.fxmobile.view.CustomView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvalio.fxmobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayerListViewsTest {

    @Test
    public void deleteItemSlidesIntoViewOnTheLastTouchedRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View pop = LayoutInflater.from(activity).inflate(R.layout.pop_tuceng_manage, null);
        SlideRecyclerView list = pop.findViewById(R.id.rcv_mark);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tc_lb, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        activity.setContentView(pop);
        shadowOf(Looper.getMainLooper()).idle();
        View row0 = list.getChildAt(0);
        View row1 = list.getChildAt(1);
        View delete = row1.findViewById(R.id.tv_delete);

        touch(list, MotionEvent.ACTION_DOWN, row1, 10);
        touch(list, MotionEvent.ACTION_UP, row1, 10);
        list.openMenu();
        assertEquals(delete.getWidth(), row1.getScrollX());
        assertEquals(row1.getWidth(), delete.getRight() - row1.getScrollX());
        assertEquals(0, row0.getScrollX());
        list.closeMenu();
        assertEquals(0, row1.getScrollX());

        // Dragging left, row 0 follows the finger but slides no further than the delete item's width.
        touch(list, MotionEvent.ACTION_DOWN, row0, 300);
        touch(list, MotionEvent.ACTION_MOVE, row0, 200);
        touch(list, MotionEvent.ACTION_MOVE, row0, 270);
        assertEquals(30, row0.getScrollX());
        touch(list, MotionEvent.ACTION_MOVE, row0, 10);
        assertEquals(delete.getWidth(), row0.getScrollX());
        touch(list, MotionEvent.ACTION_UP, row0, 10);
        assertEquals(delete.getWidth(), row0.getScrollX());
    }

    private static void touch(View list, int action, View row, float x) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, row.getTop() + row.getHeight() / 2f, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dialogButtonsCallTheirOwnListenerMethod() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder calls = new StringBuilder();
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle("是否确认删除？");
        dialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                calls.append("positive ");
            }

            @Override
            public void onNegtiveClick() {
                calls.append("negative ");
            }
        });
        dialog.show();
        assertEquals("是否确认删除？", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.btn_positive).performClick();
        dialog.findViewById(R.id.btn_negative).performClick();
        assertEquals("positive negative ", calls.toString());
    }
}
