package com.zebra.mdna.enterprisehomescreen;

/**
 * Runs the deferred part of WirelessInfo.updatePrefs.
 */
public final class WirelessInfoUpdatePrefsRunnable implements Runnable {
    public final com.zebra.mdna.enterprisehomescreen.WirelessInfo info;

    public WirelessInfoUpdatePrefsRunnable(final com.zebra.mdna.enterprisehomescreen.WirelessInfo i) {
        info = i;
    }

    @Override
    public void run() {
        // Nothing is captured besides the WirelessInfo instance, so state is read when this runs.
        info._lambda$updatePrefs$1$WirelessInfo();
    }
}
