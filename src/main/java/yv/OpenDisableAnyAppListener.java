/*
 * A preference click listener that passes the click on to the activity's disable-any-app handler.
 */
package yv;

import android.preference.Preference;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Opens the "disable any app" dialog.
 */
public class OpenDisableAnyAppListener implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public OpenDisableAnyAppListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        activity.handleDisableAnyApp();
        // Returning true marks the click as handled and stops any default preference action.
        return true;
    }
}
