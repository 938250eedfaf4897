/*
 * Splits the logout across threads: doInBackground changes authentication and settings off the
 * main thread, and onPostExecute does the list and view work, which must run on the main thread,
 * before finishing the activity.
 */
package kp;

import android.os.AsyncTask;

import com.zebra.mdna.enterprisehomescreen.ToolsActivity;

/**
 * Admin logout: leaves admin mode, puts the user-mode settings back, and closes the tools screen.
 */
public class AdminLogoutTask extends AsyncTask<String, Void, Void> {
    public final ToolsActivity activity;

    /**
     * The Void argument is ignored.
     */
    public AdminLogoutTask(ToolsActivity activity, Void unused) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(String... params) {
        activity.ehs.setAuthenticated(false);
        activity.applyUsermodeSettings();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.adminLogoutClicked = true;
        activity.updateTools();
        activity.listAdapter.notifyDataSetChanged();
        activity.finish();
    }
}
