/*
 * Radio-group listener that rewrites the title field when a device id choice is checked. It resets
 * the inactivity timer, maps the checked button's label to a device id, and rebuilds the text as
 * the part before the id token, the id wrapped in EHS's front and back delimiters, then the part
 * after it.
 */
package yv;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zebra.mdna.enterprisehomescreen.EHS;
import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Title dialog: the picked device id replaces the device-id token of the title text.
 */
public class TitleDeviceIdListener implements RadioGroup.OnCheckedChangeListener {
    public final EHSPrefsActivity activity;
    public final View view;
    public final EditText titleValue;

    public TitleDeviceIdListener(EHSPrefsActivity activity, View view, EditText titleValue) {
        this.activity = activity;
        this.view = view;
        this.titleValue = titleValue;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.resetInactivityTimer();
        RadioButton radioButton = (RadioButton) view.findViewById(checkedId);
        // A checkedId with no matching button inside the held view, such as -1 when the group is
        // cleared, leaves the text untouched.
        if (radioButton == null) {
            return;
        }
        EHS ehsApp = EHSPrefsActivity.getEhsApp(activity);
        String devId = EHSPrefsActivity.convertDisplayToDeviceId(activity, radioButton.getText().toString());
        String text = titleValue.getText().toString();
        titleValue.setText(ehsApp.extractOnlyTitleDynamicPrefix(text) + EHS.DEV_IDENTIFIER_DELI_FRONT + devId
                + EHS.DEV_IDENTIFIER_DELI_BACK + ehsApp.extractOnlyTitleDynamicSuffix(text));
    }
}
