/*
 * A check-box listener for the title dialog that enables or disables a radio group to match the
 * box. When the box is unchecked it also clears the group's selection.
 */
package yv;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Title dialog: the dynamic-title check box turns the device-id choices on or off.
 */
public class DynamicTitleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final EHSPrefsActivity activity;
    public final RadioGroup radioGroup;
    public final EditText titleValue;

    public DynamicTitleCheckListener(EHSPrefsActivity activity, RadioGroup radioGroup, EditText titleValue) {
        this.activity = activity;
        this.radioGroup = radioGroup;
        this.titleValue = titleValue;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.resetInactivityTimer();
        EHSPrefsActivity.callSetRadioGroupEnabled(activity, radioGroup, isChecked);
        // Clearing on uncheck means no choice stays selected while the group is disabled. Checking
        // the box again leaves the group empty until the user picks an option.
        if (!isChecked) {
            radioGroup.clearCheck();
        }
    }
}
