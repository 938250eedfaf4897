/*
 * Wraps SingleQuickViewActivity._lambda$null$0$SingleQuickViewActivity in a Runnable, so the call
 * can be handed to anything that accepts one.
 */
package com.zebra.mdna.enterprisehomescreen;

public final class SingleQuickViewActivityRunnable implements Runnable {
    public final SingleQuickViewActivity activity;

    public SingleQuickViewActivityRunnable(final SingleQuickViewActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        activity._lambda$null$0$SingleQuickViewActivity();
    }
}
