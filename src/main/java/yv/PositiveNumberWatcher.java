/*
 * Watches an edit field of the preferences screen. Each keystroke resets the activity's inactivity
 * timer, and after each change any non-empty text that does not parse to a positive int opens the
 * activity's log-file-size dialog.
 */
package yv;

import android.text.Editable;
import android.text.TextWatcher;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Device id entry of the preferences screen: a value that is not a positive number shows the invalid-size dialog.
 */
public class PositiveNumberWatcher implements TextWatcher {
    public final EHSPrefsActivity activity;

    public PositiveNumberWatcher(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.resetInactivityTimer();
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            int value;
            try {
                value = Integer.parseInt(s.toString());
            } catch (NumberFormatException e) {
                value = 0;
            }
            if (value <= 0) {
                EHSPrefsActivity.callShowLogFileSizeDialog(activity);
            }
        }
    }
}
