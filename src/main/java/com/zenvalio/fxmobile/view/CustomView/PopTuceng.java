/*
 * Shows a popup with a single-row grid of base map choices, and switches the activity's map tile
 * source when a different item is tapped. The constructor builds the grid, highlights item 1 by
 * default and gives each item a fixed-width column. The click listener keeps selectedPosition and
 * the adapter's highlight in step. The close button only dismisses the popup and tells the
 * activity that the layer popup is closed.
 */
package com.zenvalio.fxmobile.view.CustomView;

import RalsaVio.xml.FXTileSourceFactory;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zenvalio.fxmobile.R;
import com.zenvalio.fxmobile.adapter.TucengGridAdapter;
import com.zenvalio.fxmobile.bean.ItemInfo;
import com.zenvalio.fxmobile.view.activity.MainActivity;

import java.util.List;

public class PopTuceng extends PopupWindow implements View.OnClickListener {
    private final MainActivity mainActivity;
    /**
     * Highlighted index; it starts at 1, and a tap on the highlighted index is ignored.
     */
    private int selectedPosition=1;//默认选中第二个图层
    public PopTuceng(Context mContext, List<ItemInfo> infos) {
        mainActivity=(MainActivity) mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_tuceng, null);
        // 设置宽度
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        setContentView(view);
        GridView gv = view.findViewById(R.id.gv_tuceng);
        TucengGridAdapter adapter=new TucengGridAdapter(mContext,infos);
        adapter.setSeletedPosition(selectedPosition);
        gv.setAdapter(adapter);
        LinearLayout layout= view.findViewById(R.id.ll_tuceng);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        int length = infos.size();
        DisplayMetrics dm = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;// 屏幕密度（像素比例：0.75/1.0/1.5/2.0(dpi 120/160/240/320)
        // Example: 5 items at density 3.0 give a 1050 px wide grid with 198 px columns, a single
        // row of five.
        int allWidth = (int)(70 * length * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                allWidth,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        gv.setLayoutParams(params);
        gv.setColumnWidth((int)(66 * density));
        gv.setHorizontalSpacing(5);
        gv.setStretchMode(GridView.NO_STRETCH);
        gv.setNumColumns(length);

        // 设置item的点击事件
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A repeat tap on the current item returns before anything changes, so the same
                // tile source is not set again.
                if(selectedPosition==position) return ;
                // Positions 0 to 4 each map to one tile source; any later position changes no
                // source but still becomes the highlighted item.
                switch (position) {
                    case 0:
                        mainActivity.mapView.setTileSource(FXTileSourceFactory.GoogleHybrid);
                        break;
                    case  1://街道图
                        mainActivity.mapView.setTileSource(FXTileSourceFactory.GoogleRoads);
                        break;
                    case  2:
                        mainActivity.mapView.setTileSource(FXTileSourceFactory.GoogleTerrainHybrid);
                        break;
                    case  3:
                        mainActivity.mapView.setTileSource(FXTileSourceFactory.AutoNaviVector);
                        break;
                    case  4:
                        mainActivity.mapView.setTileSource(FXTileSourceFactory.mapBoxOutdoor);
                        break;
                }
                selectedPosition=position;
                adapter.setSeletedPosition(selectedPosition);
                // Setting the adapter again rebuilds the item views so the highlight moves.
                gv.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                resetTucengGrid();
                break;
            default:
                break;
        }
    }

    /**
     * selectedPosition is not reset, so the same item is still highlighted when the popup is shown
     * again.
     */
    public void resetTucengGrid(){

        dismiss();
        mainActivity.isTucengOpen=false;
        mainActivity.resetGongjuView();
    }
}
