/*
 * Forwards a dialog button click to ToolsActivity.saveMappedDefaultsNoShow, adding the checkbox
 * bound at construction to the dialog and button id it passes along.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.content.DialogInterface;
import android.widget.CheckBox;

public final class ToolsActivityMappedDefaultsClickListener implements DialogInterface.OnClickListener {
    public final ToolsActivity activity;
    public final CheckBox checkBox;

    public ToolsActivityMappedDefaultsClickListener(final ToolsActivity act, final CheckBox cb) {
        activity = act;
        checkBox = cb;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        activity.saveMappedDefaultsNoShow(checkBox, dialog, id);
    }
}
