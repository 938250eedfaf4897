package yv;

import android.content.DialogInterface;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * A message dialog's OK (invalid log file size, USB already disabled): keeps the admin session alive and closes it.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final EHSPrefsActivity activity;

    public DismissDialogListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resetInactivityTimer();
        dialog.dismiss();
    }
}
