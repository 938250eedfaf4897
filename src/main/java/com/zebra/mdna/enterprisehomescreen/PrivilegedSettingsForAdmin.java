/*
 * Shows administrators a dialog with the current state of ADB, of one settings app and of the
 * search app, and lets them either enable all privileged settings or restore them from the
 * configuration. showDialog starts AsyncTaskShowDialog. Its background step fills the public state
 * fields in a fixed order, and its UI step builds the dialog from those fields. The positive
 * button then starts AsyncTaskEnableSettings or AsyncTaskRestoreSettings, which run
 * enableAllAdminPrivSettings or disableAllAdminPrivSettings off the UI thread. State is shared
 * through this instance's fields, the static EHS.allPrivSettingsEnabled and
 * ToolsActivity.adminPrivSettingsChanged, shared preferences and an internal data file.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zebra.mdna.enterprisehomescreen.privapis.PrivAPIHelper;
import com.zebra.mdna.enterprisehomescreen.privapis.PrivilegedAPIAccessUtil;
import com.zebra.mdna.enterprisehomescreen.util.EHSUtility;
import com.zebra.mdna.enterprisehomescreen.util.ProgressBarHandler;
import com.zebra.mdna.enterprisehomescreen.util.Result;

import xf.CharCodec;
import xf.CodePointReader;
import xf.KeyTable;
import xf.MaskSeed;
import xf.MixSeed;
import xf.OffsetSeed;
import xf.RuntimeSeed;
import xf.SaltSeed;
import xf.ShiftSeed;
import xf.StringMasker;
import xf.StringMixer;
import xf.StringRotor;
import xf.StringScrambler;
import xf.StringShifter;
import xf.StringTwister;

public class PrivilegedSettingsForAdmin {

    /**
     * The three status strings are written on a background thread by the update methods and read
     * by AsyncTaskShowDialog.onPostExecute on the UI thread after doInBackground returns.
     */
    public String strSettingsAppState = "";
    public String strSearchAppState = "";
    public String strAdbState = "";
    /**
     * These stay -1 until a refresh runs. For the app states, 1 is treated as enabled, 2 or 3 as
     * disabled, and any other value as unknown.
     */
    public int intSettingsAppState = -1;
    public int intSearchAppState = -1;
    /**
     * Holds one of the BUTTON_TYPE_* values chosen by getButtonType and drives the dialog text and
     * buttons.
     */
    public int intButtonType = -1;
    public int intAdbEnabled = -1;
    public EHS ehs;
    public Config cfg;
    public ToolsActivity mToolsActivity = null;

    /**
     * Holds the positive button's label, which the click listener also compares against resource
     * strings to pick the task to start. It is only assigned for the enable and disable cases, so
     * a NO_TOGGLE refresh leaves the previous value in place.
     */
    public String toggleButtonName = "";

    /**
     * The same key is used when the OK button writes the no-show choice and when
     * AsyncTaskEnableSettings reads it back, so both sides must keep using this field.
     */
    public static String PRIV_SETTINGS_EXIT_NO_SHOW = StringRotor.decode("",
            (short) (RuntimeSeed.value() ^ 0xffff913f), (short) (RuntimeSeed.value() ^ 0xfffffd15));

    /**
     * These are instance fields, not constants, and are compared by value against intButtonType.
     */
    public int BUTTON_TYPE_NO_TOGGLE = 0;
    public int BUTTON_TYPE_ENABLE = 1;
    public int BUTTON_TYPE_DISABLE = 2;

    public static String TAG = StringShifter.decode("", (short) (MaskSeed.value() ^ 0xffffaa96));

    /**
     * Only stores references; nothing is queried until showDialog runs.
     */
    public PrivilegedSettingsForAdmin(EHS ehs, Config cfg, ToolsActivity mToolsActivity) {
        this.ehs = ehs;
        this.cfg = cfg;
        this.mToolsActivity = mToolsActivity;
    }

    /**
     * Maps ehs.getADBEnabled() to display text; any result other than the two EHS constants
     * selects the unknown message.
     */
    private void updateADBState(){

        intAdbEnabled = ehs.getADBEnabled();

        if(intAdbEnabled == EHS.ADB_ENABLED){
            strAdbState = ehs.getString(R.string.adb_currently_enabled);
        }
        else if(intAdbEnabled == EHS.ADB_DISABLED){
            strAdbState = ehs.getString(R.string.adb_currently_disabled);
        }
        else{
            strAdbState = ehs.getString(R.string.adb_currently_unknown);
        }
    }

    /**
     * Queries the package state through the privileged access singleton and turns it into a status
     * line that ends with the app name.
     */
    private void updateSettingsAppState() {

        PrivilegedAPIAccessUtil accessUtil = PrivilegedAPIAccessUtil.getInstance();
        // string decoded at runtime
        short packageKey = (short) (SaltSeed.value() ^ 0xffffc41a);
        // The package name is rebuilt one code point at a time, and only the first packageIndex
        // slots go into the String. Each output value is the input value minus (packageKey +
        // packageIndex).
        int[] packageChars = new int["".length()];
        CodePointReader packageReader = new CodePointReader("");
        int packageIndex = 0;
        while (packageReader.hasNext()) {
            int codePoint = packageReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            int sum = packageKey;
            int carry = packageIndex;
            // Adds packageIndex to packageKey with XOR and shifted AND until no carry remains,
            // e.g. 5 and 3: (6,2) then (4,4) then (0,8) then (8,0), giving 8.
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            packageChars[packageIndex] = codec.fromValue(value - sum);
            // (i & 1) + (i | 1) equals i + 1, e.g. i = 2 gives 0 + 3 = 3 and i = 3 gives 1 + 3 =
            // 4.
            packageIndex = (packageIndex & 1) + (packageIndex | 1);
        }
        intSettingsAppState = accessUtil.getApplicationState(new String(packageChars, 0, packageIndex));

        String strAppName = StringTwister.unscramble("", (short) (SaltSeed.value() ^ 0xffffe75d));

        // The unknown branch omits strAppName, while the enabled and disabled messages append it.
        if(intSettingsAppState == 1){
            strSettingsAppState = ehs.getString(R.string.settings_app_currently_enabled) + strAppName;
        }
        else if (intSettingsAppState==2 || intSettingsAppState==3){
            strSettingsAppState = ehs.getString(R.string.settings_app_currently_disabled) + strAppName;
        }
        else{
            strSettingsAppState = ehs.getString(R.string.settings_app_currently_unknown);
        }
    }

    /**
     * Same state mapping as updateSettingsAppState but for ehs.searchAppName, whose name is
     * wrapped between two built strings in the displayed text.
     */
    private void updateSearchAppState(){

        intSearchAppState = PrivilegedAPIAccessUtil.getInstance().getApplicationState(ehs.searchAppName);

        String strAppName = StringMasker.unscramble("", (short) (SaltSeed.value() ^ 0xffffe71d)) + ehs.searchAppName
                + StringTwister.decode("", (short) (SaltSeed.value() ^ 0xffffa8d2));

        if(intSearchAppState == 1){
            strSearchAppState = ehs.getString(R.string.search_app_currently_enabled) + strAppName;
        }
        else if (intSearchAppState==2 || intSearchAppState==3){
            strSearchAppState = ehs.getString(R.string.search_app_currently_disabled) + strAppName;
        }
        else{
            strSearchAppState = ehs.getString(R.string.search_app_currently_unknown);
        }
    }

    /**
     * Must run after the three update methods because it reads intAdbEnabled, intSearchAppState
     * and intSettingsAppState. bAllRestricted is true when either app is missing from
     * cfg.enabled_apps_list, the config disables user-mode ADB, or ADB is not currently enabled.
     */
    private void getButtonType(){

        boolean bAllRestricted = false;

        if( (!cfg.enabled_apps_list.contains(ehs.searchAppName)) ||
            (!cfg.enabled_apps_list.contains(StringScrambler.decode("",
                    (short) (RuntimeSeed.value() ^ 0xffffade5), (short) (RuntimeSeed.value() ^ 0xffff9c93)))) ||
            cfg.preferences.disable_user_mode_adb ||
            (intAdbEnabled != EHS.ADB_ENABLED)
            ) {
            bAllRestricted = true;
        }
        else {
            bAllRestricted = false;
        }

        // If nothing is restricted, no toggle is offered. For example, with both apps listed,
        // user-mode ADB allowed and ADB enabled, the dialog only offers OK.
        if(!bAllRestricted){
            intButtonType = BUTTON_TYPE_NO_TOGGLE;
        }
        else if( (intSearchAppState == 1) && (intSettingsAppState == 1) && (intAdbEnabled == EHS.ADB_ENABLED)){
            intButtonType = BUTTON_TYPE_DISABLE;
        }
        else if( ((intSearchAppState == 2) || (intSearchAppState == 3)) &&
                 ((intSettingsAppState == 2) || (intSettingsAppState == 3)) &&
                 (intAdbEnabled == EHS.ADB_DISABLED)){
            intButtonType = BUTTON_TYPE_ENABLE;
        }
        else{
            intButtonType = BUTTON_TYPE_ENABLE;
        }

        return;
    }

    /**
     * Tells the admin that all privileged settings are now enabled and offers a do-not-show-again
     * checkbox. It inflates views and shows a dialog, so it is only called from onPostExecute on
     * the UI thread.
     */
    private void showMessagePrivSettingsExit() {

        View view = ((LayoutInflater) mToolsActivity.getSystemService(StringMixer.unscramble("",
                (short) (RuntimeSeed.value() ^ 0xffffe91a), (short) (RuntimeSeed.value() ^ 0xffffa57f))))
                .inflate(R.layout.dialog_admin_notify_settings_change, null, false);

        ((TextView) view.findViewById(R.id.tvMsgEntry)).setText(ehs.getString(R.string.all_admin_priv_settings_enabled));

        final CheckBox box = (CheckBox) view.findViewById(R.id.cbNoShow);
        box.setText(ehs.getString(R.string.do_not_show_msg_again));

        final ScrollView scr = (ScrollView) view.findViewById(R.id.scrollViewPrivSettingsNotify);
        final ViewTreeObserver vto = scr.getViewTreeObserver();
        // Scrolling the message counts as user activity, so it restarts the activity's inactivity
        // timer.
        final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                mToolsActivity.resetInactivityTimer();
            }
        };
        vto.addOnScrollChangedListener(scrollChangedListener);

        AlertDialog.Builder builder = new AlertDialog.Builder(mToolsActivity, R.style.AlertDialogCustom);

        builder.setView(view);
        builder.setTitle(R.string.notify_admin_defaults_changed);
        builder.setPositiveButton(ehs.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The stored line joins the no-show key, a separator, the checkbox state as "true"
                // or "false" and a terminator. The file is later read by
                // readBooleanValueFromInternalDataFile.
                String strSetting = PRIV_SETTINGS_EXIT_NO_SHOW
                        + StringShifter.unscramble("", (short) (ShiftSeed.value() ^ 0x505f))
                        + Boolean.toString(box.isChecked())
                        + StringScrambler.unscramble("", (short) (OffsetSeed.value() ^ 0xffffdea1));
                // string decoded at runtime
                short fileKey = (short) (MaskSeed.value() ^ 0xffffac75);
                // The file name's output value is value + 3 * fileKey + fileIndex. For example,
                // with key 2, index 1 and value 10: the carry loop doubles the key to 4, adding
                // the key again gives 6, adding the index gives 7, and adding the value gives 17.
                int[] fileChars = new int["".length()];
                CodePointReader fileReader = new CodePointReader("");
                int fileIndex = 0;
                while (fileReader.hasNext()) {
                    int codePoint = fileReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.toValue(codePoint);
                    int sum = fileKey;
                    int carry = fileKey;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = partial;
                    }
                    int total = (sum & fileKey) + (sum | fileKey);
                    int withIndex = (total & fileIndex) + (total | fileIndex);
                    fileChars[fileIndex] = codec.fromValue((withIndex & value) + (withIndex | value));
                    fileIndex++;
                }
                ehs.writeToInternalDataFile(new String(fileChars, 0, fileIndex), strSetting);
                dialog.cancel();
            }
        });

        // The dialog is kept in ToolsActivity.adAlert, replacing whatever that field held.
        mToolsActivity.adAlert = builder.create();

        WindowManager.LayoutParams params = mToolsActivity.adAlert.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Only the last gravity assignment takes effect, so the window is centred vertically.
        params.gravity = Gravity.CENTER_VERTICAL;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mToolsActivity.adAlert.getWindow().setAttributes(params);
        mToolsActivity.adAlert.getWindow().setDimAmount(0.2f);

        // The positive button only exists once the dialog is shown, so the padding tweak below
        // must follow show().
        mToolsActivity.adAlert.show();

        if(EHSUtility.isSmallDisplay()){
            mToolsActivity.adAlert.getButton(DialogInterface.BUTTON_POSITIVE).setPadding(3, 12, 3, 12);
        }
    }

    /**
     * Runs on a background thread from AsyncTaskEnableSettings. It enables the settings and search
     * apps, reports any failures, applies the full system-settings restriction options, enables
     * ADB, and then records the enabled state in a static flag and in shared preferences. A
     * failure in one step does not stop the later steps.
     */
    public void enableAllAdminPrivSettings(){

        Log.d(TAG, StringMixer.decode("", (short) (SaltSeed.value() ^ 0xffff87b9), (short) (SaltSeed.value() ^ 0xffffa72e)));

        // string decoded at runtime
        short startKey = (short) (MaskSeed.value() ^ 0xfffffde4);
        // Each log character is value + (KeyTable.VALUES[index % length] ^ (2 * startKey +
        // index)). In Java + binds tighter than ^, so the XOR applies to the sum, and the modulo
        // cycles through the table, e.g. index 5 with 4 entries uses entry 1.
        int[] startChars = new int["".length()];
        CodePointReader startReader = new CodePointReader("");
        int startIndex = 0;
        while (startReader.hasNext()) {
            int codePoint = startReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] table = KeyTable.VALUES;
            short tableKey = table[startIndex % table.length];
            int sum = startKey;
            int carry = startKey;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            startChars[startIndex] = codec.fromValue((tableKey ^ (sum & startIndex) + (sum | startIndex)) + value);
            // Adds one to startIndex by carry propagation, e.g. 3 becomes 2 with carry 2, then 0
            // with carry 4, then 4.
            int increment = 1;
            while (increment != 0) {
                int next = startIndex ^ increment;
                increment = (startIndex & increment) << 1;
                startIndex = next;
            }
        }
        Log.d(TAG, new String(startChars, 0, startIndex));

        /* Enable Settings and Search Apps */
        PrivAPIHelper helper = PrivAPIHelper.getInstance();
        // string decoded at runtime
        short packageKey = (short) (ShiftSeed.value() ^ 0x3ca0);
        short packageOffset = (short) (ShiftSeed.value() ^ 0x2e98);
        // Each package character is value - (packageKey + packageIndex) - packageOffset.
        int[] packageChars = new int["".length()];
        CodePointReader packageReader = new CodePointReader("");
        int packageIndex = 0;
        while (packageReader.hasNext()) {
            int codePoint = packageReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            packageChars[packageIndex] = codec.fromValue(codec.toValue(codePoint) - (packageKey + packageIndex) - packageOffset);
            int increment = 1;
            while (increment != 0) {
                int next = packageIndex ^ increment;
                increment = (packageIndex & increment) << 1;
                packageIndex = next;
            }
        }
        // Result wraps the helper's return value; getResultGeneric() false marks a failure whose
        // text comes from getError().
        Result settingsAppResult = new Result(helper.enableDisableApp(new String(packageChars, 0, packageIndex), false));
        // searchAppError starts empty so the length check below works when the search app call
        // succeeds; settingsAppError is assigned on both branches.
        String searchAppError = "";
        String settingsAppError;
        if (!settingsAppResult.getResultGeneric()) {
            settingsAppError = settingsAppResult.getError();
        } else {
            settingsAppError = "";
        }

        // The search app is attempted even if the settings app call failed.
        Result searchAppResult = new Result(PrivAPIHelper.getInstance().enableDisableApp(ehs.searchAppName, false));
        if (!searchAppResult.getResultGeneric()) {
            searchAppError = searchAppResult.getError();
        }

        // Reported only when at least one call failed. The message is always settings error,
        // separator, search error, even if one side is empty.
        if (settingsAppError.length() > 0 || searchAppError.length() > 0) {
            StringBuilder builder = new StringBuilder().append(settingsAppError);
            // string decoded at runtime
            short separatorKey = (short) (MaskSeed.value() ^ 0xffff9851);
            short separatorStep = (short) (MaskSeed.value() ^ 0xffffda5f);
            // Each separator character is value - ((separatorIndex * separatorStep) ^
            // separatorKey); * binds before ^, e.g. step 3, key 5 and index 2 give 6 ^ 5 = 3.
            int[] separatorChars = new int["".length()];
            CodePointReader separatorReader = new CodePointReader("");
            int separatorIndex = 0;
            while (separatorReader.hasNext()) {
                int codePoint = separatorReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                separatorChars[separatorIndex] = codec.fromValue(codec.toValue(codePoint) - (separatorIndex * separatorStep ^ separatorKey));
                int increment = 1;
                while (increment != 0) {
                    int next = separatorIndex ^ increment;
                    increment = (separatorIndex & increment) << 1;
                    separatorIndex = next;
                }
            }
            String separator = new String(separatorChars, 0, separatorIndex);
            final String toastMsg = builder.append(separator).append(searchAppError).toString();
            // This method runs inside doInBackground, so the Toast is posted to the activity's UI
            // thread.
            mToolsActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mToolsActivity, toastMsg, Toast.LENGTH_LONG).show();
                }
            });
            ehs.writeLog(StringRotor.unscramble("", (short) (SaltSeed.value() ^ 0xfffffdda), (short) (SaltSeed.value() ^ 0xffff9d1f))
                    + settingsAppError + separator + searchAppError);
        }

        // string decoded at runtime
        short restrictKey = (short) (OffsetSeed.value() ^ 0xffffbb6f);
        short restrictOffset = (short) (OffsetSeed.value() ^ 0xffff94b6);
        // Each character is value - (restrictKey + restrictIndex) + restrictOffset, with the
        // key-plus-index sum formed by the carry loop.
        int[] restrictChars = new int["".length()];
        CodePointReader restrictReader = new CodePointReader("");
        int restrictIndex = 0;
        while (restrictReader.hasNext()) {
            int codePoint = restrictReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            int sum = restrictKey;
            int carry = restrictIndex;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            restrictChars[restrictIndex] = codec.fromValue(value - sum + restrictOffset);
            int increment = 1;
            while (increment != 0) {
                int next = restrictIndex ^ increment;
                increment = (restrictIndex & increment) << 1;
                restrictIndex = next;
            }
        }
        Log.d(TAG, new String(restrictChars, 0, restrictIndex));

        // The enable path passes fullSystemSettingsOptions, while disableAllAdminPrivSettings
        // passes restrictSystemSettingsOptions_2.
        PrivAPIHelper.getInstance().restrictSystemSettings(cfg.preferences.fullSystemSettingsOptions);

        // string decoded at runtime
        short adbKey = (short) (ShiftSeed.value() ^ 0x3f18);
        short adbStep = (short) (ShiftSeed.value() ^ 0x1e4);
        // mask is (adbIndex * adbStep) ^ adbKey, and (mask & value) + (mask | value) equals mask +
        // value.
        int[] adbChars = new int["".length()];
        CodePointReader adbReader = new CodePointReader("");
        int adbIndex = 0;
        while (adbReader.hasNext()) {
            int codePoint = adbReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            int mask = adbIndex * adbStep ^ adbKey;
            adbChars[adbIndex] = codec.fromValue((mask & value) + (mask | value));
            adbIndex++;
        }
        Log.d(TAG, new String(adbChars, 0, adbIndex));

        /* Enable ADB */
        PrivAPIHelper.getInstance().disableADB(false);

        // Set even when the app calls reported errors above.
        EHS.allPrivSettingsEnabled = true;

        //Write to shared preferences whether all privileged settings have been enabled
        ehs.sharedPrefEditor.putBoolean(StringShifter.decode("", (short) (SaltSeed.value() ^ 0xffff89e6)), true);
        // apply() commits the edit asynchronously, so the method does not wait for disk.
        ehs.sharedPrefEditor.apply();

        // string decoded at runtime
        short doneKey = (short) (RuntimeSeed.value() ^ 0xfffffcda);
        // Each character is value - (doneKey ^ doneIndex), and the index advances by one through
        // (i & 1) + (i | 1).
        int[] doneChars = new int["".length()];
        CodePointReader doneReader = new CodePointReader("");
        int doneIndex = 0;
        while (doneReader.hasNext()) {
            int codePoint = doneReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            doneChars[doneIndex] = codec.fromValue(codec.toValue(codePoint) - (doneKey ^ doneIndex));
            doneIndex = (doneIndex & 1) + (doneIndex | 1);
        }
        Log.d(TAG, new String(doneChars, 0, doneIndex));
    }

    /**
     * onPreExecute shows a progress bar, doInBackground performs the enable, and onPostExecute
     * hides the bar on the UI thread and may show the exit message.
     */
    public class AsyncTaskEnableSettings extends AsyncTask<String, Void, String> {
        AsyncTaskEnableSettings() {}

        public String doInBackground(String... arguments) {
            enableAllAdminPrivSettings();
            return null;
        }

        @Override
        public void onPreExecute() {
            ProgressBarHandler.getInstance().setProgressBar(mToolsActivity, ehs.getString(R.string.privilege_settings_progressbar_msg));
        }

        @Override
        public void onPostExecute(String result) {
            // The no-show flag is read back with default false, so the exit message keeps
            // appearing until an admin ticks the box once and presses OK.
            ProgressBarHandler.getInstance().hideProgressBar();

            //display the message of settings change.
            if (!ehs.readBooleanValueFromInternalDataFile(StringScrambler.decode("",
                    (short) (MixSeed.value() ^ 0x38eb), (short) (MixSeed.value() ^ 0x3ef0)), PRIV_SETTINGS_EXIT_NO_SHOW, false)) {
                showMessagePrivSettingsExit();
            }
            // Set whether or not the message was suppressed.
            ToolsActivity.adminPrivSettingsChanged = true;
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }

    /**
     * THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing on the
     * default serial executor.
     */
    public void showDialog() {
        new AsyncTaskShowDialog().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class AsyncTaskShowDialog extends AsyncTask<String, Void, String> {
        private AsyncTaskShowDialog() {}

        public String doInBackground(String... arguments) {
            // Order matters: getButtonType reads the values set by the three update calls.
            updateADBState();
            updateSettingsAppState();
            updateSearchAppState();
            getButtonType();
            return null;
        }

        @Override
        public void onPreExecute() {
            ProgressBarHandler.getInstance().setProgressBar(mToolsActivity, ehs.getString(R.string.privilege_settings_progressbar_msg));
        }

        @Override
        public void onPostExecute(String result) {
            ProgressBarHandler.getInstance().hideProgressBar();
            // Runs on the UI thread with the fields already filled in by doInBackground.
            View view = ((LayoutInflater) mToolsActivity.getSystemService(StringMasker.decode("",
                    (short) (MixSeed.value() ^ 0x59f8)))).inflate(R.layout.dialog_privilege_settings, null, false);

            ((TextView) view.findViewById(R.id.txtADB)).setText(strAdbState);
            ((TextView) view.findViewById(R.id.txtSettings)).setText(strSettingsAppState);
            ((TextView) view.findViewById(R.id.txtSearch)).setText(strSearchAppState);

            TextView view2 = ((TextView) view.findViewById(R.id.txtMsg));

            // For NO_TOGGLE only the message changes; the buttons are adjusted after the dialog is
            // shown.
            if(intButtonType == BUTTON_TYPE_ENABLE){
                view2.setText(ehs.getString(R.string.press_enable_msg));
                toggleButtonName = ehs.getString(R.string.display_enable);
            }
            else if(intButtonType == BUTTON_TYPE_DISABLE){
                view2.setText(ehs.getString(R.string.press_disable_msg));
                toggleButtonName = ehs.getString(R.string.display_disable);
            }
            else if(intButtonType == BUTTON_TYPE_NO_TOGGLE){
                view2.setText(ehs.getString(R.string.press_Ok_msg));
            }

            final ScrollView scr = (ScrollView) view.findViewById(R.id.scrollViewPrivSettings);
            final ViewTreeObserver vto = scr.getViewTreeObserver();
            final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {

                @Override
                public void onScrollChanged() {
                    mToolsActivity.resetInactivityTimer();
                }
            };
            vto.addOnScrollChangedListener(scrollChangedListener);

            // Initializing a new alert dialog builder object
            AlertDialog.Builder builder = new AlertDialog.Builder(mToolsActivity, R.style.AlertDialogCustom).setView(view)
                    .setTitle(ehs.getResources().getString(
                            R.string.privilege_settings)).setNegativeButton(
                            ehs.getString(android.R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                        int id) {
                                    // Cancelling clears adminPrivSettingsChanged, so no change is
                                    // reported back to the activity.
                                    ToolsActivity.adminPrivSettingsChanged = false;
                                    dialog.cancel();
                                }
                            }).setPositiveButton(toggleButtonName, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The task is chosen by comparing the label, ignoring case, with the
                            // two resource strings; a label matching neither does nothing.
                            if(toggleButtonName.equalsIgnoreCase(ehs.getString(R.string.display_enable))){
                                new AsyncTaskEnableSettings().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                            else if(toggleButtonName.equalsIgnoreCase(ehs.getString(R.string.display_disable))){
                                new AsyncTaskRestoreSettings().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        }
                    });

            // Any exception while creating, showing or adjusting the dialog is only logged with
            // its message.
            try{
                AlertDialog alert = builder.create();

                // Buttons exist only after show(), so window and button changes follow it.
                alert.show();

                WindowManager.LayoutParams params = alert.getWindow().getAttributes();
                params.gravity = Gravity.CENTER;
                params.gravity = Gravity.CENTER_VERTICAL;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                alert.getWindow().setAttributes(params);
                alert.getWindow().setDimAmount(0.2f);

                // With nothing to toggle, the positive button is shown as a disabled enable button
                // and the negative button is relabelled OK. That OK still runs the cancel
                // listener, which clears adminPrivSettingsChanged.
                if(intButtonType == BUTTON_TYPE_NO_TOGGLE){
                    (alert.getButton(DialogInterface.BUTTON_POSITIVE)).setText(ehs.getString(R.string.display_enable));
                    (alert.getButton(DialogInterface.BUTTON_POSITIVE)).setEnabled(false);
                    (alert.getButton(DialogInterface.BUTTON_NEGATIVE)).setText(ehs.getString(R.string.alert_dialog_ok));
                }

                if(EHSUtility.isSmallDisplay()){
                    (alert.getButton(DialogInterface.BUTTON_POSITIVE)).setPadding(3, 12, 3, 12);
                    (alert.getButton(DialogInterface.BUTTON_NEGATIVE)).setPadding(3, 12, 3, 12);
                }
            }
            catch (Exception e){
                Log.d(TAG, StringShifter.unscramble("", (short) (RuntimeSeed.value() ^ 0xffffaef9)) + e.getMessage());
            }
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Runs disableAllAdminPrivSettings in the background; unlike the enable task it shows no
     * follow-up message.
     */
    public class AsyncTaskRestoreSettings extends AsyncTask<String, Void, String> {
        AsyncTaskRestoreSettings() {}

        public String doInBackground(String... arguments) {
            disableAllAdminPrivSettings();
            return null;
        }

        @Override
        public void onPreExecute() {
            ProgressBarHandler.getInstance().setProgressBar(mToolsActivity, ehs.getString(R.string.privilege_settings_progressbar_msg));
        }

        @Override
        public void onPostExecute(String result) {
            ProgressBarHandler.getInstance().hideProgressBar();
            ToolsActivity.adminPrivSettingsChanged = true;
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Restores each privileged setting from the configuration: ADB follows disable_user_mode_adb,
     * and each app is enabled if it is in enabled_apps_list and otherwise disabled. The
     * system-settings restriction uses restrictSystemSettingsOptions_2. It then clears the static
     * flag and the shared-preference value.
     */
    private void disableAllAdminPrivSettings(){

        Log.d(TAG, StringMasker.decode("", (short) (SaltSeed.value() ^ 0xffffb13d)));

        /* Restore ADB state from config */
        PrivAPIHelper.getInstance().disableADB(cfg.preferences.disable_user_mode_adb);

        /* Restore Settings and Search Apps from config */
        String settingsAppName = StringShifter.unscramble("", (short) (SaltSeed.value() ^ 0xffffe95b));
        // The second argument to enableDisableApp is true here for apps absent from the list; the
        // enable path always passes false.
        if(cfg.enabled_apps_list.contains(settingsAppName)){
            PrivAPIHelper.getInstance().enableDisableApp(settingsAppName, false);
        }
        else {
            PrivAPIHelper.getInstance().enableDisableApp(settingsAppName, true);
        }

        if(cfg.enabled_apps_list.contains(ehs.searchAppName)){
            PrivAPIHelper.getInstance().enableDisableApp(ehs.searchAppName, false);
        }
        else {
            PrivAPIHelper.getInstance().enableDisableApp(ehs.searchAppName, true);
        }

        PrivAPIHelper.getInstance().restrictSystemSettings(cfg.preferences.restrictSystemSettingsOptions_2);

        // Cleared before the preference write, mirroring the enable path.
        EHS.allPrivSettingsEnabled = false;

        //Write to shared preferences whether all privileged settings have been enabled
        // string decoded at runtime
        short prefKey = (short) (ShiftSeed.value() ^ 0x4875);
        // doubled is 2 * prefKey, and each character is value - (doubled + prefIndex), e.g. key 4
        // and index 1 subtract 9.
        int[] prefChars = new int["".length()];
        CodePointReader prefReader = new CodePointReader("");
        int prefIndex = 0;
        while (prefReader.hasNext()) {
            int codePoint = prefReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            int doubled = (prefKey & prefKey) + (prefKey | prefKey);
            prefChars[prefIndex] = codec.fromValue(value - ((doubled & prefIndex) + (doubled | prefIndex)));
            int increment = 1;
            while (increment != 0) {
                int next = prefIndex ^ increment;
                increment = (prefIndex & increment) << 1;
                prefIndex = next;
            }
        }
        ehs.sharedPrefEditor.putBoolean(new String(prefChars, 0, prefIndex), false);
        ehs.sharedPrefEditor.apply();

        // string decoded at runtime
        short finishKey = (short) (MixSeed.value() ^ 0x466e);
        // sum starts as 3 * finishKey + finishIndex, and the loop adds value by carry propagation,
        // e.g. key 1, index 0 and value 2: (3,2) then (1,4) then (5,0), giving 5.
        int[] finishChars = new int["".length()];
        CodePointReader finishReader = new CodePointReader("");
        int finishIndex = 0;
        while (finishReader.hasNext()) {
            int codePoint = finishReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            int sum = finishKey + finishKey + finishKey + finishIndex;
            while (value != 0) {
                int partial = sum ^ value;
                value = (sum & value) << 1;
                sum = partial;
            }
            finishChars[finishIndex] = codec.fromValue(sum);
            int increment = 1;
            while (increment != 0) {
                int next = finishIndex ^ increment;
                increment = (finishIndex & increment) << 1;
                finishIndex = next;
            }
        }
        // Logged only after all restore calls and the preference write have been issued.
        Log.d(TAG, new String(finishChars, 0, finishIndex));
    }
}
