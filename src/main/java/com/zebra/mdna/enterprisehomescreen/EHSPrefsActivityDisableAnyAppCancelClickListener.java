/*
 * Forwards a dialog button click to EHSPrefsActivity.cancelDisableAnyApp, passing the dialog and
 * the which-button code through unchanged so the activity handles the cancel.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.content.DialogInterface;

/**
 * Disable Any App: the dialog's Cancel button.
 */
public final class EHSPrefsActivityDisableAnyAppCancelClickListener
    implements DialogInterface.OnClickListener {
    public final EHSPrefsActivity activity;

    public EHSPrefsActivityDisableAnyAppCancelClickListener(
        final EHSPrefsActivity act) {
        activity = act;
    }

    @Override
    public void onClick(final DialogInterface di, final int which) {
        activity.cancelDisableAnyApp(di, which);
    }
}
