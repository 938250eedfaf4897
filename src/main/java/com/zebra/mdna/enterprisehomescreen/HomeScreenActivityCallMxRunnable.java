package com.zebra.mdna.enterprisehomescreen;

/**
 * Runs the deferred part of HomeScreenActivity.callMX.
 */
public final class HomeScreenActivityCallMxRunnable implements Runnable {
    public final HomeScreenActivity activity;
    public final String first;
    public final String second;
    public final String third;

    public HomeScreenActivityCallMxRunnable(final HomeScreenActivity a, final String f,
                                     final String s, final String t) {
        activity = a;
        first = f;
        second = s;
        third = t;
    }

    @Override
    public void run() {
        // Strings go through in constructor order, first, second, third; reordering the
        // constructor arguments changes which value lands where.
        activity._lambda$callMX$1$HomeScreenActivity(first, second, third);
    }
}
