package com.zebra.mdna.enterprisehomescreen;

/**
 * Runs the deferred part of EHS.disableADB.
 */
public final class EHSDisableAdbRunnable implements Runnable {
    public final EHS ehs;
    public final boolean enable;

    public EHSDisableAdbRunnable(final EHS parent, final boolean e) {
        ehs = parent;
        enable = e;
    }

    @Override
    public void run() {
        // The flag is fixed at construction, so every run passes the same value.
        ehs._lambda$disableADB$0$EHS(enable);
    }
}
