/*
 * Shows a full-width, content-high pop-up bar of drawing tools above the main activity, in an
 * unfolded or a folded layout. Tapping a grid item writes that tool's index into
 * MainActivity.PAINT_TYPE, or -1 when the highlighted item is tapped again, and then asks the
 * activity to refresh. selectedPosition is shared by both grids so the highlight stays the same
 * when the layout changes. A vertical swipe on the folded bar swaps in the unfolded layout. The
 * list buttons open the layer-management pop-up and clear the current tool.
 */
package com.zenvalio.fxmobile.view.CustomView;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import org.osmdroid.views.overlay.FolderOverlay;

/**
 * 标绘工具弹框
 */
public class PopMark extends PopupWindow implements View.OnClickListener {
    /**
     * Tag used by the debug logging in the swipe handler and in the close button's click branch.
     */
    private String TAG = "zfy..";
    private Context context;
    /**
     * Set by showUnfoldGridview, which the constructor calls, so it is non-null by the time
     * resetMarkView can run.
     */
    private GridView unfoldGvMark;
    private GridView foldGvMark;
    private final MainActivity mainActivity;
    /**
     * Grid positions 0 to 5; each branch writes the PAINT_TYPE value equal to its own position.
     */
    private final int POSITION_MARK_ZX = 0;
    private final int POSITION_MARK_SHX = 1;
    private final int POSITION_MARK_DBX = 2;
    private final int POSITION_MARK_SHM = 3;
    private final int POSITION_MARK_YUAN = 4;
    private final int POSITION_MARK_WENBEN = 5;

    /**
     * -1 means no tool is highlighted, and any other value is a grid index. Both adapters read it,
     * so the folded and unfolded grids show the same selection.
     */
    public int selectedPosition = -1;
    /**
     * Replaced by a new instance each time the layer list is opened on API 17 and above.
     */
    public PopTucengManage popTucengManage;
    /**
     * Kept only so PopTucengManage can be rebuilt with the same overlay list.
     */
    private List<FolderOverlay> markList;
    public UnfoldGridAdapter unfoldGridAdapter;
    public FoldGridAdapter foldGridAdapter;

    /**
     * The context must be a MainActivity, or the cast below throws ClassCastException. Both
     * layouts are inflated once here and reused, and the window starts with the unfolded content.
     */
    @SuppressLint("ClickableViewAccessibility")
    public PopMark(final Context context,
                   List<ItemInfo> unfoldDrawableIdList,
                   List<Integer> foldIdList,
                   List<FolderOverlay> markList) {
        this.context = context;
        // Every tool action goes through this reference: paint type, pending points, redraws and
        // showing or hiding sibling views.
        mainActivity = (MainActivity) this.context;
        this.markList = markList;

        // The bar spans the screen width, and its height follows whichever content view is set.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //根布局
        View unfoldView = LayoutInflater.from(context).inflate(R.layout.pop_mark, null);
        View foldView = LayoutInflater.from(this.context).inflate(R.layout.pop_mark1, null);
        LinearLayout llUnfold = unfoldView.findViewById(R.id.ll_unfold);
        LinearLayout llFold = foldView.findViewById(R.id.ll_fold);
        // The folded grid is looked up once here, while the unfolded grid is looked up again on
        // every showUnfoldGridview call.
        foldGvMark = foldView.findViewById(R.id.gv_mark);
        RelativeLayout unfoldTucengRl = unfoldView.findViewById(R.id.rl_liebiao);
        RelativeLayout foldTucengRl = foldView.findViewById(R.id.rl_liebiao_fold);

        popTucengManage = new PopTucengManage(context, markList);
        unfoldGridAdapter = new UnfoldGridAdapter(context, unfoldDrawableIdList, true);
        // Both adapters are created before showUnfoldGridview runs because that method hands
        // unfoldGridAdapter to the grid.
        foldGridAdapter = new FoldGridAdapter(context, foldIdList, true);

        /**
         * 标绘工具
         */
        //展开时
        showUnfoldGridview(context, unfoldDrawableIdList, unfoldView);

        //合并状态下滑动展开
        llFold.setOnTouchListener(new View.OnTouchListener() {
            // Kept on the listener object so the DOWN position is still there when the matching UP
            // arrives.
            float startY = 0;
            float endY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        endY = event.getY();
                        Log.e(TAG, "startY11: " + startY);
                        Log.e(TAG, "endY11: " + endY);
                        // Only vertical travel counts, in pixels, and in either direction. For
                        // example, DOWN at y=50 and UP at y=35 gives |−15|, which does nothing,
                        // while UP at y=80 gives 30, which unfolds.
                        float deltaY = endY - startY;
                        //滑动距离超过阈值时展开
                        if (Math.abs(deltaY) > 20) {
                            // The window is closed first so the unfolded content can be set, and
                            // MainActivity.showPopMark then shows it again.
                            dismiss();
                            showUnfoldGridview(context, unfoldDrawableIdList, unfoldView);
                            mainActivity.showPopMark();
                        }
                        break;
                }
                // Returning true consumes ACTION_DOWN; without that the view would not be sent the
                // later ACTION_UP.
                return true;
            }
        });
        // 关闭PopupWindow
        unfoldView.findViewById(R.id.iv_close).setOnClickListener(this);

        /**
         * 标绘列表
         */
        unfoldTucengRl.setOnClickListener(this);
        // The unfolded and folded list buttons both go to onClick, which handles them the same
        // way.
        foldTucengRl.setOnClickListener(this);
    }

    /**
     * 展开状态
     * @param context
     * @param unfoldDrawableIdList
     * @param unfoldView
     */
    private void showUnfoldGridview(Context context, List<ItemInfo> unfoldDrawableIdList, View unfoldView) {
        // PopupWindow ignores setContentView while it is showing, so the window is closed before
        // the content is swapped.
        dismiss();
        this.setContentView(unfoldView);
        unfoldGvMark = unfoldView.findViewById(R.id.gv_mark);
        int listSize = unfoldDrawableIdList.size();

        //gridview宽度修改
        DisplayMetrics dm = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int itemWidth = 60;
        int hSpacing = 5;
        // The grid is sized to hold every item in one row. For example, 6 items at density 2.0
        // give 6*64*2 = 768 px, with columns of 60*2 = 120 px and a fixed 5 px gap.
        int gridviewWidth = (int) (listSize * 64 * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, ActionBar.LayoutParams.MATCH_PARENT);
        unfoldGvMark.setLayoutParams(params); // 设置GirdView布局参数,横向布局的弊端,多个item时一行显示不全
        unfoldGvMark.setColumnWidth((int) (itemWidth * density)); // 设置列表项宽
        unfoldGvMark.setHorizontalSpacing(hSpacing); // 设置列表项水平间距
        unfoldGvMark.setStretchMode(GridView.NO_STRETCH);
        // One column per item keeps the grid to a single horizontal row.
        unfoldGvMark.setNumColumns(listSize); // 设置列数量=列表集合数

        //设置adpter
        unfoldGridAdapter.setSeletedPosition(selectedPosition);
        // Setting the adapter again rebuilds the item views, so the highlight from
        // setSeletedPosition is drawn.
        unfoldGvMark.setAdapter(unfoldGridAdapter);
        unfoldGvMark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Any drawing in progress is dropped and its points cleared before the new choice
                // is applied, so a half-drawn shape never carries over to another tool.
                mainActivity.cancelLastMark();
                mainActivity.gmSelected = false;
                // 先隐藏弹出编辑界面
                mainActivity.llQb.setVisibility(View.GONE);
                //清空图斑坐标点
                mainActivity.geoPointLists.clear();

                // Tapping the highlighted item again turns the tool off: the selection goes to -1,
                // PAINT_TYPE goes to -1, and no tool is active.
                if (position == selectedPosition) {
                    view.setSelected(false);
                    selectedPosition = -1;
                    mainActivity.PAINT_TYPE = -1;
                    mainActivity.cancelLastMark();
                } else {
                    // A position above 5 matches no case, so PAINT_TYPE keeps its previous value
                    // even though selectedPosition changes.
                    selectedPosition = position;
                    switch (position) {
                        case POSITION_MARK_ZX:
                            mainActivity.PAINT_TYPE = 0;
                            break;
                        case POSITION_MARK_SHX:
                            mainActivity.PAINT_TYPE = 1;
                            break;
                        case POSITION_MARK_DBX:
                            mainActivity.PAINT_TYPE = 2;
                            break;
                        case POSITION_MARK_SHM:
                            mainActivity.PAINT_TYPE = 3;
                            break;
                        case POSITION_MARK_YUAN:
                            mainActivity.PAINT_TYPE = 4;
                            break;
                        case POSITION_MARK_WENBEN:
                            mainActivity.PAINT_TYPE = 5;
                            break;
                    }
                }
                // The adapter is reattached so the new highlight shows, and refreshMarkView then
                // lets the activity react to the new PAINT_TYPE.
                unfoldGridAdapter.setSeletedPosition(selectedPosition);
                unfoldGvMark.setAdapter(unfoldGridAdapter);
                //刷新标绘
                mainActivity.refreshMarkView();
            }
        });
    }

    /**
     * 合并状态
     * @param view
     * @param foldList
     * @param context
     */
    private void showFoldGridview(View view, List<Integer> foldList, Context context) {
        // Same steps as the unfolded grid, but it calls resetGongjuView before switching content,
        // and hideGongjuView then showPopMark after wiring the grid, so the bar is shown again
        // folded.
        dismiss();
        mainActivity.resetGongjuView();
        this.setContentView(view);
        int listSize = foldList.size();

        // 计算每个item的宽度
        DisplayMetrics dm = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int itemWidth = 60;
        int hSpacing = 5;
        int gridviewWidth = (int) (listSize * 64 * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, ActionBar.LayoutParams.MATCH_PARENT);
        foldGvMark.setLayoutParams(params); // 设置GirdView布局参数,横向布局的弊端,多个item时一行显示不全
        foldGvMark.setColumnWidth((int) (itemWidth * density)); // 设置列表项宽
        foldGvMark.setHorizontalSpacing(hSpacing); // 设置列表项水平间距
        foldGvMark.setStretchMode(GridView.NO_STRETCH);
        foldGvMark.setNumColumns(listSize); // 设置列数量=列表集合数
        //处理adpter
        foldGridAdapter.setSeletedPosition(selectedPosition);
        foldGvMark.setAdapter(foldGridAdapter);
        foldGvMark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Here the last mark is cancelled only when MainActivity.finishLastDraw is false,
                // and llQb is left as it is.
                if (!mainActivity.finishLastDraw) {
                    mainActivity.cancelLastMark();
                }
                mainActivity.gmSelected = false;
                //清空图斑坐标点
                mainActivity.geoPointLists.clear();

                if (position == selectedPosition) {
                    view.setSelected(false);
                    selectedPosition = -1;
                    mainActivity.PAINT_TYPE = -1;
                    mainActivity.cancelLastMark();
                } else {
                    selectedPosition = position;
                    switch (position) {
                        case POSITION_MARK_ZX:
                            mainActivity.PAINT_TYPE = 0;
                            break;
                        case POSITION_MARK_SHX:
                            mainActivity.PAINT_TYPE = 1;
                            break;
                        case POSITION_MARK_DBX:
                            mainActivity.PAINT_TYPE = 2;
                            break;
                        case POSITION_MARK_SHM:
                            mainActivity.PAINT_TYPE = 3;
                            break;
                        case POSITION_MARK_YUAN:
                            mainActivity.PAINT_TYPE = 4;
                            break;
                        case POSITION_MARK_WENBEN:
                            mainActivity.PAINT_TYPE = 5;
                            break;
                    }
                }
                foldGridAdapter.setSeletedPosition(selectedPosition);
                foldGvMark.setAdapter(foldGridAdapter);
                //刷新标绘
                mainActivity.refreshMarkView();
            }
        });

        // The bar is already dismissed at this point, so showPopMark is what puts it back on
        // screen.
        mainActivity.hideGongjuView();
        mainActivity.showPopMark();
    }

    @Override
    public void onClick(View v) {
        // The close button exists only in the unfolded layout, while the list button exists in
        // both layouts under two ids.
        switch (v.getId()) {

            case R.id.iv_close:
                // Closing through the X also clears isMarkOpen and resets the tool view, which a
                // bare dismiss would not do.
                resetMarkGrid1();

                Log.e(TAG, " --------paintView.isVisible: " + (mainActivity.paintView.getVisibility()==View.VISIBLE));
                Log.e(TAG, " --------linePaintView.isVisible: " + (mainActivity.linePaintView.getVisibility()==View.VISIBLE));

                break;

            // The layer list opens first, and then the tool selection is cleared in both grids.
            case R.id.rl_liebiao:
                showTucengLiebiao();
                resetMarkGrid();
                break;

            case R.id.rl_liebiao_fold:
                showTucengLiebiao();
                resetMarkGrid();
                break;

            default:
                break;
        }
    }

    //通过X图标重置标绘,重置选中时采用仅隐藏当前popupWindow
    public void resetMarkGrid1() {
        // Called from the X button, and public, so the activity can close the bar with the same
        // full reset.
        dismiss();
        mainActivity.isMarkOpen = false;
        resetMarkGrid();
        //重置工具时激活工具的隐藏勾绘工具界面
        mainActivity.resetGongjuView();
        mainActivity.llQb.setVisibility(View.GONE);
    }

    //通过切换标绘图形,重置标绘
    public void resetMarkGrid() {
        // Clears the drawing state: it cancels any pending mark, turns off the paint type, and
        // redraws, before the grids lose their highlight.
        mainActivity.cancelLastMark();
        mainActivity.PAINT_TYPE = -1;
        mainActivity.refreshMarkView();
        resetMarkView();
    }

    /**
     * Resets both adapters and reattaches them, so the folded and unfolded grids both show no
     * selection whichever one is on screen.
     */
    public void resetMarkView() {
        selectedPosition = -1;
        unfoldGridAdapter.setSeletedPosition(-1);
        unfoldGvMark.setAdapter(unfoldGridAdapter);
        foldGridAdapter.setSeletedPosition(-1);
        foldGvMark.setAdapter(foldGridAdapter);
    }

    public void clearAllMark() {
    }

    private void showTucengLiebiao() {
        //在选中“图层列表”项弹出图层列表前，清空地图上选中标志
        mainActivity.geoPointLists.clear();
        // 重新创建图层弹框
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            popTucengManage = new PopTucengManage(context, markList);
            mainActivity.isTucengManageOpen = true;
        }
        // 显示弹框
        popTucengManage.showAtLocation((View) mainActivity.findViewById(R.id.layout_main), Gravity.BOTTOM, 0, 0);
        //隐藏标绘框
        dismiss();
        // The tool bar is already dismissed, and the editing panel is hidden too so it does not
        // stay over the layer list.
        mainActivity.llQb.setVisibility(View.GONE);
    }


}
