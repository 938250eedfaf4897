package com.zebra.mdna.enterprisehomescreen;

/**
 * Runs a deferred step of ToolsActivity.setAuthenticate.
 */
public final class ToolsActivityPasswordIncorrectRunnable implements Runnable {
    public final ToolsActivity activity;

    public ToolsActivityPasswordIncorrectRunnable(final ToolsActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        // Each of these runnables calls only its own step; this one always shows the toast.
        activity.showPasswordIncorrect();
    }
}
