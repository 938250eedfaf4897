package kp;

import com.zebra.mdna.enterprisehomescreen.ToolsActivity;

/**
 * Shows the "admin defaults mapped to user" notice after login.
 */
public class ShowAdminDefaultsMapped implements Runnable {
    public final ToolsActivity activity;

    public ShowAdminDefaultsMapped(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showMessageAdminDefaultsMapped();
    }
}
