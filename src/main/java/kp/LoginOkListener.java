/*
 * On OK, checks the typed password against the stored admin password with Crypto.decryptN, passes
 * the result to setAuthenticate and releases the login lock.
 */
package kp;

import android.content.DialogInterface;
import android.widget.EditText;

import com.zebra.mdna.enterprisehomescreen.Crypto;
import com.zebra.mdna.enterprisehomescreen.ToolsActivity;

/**
 * Login dialog OK: checks the entered password against the stored (encrypted) admin password.
 */
public class LoginOkListener implements DialogInterface.OnClickListener {
    public final ToolsActivity activity;
    public final EditText adminPasswd;

    public LoginOkListener(ToolsActivity activity, EditText adminPasswd) {
        this.activity = activity;
        this.adminPasswd = adminPasswd;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        boolean matches;
        try {
            // Any exception from reading the stored password or from the check counts as a failed
            // login instead of leaving the click handler.
            matches = Crypto.decryptN(adminPasswd.getText().toString(), activity.ehs.getAdminPasswd());
        } catch (Exception e) {
            matches = false;
        }
        activity.setAuthenticate(matches);
        // The lock is cleared whether or not the password matched, so a wrong entry can be
        // retried.
        activity.adminLoginLocked = false;
        dialog.dismiss();
    }
}
