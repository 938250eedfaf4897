package com.zebra.mdna.enterprisehomescreen;

/**
 * Runs a deferred step of ToolsActivity.setAuthenticate.
 */
public final class ToolsActivitySetAuthenticate3Runnable implements Runnable {
    public final ToolsActivity activity;

    public ToolsActivitySetAuthenticate3Runnable(final ToolsActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        // Each numbered runnable calls only its own step; this one always runs $3.
        activity._lambda$setAuthenticate$3$ToolsActivity();
    }
}
