package com.zebra.mdna.enterprisehomescreen;

import android.content.Context;
import android.content.Intent;

/**
 * Runs the deferred part of EHS.callStartActivity.
 */
public final class EHSCallStartActivityRunnable implements Runnable {
    public final Context context;
    public final Intent intent;

    public EHSCallStartActivityRunnable(final Context ctx, final Intent i) {
        context = ctx;
        intent = i;
    }

    /**
     * Calls a static method, so this holds only the context and intent, not an EHS instance.
     */
    @Override
    public void run() {
        EHS._lambda$callStartActivity$2(context, intent);
    }
}
