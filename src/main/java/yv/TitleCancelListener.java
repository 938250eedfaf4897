package yv;

import android.content.DialogInterface;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Title dialog Cancel.
 */
public class TitleCancelListener implements DialogInterface.OnClickListener {
    public final EHSPrefsActivity activity;

    public TitleCancelListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resetInactivityTimer();
        dialog.cancel();
    }
}
