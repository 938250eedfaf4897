/*
 * A background task that passes the pending disabled and enabled app lists to AdminHelper.
 * Afterwards, on the main thread, it empties those lists, marks the dialog as closed and renews
 * the inactivity timer.
 */
package yv;

import android.os.AsyncTask;

import com.zebra.mdna.enterprisehomescreen.AdminHelper;
import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

import java.util.ArrayList;

/**
 * Applies the "disable any app" choices: the checked apps are disabled, the unchecked ones enabled.
 */
public class DisableAppTask extends AsyncTask<String, Void, Void> {
    public final EHSPrefsActivity activity;

    public DisableAppTask(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(String... params) {
        // Copies are handed over, so the helper works on lists kept apart from the shared static
        // ones that onPostExecute clears.
        AdminHelper.getInstance().enableDisableApps(new ArrayList<>(EHSPrefsActivity.tempDisabledAppsList),
                new ArrayList<>(EHSPrefsActivity.tempEnabledAppsList), EHSPrefsActivity.getPrefsConfig(activity), activity, true);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        EHSPrefsActivity.tempDisabledAppsList.clear();
        EHSPrefsActivity.tempEnabledAppsList.clear();
        EHSPrefsActivity.setDisableAppDialogShown(activity, false);
        activity.resetInactivityTimer();
    }
}
