package yv;

import android.preference.Preference;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Opens the wallpaper file browser.
 */
public class PreferenceClickListener6 implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public PreferenceClickListener6(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        EHSPrefsActivity.callShowFileBrowserDialog(activity);
        return true;
    }
}
