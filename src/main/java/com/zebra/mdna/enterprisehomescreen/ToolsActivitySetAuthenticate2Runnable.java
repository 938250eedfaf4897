package com.zebra.mdna.enterprisehomescreen;

/**
 * Runs a deferred step of ToolsActivity.setAuthenticate.
 */
public final class ToolsActivitySetAuthenticate2Runnable implements Runnable {
    public final ToolsActivity activity;

    public ToolsActivitySetAuthenticate2Runnable(final ToolsActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        // Step $2 runs on the activity captured at construction, not on any later one.
        activity._lambda$setAuthenticate$2$ToolsActivity();
    }
}
