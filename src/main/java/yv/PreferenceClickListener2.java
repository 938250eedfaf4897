package yv;

import android.preference.Preference;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Device id: the preference opens its own edit dialog.
 */
public class PreferenceClickListener2 implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public PreferenceClickListener2(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        activity.resetInactivityTimer();
        return false;
    }
}
