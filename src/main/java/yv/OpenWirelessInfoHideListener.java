/*
 * Preference click handler that starts the WirelessInfoHidePrefsActivity screen from the held
 * preferences activity through EHSPrefsActivity.startActivityFromClass, then returns true so the
 * click counts as handled.
 */
package yv;

import android.preference.Preference;

import com.zebra.mdna.enterprisehomescreen.WirelessInfoHidePrefsActivity;
import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Opens the WirelessInfoHidePrefsActivity screen.
 */
public class OpenWirelessInfoHideListener implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public OpenWirelessInfoHideListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        EHSPrefsActivity.startActivityFromClass(activity, WirelessInfoHidePrefsActivity.class);
        return true;
    }
}
