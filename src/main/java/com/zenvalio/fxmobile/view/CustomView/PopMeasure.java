/*
 * Shows a bottom popup of measuring tools in one of two layouts, an unfolded grid of labelled
 * items and a folded grid of icons, and turns a tap into a paint type on the activity. Only one
 * layout is the content at a time, and selectedPosition is kept across both. To swap layouts, the
 * popup is dismissed, setContentView is called, and the activity shows the popup again. Every tool
 * choice, clear and close goes through MainActivity methods and fields such as PAINT_TYPE,
 * cancelLastMark and refreshMarkView.
 */
package com.zenvalio.fxmobile.view.CustomView;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zenvalio.fxmobile.R;
import com.zenvalio.fxmobile.adapter.FoldGridAdapter;
import com.zenvalio.fxmobile.adapter.UnfoldGridAdapter;
import com.zenvalio.fxmobile.bean.ItemInfo;
import com.zenvalio.fxmobile.view.activity.MainActivity;

import java.util.List;

public class PopMeasure extends PopupWindow implements View.OnClickListener {
    private final MainActivity mainActivity;
    /**
     * Unfolded and folded grids; each sits in its own inflated layout, and only one of them is the
     * popup's content at a time.
     */
    private GridView unfoldGv, foldGv;//平铺状态、折叠状态
    public UnfoldGridAdapter unfoldGridAdapter;
    public FoldGridAdapter foldGridAdapter;
    private String TAG="zfy..";
    /**
     * These record which layout was last made the content; only the two show methods set them.
     */
    private boolean isShowFold;
    private boolean isShowUnFold;
    /**
     * Index of the highlighted tool, or -1 for none; both grids share it, so switching layouts
     * keeps the same highlight.
     */
    public int selectedPosition=-1;

    /**
     * Grid positions of the tools: position 0 clears, and positions 1 to 4 set paint types 6 to 9
     * on the activity.
     */
    private final int TYPE_QK=0;
    private final int TYPE_JL=1;
    private final int TYPE_MJ=2;
    private final int TYPE_FWJ=3;
    private final int TYPE_WZ=4;
    public PopMeasure(Context mContext, List<ItemInfo> unfoldInfos,List<Integer> pics) {
        mainActivity=(MainActivity) mContext;
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        View unoldView = LayoutInflater.from(mContext).inflate(R.layout.pop_measure, null);
        View foldView = LayoutInflater.from(mContext).inflate(R.layout.pop__fold_measure, null);

        RelativeLayout rlUnFold=unoldView.findViewById(R.id.rl_unfoldmeasure);
        RelativeLayout rlFold= foldView.findViewById(R.id.rl_foldmeasure);
        unfoldGv = unoldView.findViewById(R.id.gv_measure);
        foldGv =foldView.findViewById(R.id.gv_measure_fold);

        // Both adapters must exist before showUnfoldGridview runs below, and the reset methods set
        // both grids' adapters whichever layout is showing.
        unfoldGridAdapter=new UnfoldGridAdapter(mContext,unfoldInfos,false);
        foldGridAdapter=new FoldGridAdapter(mContext,pics,false);

        // The popup starts in the unfolded layout.
        showUnfoldGridview(mContext,unfoldInfos,unoldView);

        //Fold  ===========================

        foldView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        float startY=event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float endY=event.getY();
                        float startY1=0;
                        Log.e(TAG, "startY11: " + startY1);
                        Log.e(TAG, "endY11: " + endY);
                        // Example: a release at y = 35 gives 35 > 20, so the unfolded layout is
                        // restored and the activity shows it; a release at y = 10 does nothing.
                        // Returning true consumes every event on this view.
                        if(Math.abs(endY-startY1)>20) {
                            dismiss();
                            showUnfoldGridview(mContext,unfoldInfos,unoldView);
                            mainActivity.showPopMeasure();
                        }
                        break;
                }

                return true;
            }
        });

        unoldView.findViewById(R.id.iv_close).setOnClickListener(this);
    }
    /**
     * Dismisses first, so the content view is never swapped while showing, then sizes the grid to
     * one fixed-width column per item so all items sit in a single horizontal row.
     */
    private void showUnfoldGridview(Context mContext, List<ItemInfo> infos,View unoldView){
        dismiss();
        isShowFold=false;
        isShowUnFold = true;

        setContentView(unoldView);
        int length = infos.size();
        DisplayMetrics dm = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;// 屏幕密度（像素比例：0.75/1.0/1.5/2.0(dpi 120/160/240/320)

        // Example: 5 items at density 2.0 give a 640 px wide grid with 120 px columns and 5 px
        // gaps, 620 px in use, so nothing wraps or stretches.
        int allWidth = (int)(64 * length * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                allWidth,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        unfoldGv.setLayoutParams(params);
        unfoldGv.setColumnWidth((int)(60 * density));// item的宽度
        unfoldGv.setHorizontalSpacing(5);// item之间的间隔
        unfoldGv.setStretchMode(GridView.NO_STRETCH);
        unfoldGv.setNumColumns(length);

        // Restores the current highlight, which may have been set while the folded layout was
        // showing.
        unfoldGridAdapter.setSeletedPosition(selectedPosition);
        unfoldGv.setAdapter(unfoldGridAdapter);

        unfoldGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  // Any unfinished mark and its collected points are dropped on every tap, before
                  // the new tool is chosen.
                  mainActivity.cancelLastMark();
                  mainActivity.geoPointLists.clear();

                // Tapping the highlighted tool again turns it off: no selection and no paint type.
                if (position==selectedPosition) {
                    selectedPosition=-1;
                    mainActivity.PAINT_TYPE = -1;
                    mainActivity.cancelLastMark();
                } else {
                    selectedPosition = position;
                    switch (position) {
                        // The clear item is not a drawing mode: paint type goes to -1, the
                        // selection held by the activity's popMeasure is reset, and the measure
                        // layers are removed before the map is redrawn.
                        case TYPE_QK:
                            mainActivity.PAINT_TYPE = -1;
                            mainActivity.popMeasure.selectedPosition=-1;
                            mainActivity.clearAllMeasureLayers();
                            mainActivity.refreshMarkView();
                            mainActivity.mapView.invalidate();
                            break;
                        case TYPE_JL:
                            mainActivity.PAINT_TYPE = 6;
                            break;
                        case TYPE_MJ:
                            mainActivity.PAINT_TYPE = 7;
                            break;
                        case TYPE_FWJ:
                            mainActivity.PAINT_TYPE = 8;
                            break;
                        case TYPE_WZ:
                            mainActivity.PAINT_TYPE = 9;
                            break;
                    }
                }

                // Setting the adapter again makes the grid rebuild its item views, which is how
                // the new highlight is drawn.
                unfoldGridAdapter.setSeletedPosition(selectedPosition);
                unfoldGv.setAdapter(unfoldGridAdapter);

                mainActivity.refreshMarkView();
            }
        });
    }

    /**
     * Swaps to the folded icon layout with the same sizing as the unfolded one, hides the
     * activity's tool view, and has the activity show the popup again.
     */
    private void showFoldGridview(View foldView,List<Integer> pics,Context mContext) {
        dismiss();
        isShowFold = true;
        isShowUnFold = false;
        mainActivity.resetGongjuView();
        setContentView(foldView);
        int length = pics.size();
        DisplayMetrics dm = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;// 屏幕密度（像素比例：0.75/1.0/1.5/2.0(dpi 120/160/240/320)
        int allWidth = (int)(64 * length * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                allWidth,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        foldGv.setLayoutParams(params);
        foldGv.setColumnWidth((int)(60 * density));// item的宽度
        foldGv.setHorizontalSpacing(5);// item之间的间隔
        foldGv.setStretchMode(GridView.NO_STRETCH);
        foldGv.setNumColumns(length);

        foldGridAdapter.setSeletedPosition(selectedPosition);
        foldGv.setAdapter(foldGridAdapter);
        foldGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Log.e(TAG, "position: "+position );
                Log.e(TAG, "selectedPosition: "+selectedPosition );
                // Unlike the unfolded grid, this one cancels the last mark only while its drawing
                // is unfinished, and it leaves the point list alone.
                if(!mainActivity.finishLastDraw) {
                    mainActivity.cancelLastMark();
                }
                if (position==selectedPosition) {
                    selectedPosition=-1;
                    mainActivity.PAINT_TYPE = -1;
                    mainActivity.cancelLastMark();
                } else {
                    selectedPosition = position;
                    view.setSelected(true);
                    switch (position) {
                        case TYPE_QK:
                            // Goes through clearMeasure, which also cancels the last mark, leaves
                            // drawing mode and refreshes.
                            clearMeasure();
                            break;
                        case TYPE_JL:
                            mainActivity.PAINT_TYPE = 6;
                            break;
                        case TYPE_MJ:
                            mainActivity.PAINT_TYPE = 7;

                            break;
                        case TYPE_FWJ:
                            mainActivity.PAINT_TYPE = 8;
                            break;
                        case TYPE_WZ:
                            mainActivity.PAINT_TYPE = 9;
                            break;
                    }
                }
                foldGridAdapter.setSeletedPosition(selectedPosition);
                foldGv.setAdapter(foldGridAdapter);

                mainActivity.refreshMarkView();
            }
        });

        // The popup was dismissed above to change its content, so the activity has to show it
        // again.
        mainActivity.hideGongjuView();
        mainActivity.showPopMeasure();
    }

    /**
     * Cancels the current mark and leaves drawing mode as cancelMeasure does, and also removes
     * every measure layer.
     */
    public void clearMeasure(){
        mainActivity.cancelLastMark();
        mainActivity.PAINT_TYPE=-1;
        mainActivity.refreshMarkView();
        mainActivity.clearAllMeasureLayers();
    }

    /**
     * Leaves drawing mode but keeps the measure layers already drawn.
     */
    public void cancelMeasure(){
        mainActivity.cancelLastMark();
        mainActivity.PAINT_TYPE=-1;
        mainActivity.refreshMarkView();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                resetMeasureGrid();
                break;
            default:
                break;
        }
    }

    /**
     * Close-button path: hides the popup, marks measuring closed on the activity, hides llQb and
     * clears the selection in both grids, so the next opening starts with nothing highlighted.
     */
    public void resetMeasureGrid(){
        dismiss();
        mainActivity.isMeasureOpen=false;

        mainActivity.cancelLastMark();

        mainActivity.refreshMarkView();
        mainActivity.resetGongjuView();
        mainActivity.llQb.setVisibility(View.GONE);

        selectedPosition=-1;

        unfoldGridAdapter.setSeletedPosition(-1);
        unfoldGv.setAdapter(unfoldGridAdapter);


        foldGridAdapter.setSeletedPosition(-1);
        foldGv.setAdapter(foldGridAdapter);

        mainActivity.PAINT_TYPE=-1;
    }

    /**
     * Clears the highlights only; the popup stays as it is and the paint type is left unchanged.
     */
    public void resetMeasureView(){
        selectedPosition=-1;

        unfoldGridAdapter.setSeletedPosition(-1);
        unfoldGv.setAdapter(unfoldGridAdapter);


        foldGridAdapter.setSeletedPosition(-1);
        foldGv.setAdapter(foldGridAdapter);
    }
}
