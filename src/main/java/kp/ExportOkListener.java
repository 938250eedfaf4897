package kp;

import android.content.DialogInterface;

import com.zebra.mdna.enterprisehomescreen.ToolsActivity;

/**
 * Export dialog OK: exports the config file to the picked folder.
 */
public class ExportOkListener implements DialogInterface.OnClickListener {
    public final ToolsActivity activity;

    public ExportOkListener(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ToolsActivity.EXPORT_FOLDER = activity.exportFolder;
        activity.exportConfig();
        dialog.dismiss();
    }
}
