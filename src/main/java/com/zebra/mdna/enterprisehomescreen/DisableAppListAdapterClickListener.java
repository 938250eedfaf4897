/*
 * Connects a click on one app list row to DisableAppListAdapter.toggleApp, passing the holder and
 * position captured at construction together with the clicked view.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.view.View;

/**
 * Forwards row clicks to the adapter's getView click handler.
 */
public final class DisableAppListAdapterClickListener implements View.OnClickListener {
    public final DisableAppListAdapter adapter;
    public final DisableAppListAdapter.ViewHolder holder;
    /**
     * Final, so each listener reports only the position it was built with, even if the row later
     * shows a different item.
     */
    public final int pos;

    public DisableAppListAdapterClickListener(
        final DisableAppListAdapter _adapter,
        final DisableAppListAdapter.ViewHolder _vh,
        final int p) {
        adapter = _adapter;
        holder = _vh;
        pos = p;
    }

    @Override
    public void onClick(final View view) {
        adapter.toggleApp(holder, pos, view);
    }
}
