/*
 * Preference click handler that has EHSPrefsActivity.callShowFileBrowserDialog show the file
 * browser on the held activity, then returns true to mark the click handled.
 */
package yv;

import android.preference.Preference;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Opens the wallpaper file browser.
 */
public class OpenWallpaperBrowserListener implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public OpenWallpaperBrowserListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        EHSPrefsActivity.callShowFileBrowserDialog(activity);
        return true;
    }
}
