package helpers;

import com.zebra.mdna.enterprisehomescreen.EHS;
import com.zebra.mdna.enterprisehomescreen.SingleQuickViewActivity;

/**
 * Runs when the admin has been inactive on SingleQuickViewActivity: logs the admin out and closes the screen.
 */
public class InactivityRunnable implements Runnable {
    public final SingleQuickViewActivity activity;

    public InactivityRunnable(SingleQuickViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EHS app = SingleQuickViewActivity.getApp(activity);
        if (app.isAuthenticated()) {
            app.setAuthenticated(false);
            activity.finish();
        }
    }
}
