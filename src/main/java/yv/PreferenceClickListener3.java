package yv;

import android.preference.Preference;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Opens the title dialog.
 */
public class PreferenceClickListener3 implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public PreferenceClickListener3(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        EHSPrefsActivity.callShowTitleDynamicDialog(activity);
        return true;
    }
}
