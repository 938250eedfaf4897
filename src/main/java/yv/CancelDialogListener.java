package yv;

import android.content.DialogInterface;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * File browser Cancel.
 */
public class WallpaperCancelListener implements DialogInterface.OnClickListener {
    public final EHSPrefsActivity activity;

    public WallpaperCancelListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resetInactivityTimer();
        dialog.cancel();
    }
}
