/*
 * Dialog OK handler for the title. It reads the text field and, by the dynamic checkbox, stores
 * either a dynamic title with its device id converted for display, or an XML-writable plain title
 * with the dynamic title cleared. It then records title_dynamic in the prefs map, saves the config
 * to XML, sets the matching preference's summary and dismisses the dialog.
 */
package yv;

import android.content.DialogInterface;
import android.preference.Preference;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zebra.mdna.enterprisehomescreen.Config;
import com.zebra.mdna.enterprisehomescreen.EHS;
import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Title dialog OK: stores the plain title, or the dynamic title with its device-id token, and saves the config.
 */
public class TitleOkListener implements DialogInterface.OnClickListener {
    public final EHSPrefsActivity activity;
    public final CheckBox chkEnableDynamic;
    public final EditText titleValue;

    public TitleOkListener(EHSPrefsActivity activity, CheckBox chkEnableDynamic, EditText titleValue) {
        this.activity = activity;
        this.chkEnableDynamic = chkEnableDynamic;
        this.titleValue = titleValue;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resetInactivityTimer();
        EHS ehsApp = EHSPrefsActivity.getEhsApp(activity);
        Config config = EHSPrefsActivity.getPrefsConfig(activity);
        String text = titleValue.getText().toString();
        String summary;
        if (chkEnableDynamic.isChecked()) {
            config.preferences.title_dynamic = EHSPrefsActivity.convertDeviceIdForDisplay(activity, text);
            summary = ehsApp.convertToValidDisplayDynamicTitleString(config.preferences.title_dynamic);
        } else {
            config.preferences.title = ehsApp.convertToValidXMLWritableString(text);
            // Clearing title_dynamic here means the prefs map entry written below is empty on the
            // plain-title path.
            config.preferences.title_dynamic = "";
            summary = ehsApp.convertToValidDisplayString(config.preferences.title);
        }
        // Only title_dynamic goes into the prefs map, under the same key used below to find the
        // summary preference; both branches reach this line.
        config.prefsMap.put(EHSPrefsActivity.getTitleDynamicKey(activity), config.preferences.title_dynamic);
        config.savePrefsToXml2();
        Preference pref = activity.findPreference(EHSPrefsActivity.getTitleDynamicKey(activity));
        if (pref != null) {
            pref.setSummary(summary);
        }
        dialog.dismiss();
    }
}
