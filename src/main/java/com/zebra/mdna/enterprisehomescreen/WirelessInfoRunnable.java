package com.zebra.mdna.enterprisehomescreen;

public final class WirelessInfoRunnable implements Runnable {
    public final WirelessInfo info;
    public final String value;

    public WirelessInfoRunnable(final WirelessInfo i, final String v) {
        info = i;
        value = v;
    }

    @Override
    public void run() {
        // Passes the string captured at construction, not a value read later.
        info._lambda$null$0$WirelessInfo(value);
    }
}
