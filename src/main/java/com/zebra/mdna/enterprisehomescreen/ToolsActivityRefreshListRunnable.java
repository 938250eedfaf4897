package com.zebra.mdna.enterprisehomescreen;

/**
 * Runs a deferred step of ToolsActivity.setAuthenticate.
 */
public final class ToolsActivityRefreshListRunnable implements Runnable {
    public final ToolsActivity activity;

    public ToolsActivityRefreshListRunnable(final ToolsActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        // Runs on the activity captured at construction, not on any later one.
        activity.refreshToolList();
    }
}
