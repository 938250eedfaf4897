package com.zebra.mdna.enterprisehomescreen;

/**
 * Runs the deferred part of EHSPrefsActivity.onCreate.
 */
public final class EHSPrefsActivityRunnable implements Runnable {
    public final EHSPrefsActivity activity;

    public EHSPrefsActivityRunnable(final EHSPrefsActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        // Keeps the activity reachable for as long as this runnable is pending.
        activity._lambda$onCreate$0$EHSPrefsActivity();
    }
}
