/*
 * A list item click listener that renews the admin inactivity timer and then asks the activity to
 * open the entry at the clicked position.
 */
package yv;

import android.view.View;
import android.widget.AdapterView;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * File browser entry picked: opens the folder or takes the file.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final EHSPrefsActivity activity;

    public ItemClickListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.resetInactivityTimer();
        // The clicked view and the row id are not used.
        activity.openFileAtPosition(position);
    }
}
