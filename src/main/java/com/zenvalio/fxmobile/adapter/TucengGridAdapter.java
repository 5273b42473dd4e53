/*
 * Backs a grid of layer choices, each cell showing an ItemInfo's drawable and name. A single
 * selected index marks one cell: its check overlay becomes visible, and its container, label and
 * icon are put into the selected state so their selectors change look. Views are recycled through
 * a ViewHolder stored as the view's tag.
 */
package com.zenvalio.fxmobile.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvalio.fxmobile.R;
import com.zenvalio.fxmobile.bean.ItemInfo;

import java.util.List;

// 底部图层适配器
public class TucengGridAdapter extends BaseAdapter {

    private Context context;
    private List<ItemInfo> tcInfoIdList;
    /**
     * -1 matches no position, so no cell is selected until setSeletedPosition is called.
     */
    private int selectedPosition = -1;//选中的位置

    public TucengGridAdapter(Context context, List<ItemInfo> tcInfoIdList) {
        this.context = context;
        this.tcInfoIdList = tcInfoIdList;
    }

    /**
     * Only stores the index. The grid shows the new selection the next time it calls getView, so
     * the caller has to trigger a redraw, for example with notifyDataSetChanged.
     */
    public void setSeletedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return tcInfoIdList.size();
    }

    @Override
    public Object getItem(int position) {
        return tcInfoIdList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_iv_tuceng, null);
            holder.rlTuCeng = view.findViewById(R.id.rl_tuceng);
            holder.imageView = view.findViewById(R.id.iv_tuceng_id);
            holder.tvTucengName = view.findViewById(R.id.tv_tuceng_name);
            holder.ivXuanzhong = view.findViewById(R.id.xuanzhong);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The same drawable id is used twice: as the ImageView's background here and as its image
        // further down.
        Drawable drawable = context.getResources().getDrawable(tcInfoIdList.get(position).getInfoDrawableId());
        holder.imageView.setBackground(drawable);

        //保持背景选中
        if (selectedPosition == position) {
            holder.ivXuanzhong.setVisibility(View.VISIBLE);//显示选中判断背景
            holder.rlTuCeng.setSelected(true);//图层选中
            holder.tvTucengName.setSelected(true);//字体选中
            holder.imageView.setSelected(true);//图片选中
        } else {
            holder.ivXuanzhong.setVisibility(View.GONE);//隐藏选中判断背景
            holder.rlTuCeng.setSelected(false);//恢复图层未选中
            holder.tvTucengName.setSelected(false);//恢复字体未选中
            holder.imageView.setSelected(false);//恢复图片未选中
        }
        holder.imageView.setImageResource(tcInfoIdList.get(position).getInfoDrawableId());
        holder.tvTucengName.setText(tcInfoIdList.get(position).getInfoName());
        return view;
    }

    private static class ViewHolder {

        RelativeLayout rlTuCeng;
        private ImageView imageView;
        private TextView tvTucengName;
        private ImageView ivXuanzhong;

    }
}
