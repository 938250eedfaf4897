/*
 * Binds GridItem entries to RecyclerView cells of icon and label, with the payload type choosing
 * where the label comes from. App entries also get an icon through the intent cache, plus tap and
 * long-press handlers. Link and group entries get the launcher icon and no handlers. A long press
 * reaches toggleUserMode, which checks HomeScreenActivity's config and hands the change to
 * GridHelper.
 */
package com.zebra.mdna.enterprisehomescreen.icongrid;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zebra.mdna.enterprisehomescreen.EHS;
import com.zebra.mdna.enterprisehomescreen.HomeScreenActivity;
import com.zebra.mdna.enterprisehomescreen.R;
import com.zebra.mdna.enterprisehomescreen.icongrid.helper.GridConfigUtil;
import com.zebra.mdna.enterprisehomescreen.icongrid.helper.GridHelper;
import com.zebra.mdna.enterprisehomescreen.privapis.QueryServiceUtil;

import java.util.List;

// Shows each grid item as its icon and label; a tap on an app launches it, an admin's long press adds it to or removes it from the user mode
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {
    public final List<GridItem> items;
    public final QueryServiceUtil queryServiceUtil;
    public final EHS ehs;

    public GridAdapter(List<GridItem> items, QueryServiceUtil queryServiceUtil, EHS ehs) {
        this.items = items;
        this.queryServiceUtil = queryServiceUtil;
        this.ehs = ehs;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public ViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.grid_item_icon);
            label = (TextView) view.findViewById(R.id.grid_item_label);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object data = items.get(position).getGridItem();
        Bitmap icon = null;
        // Holders are reused, so listeners left from an earlier app binding are cleared before the
        // payload type decides which ones to set.
        holder.itemView.setOnClickListener(null);
        holder.itemView.setOnLongClickListener(null);
        if (data instanceof AppData) {
            AppData appData = (AppData) data;
            holder.label.setText(appData.getLabelName());
            icon = queryServiceUtil.getActivityIcon(AppIntentCache.getInstance()
                    .getIntent(queryServiceUtil, appData.getPackageName(), appData.getActivityName()));
            holder.itemView.setOnClickListener(v -> ehs.launchApplication(appData));
            // Returns false when the user is not authenticated, so the long press is not consumed.
            holder.itemView.setOnLongClickListener(v -> ehs.isAuthenticated() && toggleUserMode(items.get(position), appData));
        } else if (data instanceof LinkData) {
            holder.label.setText(((LinkData) data).getLabelName());
        } else if (data instanceof GroupData) {
            holder.label.setText(((GroupData) data).getTitle());
        }
        // Any entry without a resolved icon, including every link and group, falls back to the
        // launcher icon.
        if (icon != null) {
            holder.icon.setImageBitmap(icon);
        } else {
            holder.icon.setImageResource(R.mipmap.ic_launcher);
        }
    }

    // Admin mode: a long press adds the app to the user mode, or takes it out when the user mode already has it
    public boolean toggleUserMode(GridItem<?> item, AppData appData) {
        HomeScreenActivity home = HomeScreenActivity.getInstance();
        GridConfigUtil gridConfigUtil = new GridConfigUtil(ehs);
        // A true result means the user mode already lists the app, so removal is chosen over
        // addition.
        if (home.config.isAppDataDuplicate(appData)) {
            GridHelper.getInstance().removeAppFromUser(home.handler, item, home.config, ehs, gridConfigUtil);
        } else {
            GridHelper.getInstance().addToUserMode(home.handler, item, home.config, ehs, gridConfigUtil);
        }
        // Always true, so the long press counts as handled.
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
