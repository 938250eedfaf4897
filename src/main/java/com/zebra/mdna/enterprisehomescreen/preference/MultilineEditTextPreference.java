/*
 * An edit-text preference row whose title and summary may wrap; showAllLines runs only after
 * super.onBindView has bound the row's views.
 */
package com.zebra.mdna.enterprisehomescreen.preference;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;
import android.view.View;

public class MultilineEditTextPreference extends EditTextPreference {

    public MultilineEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        MultilinePreference.showAllLines(view);
    }
}
