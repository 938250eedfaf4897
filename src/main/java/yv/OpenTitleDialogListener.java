/*
 * A preference click listener that asks the activity to show its dynamic title dialog.
 */
package yv;

import android.preference.Preference;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Opens the title dialog.
 */
public class OpenTitleDialogListener implements Preference.OnPreferenceClickListener {
    public final EHSPrefsActivity activity;

    public OpenTitleDialogListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        EHSPrefsActivity.callShowTitleDynamicDialog(activity);
        // Returning true marks the click as handled, so the preference takes no default action.
        return true;
    }
}
