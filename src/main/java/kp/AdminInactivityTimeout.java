package kp;

import com.zebra.mdna.enterprisehomescreen.ToolsActivity;

/**
 * ToolsActivity's admin inactivity timeout: logs the admin out and closes the screen.
 */
public class AdminInactivityTimeout implements Runnable {
    public final ToolsActivity activity;

    public AdminInactivityTimeout(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.ehs.isAuthenticated()) {
            ToolsActivity.isAdminInactivityElapsed = true;
            activity.ehs.setAuthenticated(false);
            activity.finish();
        }
    }
}
