/*
 * A background task that fills the app list for the disable dialog. doInBackground builds the
 * valid app list off the main thread. onPostExecute then runs on the main thread: it empties the
 * pending selection lists, checks apps whose state is 2 or 3, binds the list to the dialog, hides
 * the progress bar and enables the dialog's positive button.
 */
package yv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.zebra.mdna.enterprisehomescreen.DisableAppListAdapter;
import com.zebra.mdna.enterprisehomescreen.EDAppData;
import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Loads the app list of the "disable any app" dialog: disabled apps come checked.
 */
public class DisableAnyAppTask extends AsyncTask<String, Void, Void> {
    public final EHSPrefsActivity activity;

    public DisableAnyAppTask(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(String... params) {
        EHSPrefsActivity.callBuildValidAppList(activity);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        EHSPrefsActivity.tempDisabledAppsList.clear();
        EHSPrefsActivity.tempEnabledAppsList.clear();
        // A null list skips the binding step, but the progress bar is still hidden and the button
        // is still enabled.
        if (EHSPrefsActivity.validAppList != null) {
            for (EDAppData app : EHSPrefsActivity.validAppList) {
                app.setChecked(app.getAppState() == 2 || app.getAppState() == 3);
            }
            EHSPrefsActivity.getDisableAppListView(activity)
                    .setAdapter(new DisableAppListAdapter(activity, EHSPrefsActivity.validAppList));
        }
        EHSPrefsActivity.getProgressDialogHelper(activity).hideProgressBar();
        AlertDialog dialog = activity.disableAppDialog;
        if (dialog != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        }
    }
}
