/*
 * Preference click handler that starts the EHSUserOptionsPrefsActivity screen from the held
 * preferences activity through EHSPrefsActivity.startActivityFromClass, then returns true so the
 * click counts as handled.
 */
package yv;

import android.preference.Preference;

import com.zebra.mdna.enterprisehomescreen.EHSUserOptionsPrefsActivity;
import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Opens the EHSUserOptionsPrefsActivity screen.
 */
public class OpenUserOptionsListener implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public OpenUserOptionsListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        EHSPrefsActivity.startActivityFromClass(activity, EHSUserOptionsPrefsActivity.class);
        return true;
    }
}
