package yv;

import android.preference.Preference;

import com.zebra.mdna.enterprisehomescreen.PinShortcutsPrefsActivity;
import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Opens the PinShortcutsPrefsActivity screen.
 */
public class PreferenceClickListener9 implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public PreferenceClickListener9(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        EHSPrefsActivity.startActivityFromClass(activity, PinShortcutsPrefsActivity.class);
        return true;
    }
}
