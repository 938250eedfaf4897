package yv;

import android.content.DialogInterface;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * USB already disabled dialog OK.
 */
public class UsbDisabledOkListener implements DialogInterface.OnClickListener {
    public final EHSPrefsActivity activity;

    public UsbDisabledOkListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resetInactivityTimer();
        dialog.dismiss();
    }
}
