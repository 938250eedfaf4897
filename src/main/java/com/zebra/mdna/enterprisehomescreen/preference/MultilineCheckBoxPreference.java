/*
 * A checkbox preference row whose title and summary may wrap; showAllLines runs after
 * super.onBindView so it changes the views the framework has just filled.
 */
package com.zebra.mdna.enterprisehomescreen.preference;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;

public class MultilineCheckBoxPreference extends CheckBoxPreference {

    public MultilineCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        MultilinePreference.showAllLines(view);
    }
}
