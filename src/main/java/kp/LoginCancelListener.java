package kp;

import android.content.DialogInterface;

import com.zebra.mdna.enterprisehomescreen.ToolsActivity;

/**
 * Login dialog Cancel: frees the login for the next tap.
 */
public class LoginCancelListener implements DialogInterface.OnClickListener {
    public final ToolsActivity activity;

    public LoginCancelListener(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.adminLoginLocked = false;
        dialog.cancel();
    }
}
