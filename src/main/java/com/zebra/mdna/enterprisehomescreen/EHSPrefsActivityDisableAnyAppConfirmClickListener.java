package com.zebra.mdna.enterprisehomescreen;

import android.content.DialogInterface;

/**
 * Disable Any App: dialog click listener.
 */
public final class EHSPrefsActivityDisableAnyAppConfirmClickListener
    implements DialogInterface.OnClickListener {
    public final EHSPrefsActivity activity;

    public EHSPrefsActivityDisableAnyAppConfirmClickListener(
        final EHSPrefsActivity act) {
        activity = act;
    }

    @Override
    public void onClick(final DialogInterface di, final int which) {
        // Both dialog arguments pass through unchanged, so any choice made by button id belongs to
        // the activity method.
        activity._lambda$handleDisableAnyApp$2$EHSPrefsActivity(di, which);
    }
}
