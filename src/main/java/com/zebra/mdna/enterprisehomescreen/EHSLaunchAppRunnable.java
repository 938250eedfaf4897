package com.zebra.mdna.enterprisehomescreen;

import android.content.Context;
import android.content.Intent;

/**
 * Runs the deferred part of EHS.launchAppViaIntent.
 */
public final class EHSLaunchAppRunnable implements Runnable {
    public final EHS ehs;
    public final Intent intent;
    public final Context context;

    public EHSLaunchAppRunnable(final EHS e, final Intent i, final Context ctx) {
        ehs = e;
        intent = i;
        context = ctx;
    }

    @Override
    public void run() {
        // Holds the EHS instance, so it stays reachable until this runnable has run or been
        // dropped.
        ehs._lambda$launchAppViaIntent$1$EHS(intent, context);
    }
}
