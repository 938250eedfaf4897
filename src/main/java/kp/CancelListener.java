/*
 * Closes a ToolsActivity dialog when the button is pressed by cancelling it; onClick never reads
 * the stored activity.
 */
package kp;

import android.content.DialogInterface;

import com.zebra.mdna.enterprisehomescreen.ToolsActivity;

/**
 * ToolsActivity dialog Cancel button.
 */
public class CancelListener implements DialogInterface.OnClickListener {
    public final ToolsActivity activity;

    public CancelListener(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also runs any cancel listener set on the dialog, which dismiss() would not.
        dialog.cancel();
    }
}
