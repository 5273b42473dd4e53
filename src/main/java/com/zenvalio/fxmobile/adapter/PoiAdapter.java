/*
 * Fills a RecyclerView of place search rows in one of two modes fixed at construction: search
 * results from a list of PoiInfo items, or earlier search keywords from a list of strings. The
 * isResult flag picks which list getItemCount and onBindViewHolder read, so the other list is
 * never touched. Row clicks push their keyword into the hosting MainActivity, whose fields and
 * methods drive the map and the search UI. The context passed in must therefore be that activity,
 * since the constructor casts it.
 */
package com.zenvalio.fxmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvalio.fxmobile.R;
import com.zenvalio.fxmobile.bean.PoiInfo;
import com.zenvalio.fxmobile.view.activity.MainActivity;

import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.ViewHolder> {
    private String TAG = "zfy..";
    private Context context;
    private List<PoiInfo.ItemsBean> resultList;
    private List<String> historyList;
    private MainActivity mainActivity;
    private boolean isResult = false;

    private boolean isAq;//是否是航班界面的搜索

    public PoiAdapter(Context context, List<String> historyList, List<PoiInfo.ItemsBean> resultList,
                      boolean isResult, boolean isAq) {
        this.context = context;
        this.resultList = resultList;
        this.historyList = historyList;
        this.isResult = isResult;
        this.isAq = isAq;
        mainActivity = (MainActivity) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ssls, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Name and coordinates are copied into final locals before the listener is built, so a
        // click uses the values of the item bound to this row.
        if (isResult) {//展示搜索结果
            String ssKey = resultList.get(position).getName();
            double latitude = resultList.get(position).getLatitude();
            double longitude = resultList.get(position).getLongitude();
            holder.ssKey.setText(ssKey);
            // INVISIBLE keeps the space of the delete icon in the layout while hiding it, because
            // result rows have nothing to delete.
            holder.ivDelete.setVisibility(View.INVISIBLE);
            holder.rlPoi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //隐藏输入法
                    InputMethodManager inputMethodManager = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is closed against the search box's window token before the box
                    // is filled and the point is placed.
                    inputMethodManager.hideSoftInputFromWindow(mainActivity.etKey.getWindowToken(), 0);
                    mainActivity.etKey.setText(ssKey);
                    mainActivity.addPoiPoint(latitude, longitude);//设置点
                    String poiName = holder.ssKey.getText().toString();
                    // Each of the two blocks below runs only when its matching activity flag is
                    // set, so one click can update both the POI panel and the flight search box.
                    if (mainActivity.isShowPoi) {
                        mainActivity.setIvSs(poiName);
                        mainActivity.setIvDelete(poiName);
                        mainActivity.etKey0.setText(poiName);
                        mainActivity.insertPoiKey(poiName);
                        mainActivity.sousuoReset();
                    }
                    if (mainActivity.isAq) {//航班界面的搜索
                        mainActivity.etHb.setText(poiName);
                        mainActivity.llPoi.setVisibility(View.GONE);
                        mainActivity.sousuoPoi(ssKey);
                    }
                }
            });


        } else {//展示搜索历史
            String s = historyList.get(position);
            holder.ssKey.setText(s);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The key is read and deleted from storage before the list entry is removed;
                    // in the other order, get(position) would return the following keyword.
                    // notifyDataSetChanged then rebinds every row, so the positions captured by
                    // these listeners match the shortened list.
                    mainActivity.deletePoiKey(historyList.get(position));
                    historyList.remove(position);
                    notifyDataSetChanged();
                }
            });

            holder.rlPoi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Picking a history entry fills the search box and reruns the search for that
                    // keyword.
                    mainActivity.etKey.setText(historyList.get(position));
                    mainActivity.startSearchAndShowResult(historyList.get(position), true);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (isResult) {
            return resultList.size();
        } else {
            return historyList.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView ssKey;
        ImageView ivDelete;
        RelativeLayout rlPoi;

        public ViewHolder(View view) {
            super(view);
            ssKey = view.findViewById(R.id.tv_ss_key);
            ivDelete = view.findViewById(R.id.iv_item_delete);
            rlPoi = view.findViewById(R.id.rl_poi);
        }
    }


}
