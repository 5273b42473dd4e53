package com.zenvalio.fxmobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenvalio.fxmobile.R;

import java.util.List;

// 收起的图片适配器
public class FoldGridAdapter extends BaseAdapter {

    /**
     * Grid of drawable ids shown in the folded state; the item id is just the position.
     */
    private Context context;
    private List<Integer> markDrawableIdList;
    /**
     * Defaults to 0, so the first item shows as selected until a position is set. It is public, so
     * callers can also set it directly without a refresh.
     */
    public int selectedPosition;

    private boolean showFirstItemBg;

    public FoldGridAdapter(Context context, List<Integer> markDrawableIdList,boolean showFirstItemBg) {
        this.context = context;
        this.markDrawableIdList = markDrawableIdList;
        this.showFirstItemBg=showFirstItemBg;
    }

    /**
     * Redraws the whole grid so that both the old and the new selected item update.
     */
    public void setSeletedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();// 刷新GridView
    }

    @Override
    public int getCount() {
        return markDrawableIdList.size();
    }

    @Override
    public Object getItem(int i) {
        return markDrawableIdList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_mark_fold, null);
            holder.rlMarkFold = view.findViewById(R.id.rl_mark_fold);
            holder.imageView = view.findViewById(R.id.iv_item_tuceng);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // With showFirstItemBg false, the first item uses the no-select background selector
        // instead of the layout's default background, which the other items keep.
        if(i==0){
            if(!showFirstItemBg){
                holder.rlMarkFold.setBackgroundResource(R.drawable.selector_circle_bg_noselect);
            }
        } else {
            holder.rlMarkFold.setBackgroundResource(R.drawable.selector_circle_bg);
        }
        //保持背景选中
        if(selectedPosition== i){
            holder.imageView.setSelected(true);//图片选中
            holder.rlMarkFold.setSelected(true);
        } else {
            holder.imageView.setSelected(false);//恢复图片未选中
            holder.rlMarkFold.setSelected(false);
        }
        // All of this is set for new and recycled views alike, so a reused view shows the icon
        // and state for its current position.
        holder.imageView.setImageResource(markDrawableIdList.get(i));
        return view;
    }

    private static class ViewHolder {
        private ImageView imageView;
        private RelativeLayout rlMarkFold;
    }
}
