/*
 * Backs a grid of expanded mark choices, each cell showing an ItemInfo's icon and name inside a
 * rounded background. It holds one selected index, which setSeletedPosition updates before
 * refreshing the grid at once, so the chosen cell's background, text and icon enter the selected
 * state. The showFirstItemBg flag, fixed at construction, decides whether the first cell gets the
 * no-select styles. Views are recycled through a ViewHolder stored as the view's tag.
 */
package com.zenvalio.fxmobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvalio.fxmobile.R;
import com.zenvalio.fxmobile.bean.ItemInfo;

import java.util.List;

//展开的图片适配器
public class UnfoldGridAdapter extends BaseAdapter {

    private Context context;
    private List<ItemInfo> markInfoList;
    /**
     * Left at the int default of 0, so the first cell shows as selected until another position is
     * set.
     */
    private int selectedPosition;//选中的位置

    private boolean showFirstItemBg;

    public UnfoldGridAdapter(Context context, List<ItemInfo> markInfoList,boolean showFirstItemBg) {
        this.context = context;
        this.markInfoList = markInfoList;
        this.showFirstItemBg=showFirstItemBg;
    }

    /**
     * The notifyDataSetChanged call makes the grid rebind every cell, so the old cell loses its
     * selected look and the new one gains it.
     */
    public void setSeletedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();// 刷新GridView
    }

    @Override
    public int getCount() {
        return markInfoList.size();
    }

    @Override
    public Object getItem(int i) {
        return markInfoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_mark_unfold, null);
            holder.rlUnfoldMark = view.findViewById(R.id.rl_unfoldmark);
            holder.img = view.findViewById(R.id.iv_markdrawable);
            holder.tvName = view.findViewById(R.id.tv_markname);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // With showFirstItemBg false, the first item uses the no-select background and text
        // colour selectors instead of the layout's defaults, which the other items keep.
        if (i == 0) {
            if (!showFirstItemBg) {
                holder.rlUnfoldMark.setBackgroundResource(R.drawable.selector_round_square_bg_noselect);
                holder
                        .tvName
                        .setTextColor(context.getResources()
                                .getColorStateList(R.color.selector_text_color_noselect));
            }
        } else {
            // Cells after the first get the regular rounded-square background and a text colour
            // list, and both react to the selected state set below.
            holder.rlUnfoldMark.setBackgroundResource(R.drawable.selector_round_square_bg);
            holder.tvName.setTextColor(context.getResources().getColorStateList(R.color.selector_text_color));
        }
        //保持背景选中
        if (selectedPosition == i) {
            holder.rlUnfoldMark.setSelected(true);//背景选中
            holder.tvName.setSelected(true);//文字选中
            holder.img.setSelected(true);//图片选中
        } else {
            holder.rlUnfoldMark.setSelected(false);
            holder.tvName.setSelected(false);
            holder.img.setSelected(false);
        }
        // All of this, icon and name too, is set for new and recycled views alike, so a reused
        // view shows the item at its current position.
        holder.img.setImageResource(markInfoList.get(i).getInfoDrawableId());
        holder.tvName.setText(markInfoList.get(i).getInfoName());
        return view;
    }

    /**
     * Caches the three views found at inflation, so rebinding needs no findViewById.
     */
    private static class ViewHolder {
        private RelativeLayout rlUnfoldMark;
        private ImageView img;
        private TextView tvName;
    }

}
