/*
 * Relays each scroll change that a ViewTreeObserver reports to
 * ToolsActivity.onMappedDefaultsScrolled; the callback carries no offsets, so any position has to
 * come from the views themselves.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.view.ViewTreeObserver;

public final class ToolsActivityScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ToolsActivity activity;

    public ToolsActivityScrollListener(final ToolsActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public void onScrollChanged() {
        activity.onMappedDefaultsScrolled();
    }
}
