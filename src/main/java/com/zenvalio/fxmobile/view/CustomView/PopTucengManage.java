/*
 * Popup listing the plotted mark folders from a caller's list in a SlideRecyclerView, with close
 * and clear-all buttons. The constructor wires the buttons, a scroll listener that hands touch
 * control between the list and its parent, and the adapter. Clearing asks for confirmation in a
 * dialog, then removes the activity's mark layers and empties the list in place. Closing shows the
 * mark popup again when the activity has marking open, then leaves drawing mode.
 */
package com.zenvalio.fxmobile.view.CustomView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvalio.fxmobile.R;
import com.zenvalio.fxmobile.adapter.TucengManageAdapter;
import com.zenvalio.fxmobile.view.activity.MainActivity;

import java.util.List;

import org.osmdroid.views.overlay.FolderOverlay;

public class PopTucengManage extends PopupWindow implements View.OnClickListener {
    private  Context context;
    private final MainActivity mainActivity;
    /**
     * Held by reference: clearAllMark empties this same list object, so the caller's list is
     * emptied too.
     */
    private List<FolderOverlay> markList;
    private final SlideRecyclerView rcvMark;
    private String TAG="zfy..";

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public PopTucengManage(Context context,List<FolderOverlay> markList){
        this.context=context;
        mainActivity=(MainActivity)this.context ;

        this.markList=markList;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_tuceng_manage, null);
        RelativeLayout rlCmsManage=contentView.findViewById(R.id.rl_tc_manage);

        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
        contentView.findViewById(R.id.iv_clear).setOnClickListener(this);

        rcvMark =contentView.findViewById(R.id.rcv_mark);

        // While the list scrolls, its parent is told not to intercept touches; once the list can
        // no longer scroll up, the parent may intercept again and take over the gesture.
        rcvMark.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                rcvMark.getParent().requestDisallowInterceptTouchEvent(true);

                Log.i(TAG,"--------------------------------------");
                //Returning true if scrollbar is either explicitly or implicitly enabled and the associated View's content can be scrolled in the specified direction, false otherwise.
                boolean canScrollVertically = rcvMark.canScrollVertically(1);
                if(canScrollVertically){
                    Log.i(TAG,"direction 1: true");
                }else{
                    Log.i(TAG,"direction 1: false");
                }

                boolean canScrollVertically1 = rcvMark.canScrollVertically(-1);
                if(canScrollVertically1){
                    Log.i(TAG,"direction -1: true");
                }else{

                    rcvMark.getParent().requestDisallowInterceptTouchEvent(false);

                    Log.i(TAG,"direction -1: false");
                }
            }
        });

        setContentView(contentView);
        //设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        TucengManageAdapter adapter = new TucengManageAdapter(this.context, this.markList,rcvMark);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this.context, RecyclerView.VERTICAL,false);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);

        // Keeps the parent from taking the first gestures before any scroll has happened.
        rcvMark.getParent().requestDisallowInterceptTouchEvent(true);
        rcvMark.setLayoutManager(mLinearLayoutManager);
        rcvMark.setHasFixedSize(true);
        // Nested scrolling is off, so the list does not pass its scrolling to a nested scrolling
        // parent.
        rcvMark.setNestedScrollingEnabled(false);

        rcvMark.setAdapter(adapter);
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                closePopTucengManage();
                break;
            case R.id.iv_clear:
                CommonDialog commonDialog = new CommonDialog(context);

                commonDialog.setTitle("是否确认清空所有标绘？");
                commonDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        mainActivity.PAINT_TYPE = -1;
                        mainActivity.popMark.selectedPosition=-1;
                        mainActivity.clearAllMarkLayers();
                        mainActivity.refreshMarkView();
                        clearAllMark();
                        commonDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        commonDialog.dismiss();
                    }
                });
                commonDialog.show();

                break;

        }
    }
    /**
     * A new adapter is set over the emptied list so the view shows no rows.
     */
    public void clearAllMark(){

        markList.clear();
        rcvMark.setAdapter(new TucengManageAdapter(context, markList,rcvMark));
    }

    public void closePopTucengManage(){
        // When marking is still open, the mark popup is shown again at the bottom of layout_main,
        // so closing this list returns to it.
        if(mainActivity.isMarkOpen) {
            mainActivity.popMark.showAtLocation((View) mainActivity.findViewById(R.id.layout_main), Gravity.BOTTOM, 0, 0);
        }
        dismiss();
        mainActivity.PAINT_TYPE = -1;
        mainActivity.refreshMarkView();
        mainActivity.isTucengManageOpen=false;
    }
}
