/*
 * Lists the map's FolderOverlay layers in a SlideRecyclerView, one row per overlay, with its name,
 * a visibility toggle and a slide menu that holds a delete action. Toggling visibility flips the
 * overlay's enabled flag, adds it to or removes it from MainActivity's layer controller, and then
 * redraws the map view. Deleting takes the overlay off the map, drops it from the shared list and
 * closes the menu. The context must be the MainActivity, since the constructor casts it.
 */
package com.zenvalio.fxmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvalio.fxmobile.R;
import com.zenvalio.fxmobile.view.CustomView.CommonDialog;
import com.zenvalio.fxmobile.view.CustomView.SlideRecyclerView;
import com.zenvalio.fxmobile.view.activity.MainActivity;

import java.util.List;

import org.osmdroid.views.overlay.FolderOverlay;

public class TucengManageAdapter extends RecyclerView.Adapter<TucengManageAdapter.ViewHolder> {

    private Context context;
    private List<FolderOverlay> markList;
    private MainActivity mainActivity;
    private SlideRecyclerView recyclerView;
    /**
     * One flag serves the whole list, not one per row. It records whether the slide menu was
     * opened by an icon tap, and a tap on any row's icon toggles it.
     */
    private boolean isMenuOpen;

    public TucengManageAdapter(Context context, List<FolderOverlay> markList, SlideRecyclerView recyclerView) {
        this.context = context;
        this.markList = markList;
        mainActivity = (MainActivity) this.context;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tc_lb, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The icon follows whether the overlay is enabled (shown): xianshi when true, yincang otherwise.
        if (markList.get(position).isEnabled()) {
            viewHolder.ivKeshi.setImageResource(R.drawable.xianshi);
        } else {
            viewHolder.ivKeshi.setImageResource(R.drawable.yincang);
        }
        // The selected state means hidden: it is the inverse of isEnabled, and the click handler
        // below relies on that.
        viewHolder.ivKeshi.setSelected(!markList.get(position).isEnabled());
        viewHolder.markName.setText(markList.get(position).getName());
        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the first tap opens the menu and sets the flag; the next tap on any row
                // closes the menu and clears the flag.
                if (isMenuOpen) {
                    recyclerView.closeMenu();
                    isMenuOpen = false;
                } else {
                    isMenuOpen = true;
                    recyclerView.openMenu();
                }

            }
        });
        // This path removes the row at once, with no confirmation; showSureDialog is the path that
        // asks first.
        viewHolder.tv_delete.setOnClickListener(view -> removeMark(position));
        viewHolder.ivKeshi.setOnClickListener(view -> {
            // The state is toggled first, so the branch reads the new value: true means the user
            // has just hidden the layer.
            viewHolder.ivKeshi.setSelected(!viewHolder.ivKeshi.isSelected());
            if (viewHolder.ivKeshi.isSelected()) {
                FolderOverlay folderOverlay = markList.get(position);
                folderOverlay.setEnabled(false);
                viewHolder.ivKeshi.setImageResource(R.drawable.yincang);
                mainActivity.ralsaVioLayerController.removeLayer(folderOverlay);
                mainActivity.mapView.invalidate();
            } else {
                FolderOverlay folderOverlay = markList.get(position);
                folderOverlay.setEnabled(true);
                viewHolder.ivKeshi.setImageResource(R.drawable.xianshi);
                mainActivity.ralsaVioLayerController.addLayer(folderOverlay);
                mainActivity.mapView.invalidate();
            }
        });
    }


    @Override
    public int getItemCount() {
        return markList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivKeshi;
        private ImageView ivDelete;
        private TextView tv_delete;
        private TextView markName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivKeshi = itemView.findViewById(R.id.iv_is_keshi);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            markName = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Order matters. The overlay is fetched and taken off the map before its list entry is
     * removed. notifyDataSetChanged then rebinds all rows, so the positions captured by their
     * listeners follow the shorter list.
     */
    public void removeMark(int position) {
        FolderOverlay folderOverlay = markList.get(position);
        mainActivity.ralsaVioLayerController.removeLayer(folderOverlay);
        mainActivity.mapView.invalidate();
        markList.remove(position);
        recyclerView.closeMenu();
        notifyDataSetChanged();
    }

    /**
     * Asks for confirmation in a CommonDialog and calls removeMark only on the positive button;
     * either button dismisses the dialog.
     */
    public void showSureDialog(int position) {
        CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setTitle("是否确认删除？");
        commonDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                removeMark(position);
                commonDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                commonDialog.dismiss();
            }
        });
        commonDialog.show();

    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position it was built for.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }


}
