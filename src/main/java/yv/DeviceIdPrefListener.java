/*
 * A preference click listener that renews the admin inactivity timer and then lets the click go
 * ahead.
 */
package yv;

import android.preference.Preference;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Device id: the preference opens its own edit dialog.
 */
public class DeviceIdPrefListener implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public DeviceIdPrefListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        activity.resetInactivityTimer();
        // Returning false leaves the click unhandled, so the preference's default behaviour,
        // opening its edit dialog, still runs.
        return false;
    }
}
