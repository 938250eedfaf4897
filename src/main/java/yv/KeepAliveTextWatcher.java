/*
 * A text watcher that renews the admin inactivity timer on each text change in the field it
 * watches.
 */
package yv;

import android.text.Editable;
import android.text.TextWatcher;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Typing in the title or wallpaper dialog keeps the admin session alive.
 */
public class KeepAliveTextWatcher implements TextWatcher {
    public final EHSPrefsActivity activity;

    public KeepAliveTextWatcher(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged acts, because the before and after callbacks are empty, so each edit
        // renews the timer once.
        activity.resetInactivityTimer();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
