package yv;

import android.content.DialogInterface;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Invalid log file size dialog OK.
 */
public class LogFileSizeOkListener implements DialogInterface.OnClickListener {
    public final EHSPrefsActivity activity;

    public LogFileSizeOkListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resetInactivityTimer();
        dialog.dismiss();
    }
}
