/*
 * Supplies a grid with one icon cell per drawable resource id in the given list, and the position
 * also serves as the item id. A cell is inflated from item_func only when no recycled view is
 * offered. Its ImageView is cached in a ViewHolder stored as the view's tag, so rebinding only
 * swaps the image.
 */
package com.zenvalio.fxmobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenvalio.fxmobile.R;

import java.util.List;

public class FuncGridAdapter extends BaseAdapter {

    private Context context;
    private List<Integer> drawableIdList;

    public FuncGridAdapter(Context context, List<Integer> drawableIdList) {
        this.context = context;
        this.drawableIdList = drawableIdList;
    }

    @Override
    public int getCount() {
        return drawableIdList.size();
    }

    @Override
    public Object getItem(int i) {
        return drawableIdList.get(i);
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
            view = View.inflate(context, R.layout.item_func, null);
            holder.imageView = view.findViewById(R.id.iv_func);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.imageView.setImageResource(drawableIdList.get(i));
        return view;
    }

    /**
     * Takes a position but stores nothing and triggers no refresh, so cells in this grid have no
     * selected look.
     */
    public void setSeletedPosition(int position) {

    }

    private static class ViewHolder {
        private ImageView imageView;
    }

}
