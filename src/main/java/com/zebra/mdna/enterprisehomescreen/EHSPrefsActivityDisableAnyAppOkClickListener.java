/*
 * Forwards a dialog button click to EHSPrefsActivity.disableCheckedApps, passing the dialog and
 * the which-button code through unchanged; the activity does all of the handling.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.content.DialogInterface;

/**
 * Disable Any App: the dialog's OK button.
 */
public final class EHSPrefsActivityDisableAnyAppOkClickListener
    implements DialogInterface.OnClickListener {
    public final EHSPrefsActivity activity;

    public EHSPrefsActivityDisableAnyAppOkClickListener(
        final EHSPrefsActivity act) {
        activity = act;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.disableCheckedApps(dialog, which);
    }
}
