/*
 * On OK, reads the text typed in the password field and hands it to the activity's admin helper to
 * store in the config, then closes the dialog.
 */
package kp;

import android.content.DialogInterface;
import android.widget.EditText;

import com.zebra.mdna.enterprisehomescreen.ToolsActivity;

/**
 * Change-password dialog OK: stores the new admin password (encrypted) in the config.
 */
public class ChangePasswordOkListener implements DialogInterface.OnClickListener {
    public final ToolsActivity activity;
    public final EditText adminPasswd;

    public ChangePasswordOkListener(ToolsActivity activity, EditText adminPasswd) {
        this.activity = activity;
        this.adminPasswd = adminPasswd;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The field is read at click time, so it holds what the user typed; an empty field is
        // passed on as an empty string.
        activity.adminHelper.updateAdminPWinConfig(adminPasswd.getText().toString());
        dialog.dismiss();
    }
}
