/*
 * Records which storage folder the user picked in the export dialog's list, so the OK handler can
 * later export to it.
 */
package kp;

import android.content.DialogInterface;

import com.zebra.mdna.enterprisehomescreen.ToolsActivity;

/**
 * Export dialog: remembers the storage folder picked in the list.
 */
public class ExportFolderListener implements DialogInterface.OnClickListener {
    public final ToolsActivity activity;

    public ExportFolderListener(ToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's position and indexes storageFolders, so that list must line up
        // with the rows shown.
        activity.exportFolder = activity.storageFolders.get(which);
    }
}
