package yv;

import android.preference.Preference;

import com.zebra.mdna.enterprisehomescreen.WirelessInfoHidePrefsActivity;
import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Opens the WirelessInfoHidePrefsActivity screen.
 */
public class PreferenceClickListener7 implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public PreferenceClickListener7(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        EHSPrefsActivity.startActivityFromClass(activity, WirelessInfoHidePrefsActivity.class);
        return true;
    }
}
