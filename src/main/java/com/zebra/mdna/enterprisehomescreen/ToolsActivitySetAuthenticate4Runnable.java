package com.zebra.mdna.enterprisehomescreen;

/**
 * Runs a deferred step of ToolsActivity.setAuthenticate.
 */
public final class ToolsActivitySetAuthenticate4Runnable implements Runnable {
    public final ToolsActivity activity;

    public ToolsActivitySetAuthenticate4Runnable(final ToolsActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        // Holds no state besides the activity, so posting it twice runs step $4 twice.
        activity._lambda$setAuthenticate$4$ToolsActivity();
    }
}
