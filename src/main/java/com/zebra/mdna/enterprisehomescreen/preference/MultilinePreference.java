/*
 * A plain preference row with unlimited title and summary lines; its static showAllLines is also
 * called by the checkbox, edit-text and list variants, so all four rows wrap the same way.
 */
package com.zebra.mdna.enterprisehomescreen.preference;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class MultilinePreference extends Preference {

    public MultilinePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        showAllLines(view);
    }

    /** Shows a preference's title and summary on as many lines as they need. */
    static void showAllLines(View view) {
        TextView title = (TextView) view.findViewById(android.R.id.title);
        // A layout without a title or summary view gives null here, and that view is simply
        // skipped.
        if (title != null) {
            title.setSingleLine(false);
        }
        TextView summary = (TextView) view.findViewById(android.R.id.summary);
        if (summary != null) {
            summary.setMaxLines(Integer.MAX_VALUE);
        }
    }
}
