/*
 * Shows a full-width popup with one horizontal row of function tiles and switches MainActivity
 * into the chosen mode. The constructor sizes a GridView from the item count and screen density,
 * gives it a FuncGridAdapter, and wires up the close icon and the tile clicks. A tile click first
 * clears marks, measure layers and the etHb text, then applies the setup for position 0 or 1. The
 * close icon runs resetFuncGrid. The popup reads and writes many public MainActivity fields, so
 * the context must be that activity.
 */
package com.zenvalio.fxmobile.view.CustomView;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zenvalio.fxmobile.R;
import com.zenvalio.fxmobile.adapter.FuncGridAdapter;
import com.zenvalio.fxmobile.view.activity.MainActivity;

import java.util.List;

/**
 * 功能菜单界面
 */
public class PopFunc extends PopupWindow implements View.OnClickListener {

    private String TAG = "zfy...";
    private final MainActivity mainActivity;

    public PopFunc(Context context, List<Integer> mList) {

        // A context that is not a MainActivity fails here with ClassCastException.
        mainActivity = ((MainActivity) context);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_func, null);
        GridView gridView = view.findViewById(R.id.gv_func);
        RelativeLayout rlFunc = view.findViewById(R.id.rl_func);       // grid 四周布局
        ImageView ivClose = view.findViewById(R.id.iv_close);      // gird 关闭按钮

        // 设置自适应
        int len = mList.size();

        // 获取屏幕密度
        DisplayMetrics dm = new DisplayMetrics();
        // The metrics come from the activity's default display, so density is the pixels-per-dp
        // factor used below.
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;                         //屏幕密度
        // There is one column per item at 224 dp each, converted to pixels: with 3 items at
        // density 2.0 the grid is 1344 px wide and each 220 dp column is 440 px, which leaves room
        // for two 5 px gaps.
        int gridWidth = (int) ((len * 224) * density);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(gridWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
        int itemWidth = (int) (220 * density);
        gridView.setColumnWidth(itemWidth);
        gridView.setHorizontalSpacing(5);
        // NO_STRETCH keeps each column at itemWidth instead of spreading leftover width across the
        // columns.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(len);

        // GridView 对应 适配器
        FuncGridAdapter adapter = new FuncGridAdapter(context, mList);
        gridView.setAdapter(adapter);

        setContentView(view);
        ivClose.setOnClickListener(this);

        // grid 子item 点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 每次点击时，先置空
                mainActivity.clearAllMarkLayers();          // 清空 DrawBuffLayer 图层
                mainActivity.clearAllMeasureLayers();       // 清空 ExtLayer 图层
                mainActivity.popMark.popTucengManage.clearAllMark();
                mainActivity.mapView.invalidate();          // 重新刷新 MapView


                mainActivity.etHb.setText("");

                // Positions other than 0 and 1 only do the clearing above and leave the popup
                // open.
                switch (position) {
                    case 0:
                        mainActivity.isAq = true;
                        mainActivity.ivDelete1.setImageResource(R.drawable.selector_sousuo);
                        mainActivity.ivQz.setVisibility(View.VISIBLE);
                        dismiss();
                        mainActivity.rlPoi.setVisibility(View.VISIBLE);
                        mainActivity.isHb = false;
                        mainActivity.funcHide();
                        mainActivity.llPoi.setVisibility(View.GONE);
                        mainActivity.requestAirQuality();
                        break;
                    case 1:
                        dismiss();
                        mainActivity.isHb = true;
                        mainActivity.funcHide();
                        mainActivity.rlPoi.setVisibility(View.GONE);
                        mainActivity.ivDelete1.setImageResource(R.drawable.selector_sousuo);
                        mainActivity.llPoi.setVisibility(View.GONE);
                        mainActivity.isShowFlight = true;
                        mainActivity.isShowAirport = true;
                        // Position 1 sets isHb, isShowFlight and isShowAirport before starting the
                        // three requests.
                        mainActivity.autoRequestFlight();
                        mainActivity.requestFlightInfo();
                        mainActivity.requestAirport();
                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                resetFuncGrid();
                break;
        }
    }


    // Func复原
    public void resetFuncGrid() {
        dismiss();

        mainActivity.isGongnengOpen = false;
        mainActivity.ivQz.setVisibility(View.GONE);
        mainActivity.resetGongjuView();
        // The map is redrawn after the resets so the restored tool state is painted.
        mainActivity.mapView.invalidate();
    }
}
