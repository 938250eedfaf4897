/*
 * Closes a ToolsActivity message dialog when its button is pressed, with no other action.
 */
package kp;

import android.content.DialogInterface;

import com.zebra.mdna.enterprisehomescreen.ToolsActivity;

/**
 * ToolsActivity message dialog OK button.
 */
public class DismissListener implements DialogInterface.OnClickListener {
    public final ToolsActivity activity;

    public DismissListener(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // dismiss() closes the dialog without running its cancel listener, unlike the cancel()
        // used by CancelListener.
        dialog.dismiss();
    }
}
