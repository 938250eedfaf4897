/*
 * A list preference row with wrapping title and summary; showAllLines follows super.onBindView so
 * it acts on the freshly bound row.
 */
package com.zebra.mdna.enterprisehomescreen.preference;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;

public class MultilineListPreference extends ListPreference {

    public MultilineListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        MultilinePreference.showAllLines(view);
    }
}
