package com.zebra.mdna.enterprisehomescreen;

/**
 * Runs a deferred step of ToolsActivity.setAuthenticate.
 */
public final class ToolsActivityLockoutMessageRunnable implements Runnable {
    public final ToolsActivity activity;

    public ToolsActivityLockoutMessageRunnable(final ToolsActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        // Holds no state besides the activity, so posting it twice shows the message twice.
        activity.showLockoutMessage();
    }
}
