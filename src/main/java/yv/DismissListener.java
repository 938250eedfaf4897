package yv;

import android.content.DialogInterface;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * The "disable any app" dialog closed: it may be opened again.
 */
public class DismissListener implements DialogInterface.OnDismissListener {
    public final EHSPrefsActivity activity;

    public DismissListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        EHSPrefsActivity.setDisableAppDialogShown(activity, false);
    }
}
