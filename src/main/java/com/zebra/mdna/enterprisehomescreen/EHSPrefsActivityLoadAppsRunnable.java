package com.zebra.mdna.enterprisehomescreen;

/**
 * Runs the deferred part of EHSPrefsActivity.onCreate: loads the installed apps off the UI thread.
 */
public final class EHSPrefsActivityLoadAppsRunnable implements Runnable {
    public final EHSPrefsActivity activity;

    public EHSPrefsActivityLoadAppsRunnable(final EHSPrefsActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        // Keeps the activity reachable for as long as this runnable is pending.
        activity.loadInstalledAppsInBackground();
    }
}
