/*
 * Dialog OK handler for the file browser. The path in the activity's file path field becomes the
 * wallpaper in both the config fields and the prefs map, the config is saved to XML, the wallpaper
 * preference shows the path as its summary, and the dialog is dismissed.
 */
package yv;

import android.content.DialogInterface;
import android.preference.Preference;

import com.zebra.mdna.enterprisehomescreen.Config;
import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * File browser OK: takes the picked file as the wallpaper and saves the config.
 */
public class WallpaperOkListener implements DialogInterface.OnClickListener {
    public final EHSPrefsActivity activity;

    public WallpaperOkListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resetInactivityTimer();
        String wallpaper = EHSPrefsActivity.getFilePathEdit(activity).getText().toString();
        Config config = EHSPrefsActivity.getPrefsConfig(activity);
        config.preferences.wallpaper = wallpaper;
        config.prefsMap.put(EHSPrefsActivity.getWallpaperKey(activity), wallpaper);
        config.savePrefsToXml2();
        Preference pref = activity.findPreference(EHSPrefsActivity.getWallpaperKey(activity));
        if (pref != null) {
            pref.setSummary(wallpaper);
        }
        dialog.dismiss();
    }
}
