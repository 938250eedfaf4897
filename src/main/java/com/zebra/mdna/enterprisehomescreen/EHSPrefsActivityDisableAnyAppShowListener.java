/*
 * When the dialog this listener is attached to is shown, calls
 * EHSPrefsActivity.loadDisableAnyAppList with that dialog so the activity can fill it.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.content.DialogInterface;

/**
 * Disable Any App: on show listener.
 */
public final class EHSPrefsActivityDisableAnyAppShowListener
    implements DialogInterface.OnShowListener {
    public final EHSPrefsActivity activity;

    public EHSPrefsActivityDisableAnyAppShowListener(
        final EHSPrefsActivity act) {
        activity = act;
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        activity.loadDisableAnyAppList(dialog);
    }
}
