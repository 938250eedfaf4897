/*
 * A preference click listener that starts the admin lockout settings screen through the activity's
 * static helper.
 */
package yv;

import android.preference.Preference;

import com.zebra.mdna.enterprisehomescreen.AdminLockoutPrefsActivity;
import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Opens the AdminLockoutPrefsActivity screen.
 */
public class OpenAdminLockoutListener implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public OpenAdminLockoutListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        EHSPrefsActivity.startActivityFromClass(activity, AdminLockoutPrefsActivity.class);
        // Returning true marks the click as handled, so the preference runs no default action of
        // its own.
        return true;
    }
}
