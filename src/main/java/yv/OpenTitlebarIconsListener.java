/*
 * Preference click handler that starts the TitlebarIconPrefsActivity screen from the held
 * preferences activity through EHSPrefsActivity.startActivityFromClass, then returns true so the
 * click counts as handled.
 */
package yv;

import android.preference.Preference;

import com.zebra.mdna.enterprisehomescreen.TitlebarIconPrefsActivity;
import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Opens the TitlebarIconPrefsActivity screen.
 */
public class OpenTitlebarIconsListener implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public OpenTitlebarIconsListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        EHSPrefsActivity.startActivityFromClass(activity, TitlebarIconPrefsActivity.class);
        return true;
    }
}
