package com.zebra.mdna.enterprisehomescreen;

/**
 * Runs the deferred part of HomeScreenActivity.onStart.
 */
public final class HomeScreenActivityStartRunnable implements Runnable {
    public final com.zebra.mdna.enterprisehomescreen.HomeScreenActivity activity;

    public HomeScreenActivityStartRunnable(final com.zebra.mdna.enterprisehomescreen.HomeScreenActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        // Captures only the activity, so any state the method needs is read when it runs, not when
        // built.
        activity._lambda$onStart$0$HomeScreenActivity();
    }
}
