package com.zebra.mdna.enterprisehomescreen;

public final class ScreenBlankingActivityRunnable implements Runnable {
    public final ScreenBlankingActivity activity;

    public ScreenBlankingActivityRunnable(final ScreenBlankingActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        // Holds the activity, keeping it reachable while this runnable is pending.
        activity._lambda$new$0$ScreenBlankingActivity();
    }
}
