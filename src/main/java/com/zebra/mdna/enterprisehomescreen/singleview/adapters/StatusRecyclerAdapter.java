/*
 * Shows a list of strings, one per row, in the listview_status layout with a WifiStatusViewHolder
 * for each row. setData and each adapter callback pass an index to handle. handle divides the
 * index by a modulus computed at runtime from ConstantsC.value() and switches on the remainder.
 * The case bodies hold the real work: reporting the size, returning the id, creating and binding
 * rows, and replacing the list. dispatch and WifiStatusViewHolder.handleStatic give outside
 * callers the same kind of index-based entry.
 */
package com.zebra.mdna.enterprisehomescreen.singleview.adapters;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zebra.mdna.enterprisehomescreen.R;
import com.zebra.mdna.enterprisehomescreen.util.EHSUtility;

import java.util.ArrayList;
import java.util.List;

import xf.ConstantsC;

// RecyclerView adapter for showing a list of status strings
public class StatusRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so the adapter shows no rows until setData fills it. setData copies into this
     * list rather than keeping the caller's list.
     */
    public List<String> statusList;

    public StatusRecyclerAdapter() {
        this.statusList = new ArrayList<>();
    }

    // Routes a call index to the matching member; the index is reduced by a runtime modulus
    private Object handle(int index, Object... args) {
        // The divisor depends on ConstantsC.value(), so which case a wrapper reaches is fixed at
        // runtime. A remainder that matches no case returns null.
        switch (index % (0x164ebf11 ^ ConstantsC.value())) {
            case 3: {
                return statusList.size();
            }
            case 4: {
                // The int is widened to long before boxing, so the result is a Long and the (Long)
                // cast in getItemId succeeds where a boxed Integer would throw.
                long position = (Integer) args[0];
                return position;
            }
            case 14: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) args[0];
                int position = (Integer) args[1];
                // The cast makes the call resolve to the WifiStatusViewHolder overload. A holder
                // of another type throws ClassCastException.
                onBindViewHolder((WifiStatusViewHolder) holder, position);
                return null;
            }
            case 16: {
                ViewGroup viewGroup = (ViewGroup) args[0];
                int position = (Integer) args[1];
                return onCreateViewHolder_2(viewGroup, position);
            }
            case 25: {
                WifiStatusViewHolder wifiStatusViewHolder = (WifiStatusViewHolder) args[0];
                int position = (Integer) args[1];
                // get throws IndexOutOfBoundsException if position is not below the current list
                // size.
                wifiStatusViewHolder.statusText.setText(statusList.get(position));
                return null;
            }
            case 26: {
                ViewGroup viewGroup = (ViewGroup) args[0];
                int position = (Integer) args[1];
                // attachToRoot is false because RecyclerView attaches the row itself. The parent
                // is passed so the row's layout params are resolved against it.
                View v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.listview_status, viewGroup, false);
                return new WifiStatusViewHolder(v);
            }
            case 27: {
                List<String> strList = (List<String>) args[0];
                // Clearing before addAll means that passing statusList itself leaves it empty. A
                // null strList throws only after the list has already been cleared.
                statusList.clear();
                statusList.addAll(strList);
                // Rebinds every visible row, since no finer change range is tracked.
                notifyDataSetChanged();
                return null;
            }
            default:
                return null;
        }
    }

    // Replaces the displayed status strings
    public void setData(List<String> strList) { handle(214131, strList); }

    @Override
    public int getItemCount() { return (Integer) handle(53529); }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) { return (RecyclerView.ViewHolder) handle(194656, viewGroup, viewType); }

    public WifiStatusViewHolder onCreateViewHolder_2(ViewGroup viewGroup, int viewType) { return (WifiStatusViewHolder) handle(60851, viewGroup, viewType); }

    @Override
    public long getItemId(int position) { return (Long) handle(180046, position); }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { handle(77870, holder, position); }

    public void onBindViewHolder(final WifiStatusViewHolder holder, final int position) { handle(216562, holder, position); }

    /**
     * Holds the row's TextView and sizes it for the orientation in effect when the holder is
     * created.
     */
    public static class WifiStatusViewHolder extends RecyclerView.ViewHolder {
        public final TextView statusText;

        public WifiStatusViewHolder(View itemView) {
            super(itemView);

             statusText = itemView.findViewById(R.id.statusTv);

            // Orientation is read once per holder, so a reused holder keeps the size and padding
            // chosen at its creation.
            int orientation = itemView.getContext().getResources().getConfiguration().orientation;
            statusText.setTextSize(EHSUtility.getCorrectTextSizeToListBasedOnDevice(orientation));

            // Padding is in pixels. Bottom padding is 5 in portrait and 2 for any other
            // orientation value, including undefined.
            if (orientation == Configuration.ORIENTATION_PORTRAIT)
                statusText.setPadding(0, 0, 0, 5);
            else
                statusText.setPadding(0, 0, 0, 2);
        }

        /**
         * Case 39 returns the given holder's statusText. Any other remainder returns null.
         */
        public static Object handleStatic(int index, Object... args) {
            switch (index % (0x164ebf11 ^ ConstantsC.value())) {
                case 39: {
                    return ((WifiStatusViewHolder) args[0]).statusText;
                }
                default:
                    return null;
            }
        }
    }

    /**
     * Public entry to handle for callers outside the class, with the same remainder rules.
     */
    public Object dispatch(int index, Object... args) {
        return handle(index, args);
    }
}
