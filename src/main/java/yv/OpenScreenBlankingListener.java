/*
 * A preference click listener that starts the screen blanking settings screen through the
 * activity's static helper.
 */
package yv;

import android.preference.Preference;

import com.zebra.mdna.enterprisehomescreen.ScreenBlankingActivity;
import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Opens the ScreenBlankingActivity screen.
 */
public class OpenScreenBlankingListener implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public OpenScreenBlankingListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        EHSPrefsActivity.startActivityFromClass(activity, ScreenBlankingActivity.class);
        // Returning true reports the click as consumed, so no default preference behaviour
        // follows.
        return true;
    }
}
