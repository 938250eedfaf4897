package yv;

import android.content.DialogInterface;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Title dialog Cancel.
 */
public class CancelClickListener2 implements DialogInterface.OnClickListener {
    public final EHSPrefsActivity activity;

    public CancelClickListener2(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resetInactivityTimer();
        dialog.cancel();
    }
}
