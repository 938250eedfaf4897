/*
 * A Runnable that, when run, signs out an authenticated admin and closes the settings screen.
 */
package yv;

import com.zebra.mdna.enterprisehomescreen.EHS;
import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * EHSPrefsActivity's admin inactivity timeout: logs the admin out and closes the screen.
 */
public class AdminInactivityTimeout implements Runnable {
    public final EHSPrefsActivity activity;

    public AdminInactivityTimeout(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EHS ehsApp = EHSPrefsActivity.getEhsApp(activity);
        if (ehsApp.isAuthenticated()) {
            // Privileged settings are allowed again before the session flag is cleared. The whole
            // branch is skipped when nobody is authenticated.
            EHSPrefsActivity.setAllowPrivSettings(true);
            ehsApp.setAuthenticated(false);
            activity.finish();
        }
    }
}
