/*
 * A preference click listener that starts the pinned-shortcuts settings screen through the
 * activity's static helper.
 */
package yv;

import android.preference.Preference;

import com.zebra.mdna.enterprisehomescreen.PinShortcutsPrefsActivity;
import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Opens the PinShortcutsPrefsActivity screen.
 */
public class OpenPinShortcutsListener implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public OpenPinShortcutsListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        EHSPrefsActivity.startActivityFromClass(activity, PinShortcutsPrefsActivity.class);
        // Returning true reports the click as consumed, so the preference does nothing further by
        // default.
        return true;
    }
}
