/*
 * Wraps SingleQuickViewActivity._lambda$updateWifiData$1$SingleQuickViewActivity in a Runnable;
 * run calls it with no arguments on whatever thread executes the Runnable.
 */
package com.zebra.mdna.enterprisehomescreen;

public final class SingleQuickViewActivityUpdateWifiRunnable implements Runnable {
    public final SingleQuickViewActivity activity;

    public SingleQuickViewActivityUpdateWifiRunnable(final SingleQuickViewActivity myactivity) {
        activity = myactivity;
    }

    @Override
    public void run() {
        activity._lambda$updateWifiData$1$SingleQuickViewActivity();
    }
}
