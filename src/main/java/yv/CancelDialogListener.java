package yv;

import android.content.DialogInterface;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * A dialog's Cancel (title, file browser): keeps the admin session alive and cancels the dialog.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final EHSPrefsActivity activity;

    public CancelDialogListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resetInactivityTimer();
        dialog.cancel();
    }
}
