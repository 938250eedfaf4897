/*
 * Shows an admin lockout settings screen inflated from an XML resource, fills its checkbox and
 * timeout field from the shared config held by EHSPrefsActivity, and writes the user's edits back
 * into that config's fields and prefsMap before saving it. The static initializer builds the
 * preference keys and log tag once at class load. Those keys are later used both to find the
 * widgets and to match changed keys. The change listener is registered in onResume and removed in
 * onPause. An inactivity timer, restarted on resume and on every user interaction, clears
 * authentication and closes this screen and the prefs activity.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.zebra.mdna.enterprisehomescreen.preference.MultilineCheckBoxPreference;
import com.zebra.mdna.enterprisehomescreen.preference.MultilineEditTextPreference;
import com.zebra.mdna.enterprisehomescreen.util.CustomActionBarHandler;
import com.zebra.mdna.enterprisehomescreen.util.UiUtil;

import xf.CharCodec;
import xf.CodePointReader;
import xf.ConstantsA;
import xf.FlagSeed;
import xf.KeyTable;
import xf.PrefKeyDecoder;
import xf.SeedSource;
import xf.StringDecoderB;
import xf.StringLookupD;
import xf.TagSeed;
import xf.TimeoutSeed;
import xf.ValueDecoder;

public class AdminLockoutPrefsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Application object, cast in onCreate; the timeout callback and onResume both depend on it
     * being set.
     */
    public EHS ehs = null;
    public AlertDialog adAlert = null;

    /**
     * Unit text appended to the timeout summary, read from resources in onCreate.
     */
    public String TIME_IN_MINUTES = "";
    public CustomActionBarHandler customActionBarHandler = null;
    public UiUtil uiUtil = null;

    /**
     * Preference keys shared by findPreference and the change listener, so both must hold the same
     * string.
     */
    public static String EHS_PREF_RECOVERY_ENABLED = "";
    public static String EHS_PREF_RECOVERY_TIMEOUT = "";
    public static String TAG = "";

    static {
        // The tag key comes from a runtime seed, so the tag is only known once the class loads.
        short tagKey = (short) (TagSeed.value() ^ 0x6d3c);
        // One slot per source char; the String below is built from only the tagLength slots
        // actually filled.
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each code point is shifted by twice the key plus its index; with key 3, index 2 gets
            // 3+3+2 = 8 added before re-encoding.
            tagChars[tagLength] = codec.encode(codec.decode(codePoint) + tagKey + tagKey + tagLength);
            tagLength++;
        }
        TAG = new String(tagChars, 0, tagLength);

        EHS_PREF_RECOVERY_TIMEOUT = StringLookupD.lookup("", (short) (ConstantsA.value() ^ 0x4097), (short) (ConstantsA.value() ^ 0x41d1));

        // Base and offset for the enabled key, both derived from the same seed as the timeout key.
        short enabledBase = (short) (ConstantsA.value() ^ 0x1529);
        short enabledOffset = (short) (ConstantsA.value() ^ 0xff1);
        int[] enabledChars = new int["".length()];
        CodePointReader enabledReader = new CodePointReader("");
        int enabledLength = 0;
        while (enabledReader.hasNext()) {
            int codePoint = enabledReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Net shift is offset minus (base + index); with base 10, offset 4 and index 1 the
            // code point drops by 7.
            enabledChars[enabledLength] = codec.encode(codec.decode(codePoint) - (enabledBase + enabledLength) + enabledOffset);
            enabledLength++;
        }
        EHS_PREF_RECOVERY_ENABLED = new String(enabledChars, 0, enabledLength);
    }

    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached here because the inactivity callback and onResume use the application's state.
        ehs = (EHS)getApplication();

        TIME_IN_MINUTES = this.getString(R.string.time_in_minutes);

        uiUtil = UiUtil.getInstance();
        customActionBarHandler = CustomActionBarHandler.getInstance();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Preferences must be inflated before updatePrefValues, which looks them up by key.
        addPreferencesFromResource(R.xml.admin_lock_out_prefs);
        updatePrefValues();

        // Logging from updatePrefValues just above still uses the tag without this suffix.
        TAG = TAG + EHS.UserIdentifier;
    }

    /**
     * Copies the config's enabled flag and timeout into the widgets; a missing or mistyped
     * preference throws, and the exception is logged so the screen still opens.
     */
    private void updatePrefValues() {
        try {
            MultilineCheckBoxPreference cb = (MultilineCheckBoxPreference) findPreference(EHS_PREF_RECOVERY_ENABLED);
            cb.setChecked(((EHSPrefsActivity.getConfig().preferences).admin_lockout_recovery_enabled)); 		

            EditTextPreference et = (MultilineEditTextPreference) findPreference(EHS_PREF_RECOVERY_TIMEOUT);
            // Separator placed between the number and the unit in the summary.
            short separatorKey = (short) (SeedSource.value() ^ 0xffffc7f1);
            int[] separatorChars = new int["".length()];
            CodePointReader separatorReader = new CodePointReader("");
            int separatorLength = 0;
            while (separatorReader.hasNext()) {
                int codePoint = separatorReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each code point gets (key XOR index) added; with key 5 at index 2 that adds 7.
                separatorChars[separatorLength] = codec.encode((separatorKey ^ separatorLength) + codec.decode(codePoint));
                separatorLength++;
            }
            String separator = new String(separatorChars, 0, separatorLength);
            // The summary reads number, separator, unit; a timeout of 10 shows "10" followed by
            // the separator and the minutes text.
            et.setSummary(Integer.toString(((EHSPrefsActivity.getConfig().preferences).admin_lockout_recovery_timeout)) +
                    separator + TIME_IN_MINUTES); 		
            // The edit field holds text, so the integer is stored as its decimal string.
            et.setText(Integer.toString(((EHSPrefsActivity.getConfig().preferences).admin_lockout_recovery_timeout)));
        } catch (Exception e) {
            Log.d(TAG, StringDecoderB.decode("", (short) (ConstantsA.value() ^ 0x39b8)) + e.getMessage());
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pairs with the registration in onResume, so edits are only handled while the screen is
        // in front.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Stopping the timer keeps the logout callback from firing while the screen is hidden.
        stopInactivityTimer();
        if ((adAlert != null) && (adAlert.isShowing())) {
            adAlert.dismiss();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Restarts the logout countdown each time the screen comes back.
        resetInactivityTimer();
        uiUtil.setWindowLayout(getWindow(), null,
                EHS.getInstance().isFullScreen(), false);
        ehs.setOrientation(this);
        customActionBarHandler.setCustomActionBar(getString(R.string.ehs_pref_admin_lock_out_title),this, EHSPrefsActivity.getConfig());
        // Registered last, after the screen is fully set up.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // Only the two lockout keys are handled; any other key skips both branches but still
        // reaches the save at the end.
        if (key.equals(EHS_PREF_RECOVERY_ENABLED)) {
            // A missing value counts as enabled.
            boolean enabled = sharedPreferences.getBoolean(key, true);
            String enabledValue;
            if (enabled) {
                enabledValue = ValueDecoder.decode("", (short) (FlagSeed.value() ^ 0xffff8fa7));
            } else {
                // The value for the disabled state is built with a repeating key table in addition
                // to two seed-derived shorts.
                short valueKey = (short) (SeedSource.value() ^ 0xffffd821);
                short valueStep = (short) (SeedSource.value() ^ 0xffffebdd);
                int[] valueChars = new int["".length()];
                CodePointReader valueReader = new CodePointReader("");
                int valueLength = 0;
                while (valueReader.hasNext()) {
                    int codePoint = valueReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    short tableKey = KeyTable.values[valueLength % KeyTable.values.length];
                    // The table repeats by index; with four entries, index 5 uses entry 1, mixed
                    // with twice the key plus index times step.
                    int mask = tableKey ^ (valueKey + valueKey + valueLength * valueStep);
                    valueChars[valueLength] = codec.encode(mask + codec.decode(codePoint));
                    valueLength++;
                }
                enabledValue = new String(valueChars, 0, valueLength);
            }
            // prefsMap gets the string form while the boolean field is updated too, so both views
            // of the config agree.
            EHSPrefsActivity.getConfig().prefsMap.put(PrefKeyDecoder.decode("", (short) (ConstantsA.value() ^ 0x3f1e)), enabledValue);
            (EHSPrefsActivity.getConfig().preferences).admin_lockout_recovery_enabled = enabled;

        } else if (key.equals(EHS_PREF_RECOVERY_TIMEOUT)) {
            try {
                // Non-numeric text throws here, and the catch below leaves the config unchanged.
                int value = Integer.parseInt(sharedPreferences.getString(key, EHSPrefsActivity.getConfig().DEFAULT_ADMIN_LOCKOUT_RECOVERY_TIMEOUT.toString()));
                EditTextPreference et = (EditTextPreference) findPreference(EHS_PREF_RECOVERY_TIMEOUT);

                short separatorKey = (short) (ConstantsA.value() ^ 0xfe3);
                short separatorOffset = (short) (ConstantsA.value() ^ 0x7f76);
                int[] separatorChars = new int["".length()];
                CodePointReader separatorReader = new CodePointReader("");
                int separatorLength = 0;
                while (separatorReader.hasNext()) {
                    int codePoint = separatorReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    separatorChars[separatorLength] = codec.encode(codec.decode(codePoint) - (separatorKey + separatorLength) - separatorOffset);
                    separatorLength++;
                }
                String separator = new String(separatorChars, 0, separatorLength);

                short mapKeyBase = (short) (TimeoutSeed.value() ^ 0x7b8);
                short mapKeyStep = (short) (TimeoutSeed.value() ^ 0x9f7);
                int[] mapKeyChars = new int["".length()];
                CodePointReader mapKeyReader = new CodePointReader("");
                int mapKeyLength = 0;
                while (mapKeyReader.hasNext()) {
                    int codePoint = mapKeyReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Multiplication binds before XOR; with step 3, base 5 and index 2 the shift
                    // is 6 XOR 5 = 3.
                    mapKeyChars[mapKeyLength] = codec.encode(codec.decode(codePoint) - (mapKeyLength * mapKeyStep ^ mapKeyBase));
                    mapKeyLength++;
                }
                String timeoutKey = new String(mapKeyChars, 0, mapKeyLength);

                // Values at or above the minimum are accepted as entered; lower values are
                // replaced by the default and the user is told with a toast.
                if (value >= Config.MIN_ADMIN_LOCKOUT_RECOVERY_TIMEOUT ) {
                    (EHSPrefsActivity.getConfig().preferences).admin_lockout_recovery_timeout = value;
                    EHSPrefsActivity.getConfig().prefsMap.put(timeoutKey, Integer.toString(value));
                    et.setSummary(Integer.toString(value) + separator + TIME_IN_MINUTES); 		
                } else {
                    (EHSPrefsActivity.getConfig().preferences).admin_lockout_recovery_timeout = Config.DEFAULT_ADMIN_LOCKOUT_RECOVERY_TIMEOUT;       
                    EHSPrefsActivity.getConfig().prefsMap.put(timeoutKey, Config.DEFAULT_ADMIN_LOCKOUT_RECOVERY_TIMEOUT.toString());
                    et.setSummary(Integer.toString(Config.DEFAULT_ADMIN_LOCKOUT_RECOVERY_TIMEOUT) + separator + TIME_IN_MINUTES); 		
                    // setText stores the default back into the shared preferences, which can call
                    // this listener again for the same key.
                    et.setText(Integer.toString((EHSPrefsActivity.getConfig().preferences).admin_lockout_recovery_timeout));
                    Toast.makeText(getApplicationContext(), ehs.getString(R.string.lock_out_invalid_value_msg), Toast.LENGTH_LONG).show();
                }
            } catch (Exception exc) {
                Log.d(TAG, StringLookupD.resolve("", (short) (TimeoutSeed.value() ^ 0x3958), (short) (TimeoutSeed.value() ^ 0x63b8)) + exc.toString());

            }
        }
        // Runs after every change, including unhandled keys and failed parses.
        EHSPrefsActivity.getConfig().savePrefsToXml2();
    }


    @Override
    public void onUserInteraction() {
        // Any touch or key press restarts the countdown, so only real idle time leads to logout.
        resetInactivityTimer();
    }

    /**************************************************************************
     * this feature disconnects the user after inactivity
     */
    public Handler disconnectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Runs only while authenticated; it clears that state, then closes this screen and the parent
     * prefs activity.
     */
    public Runnable disconnectCallback = new Runnable() {
        @Override
        public void run() {
            // Perform any required operation on timeout
            if (ehs.isAuthenticated()){
                ehs.setAuthenticated(false);
                finish();
                EHSPrefsActivity.getActivity().finish();
            }
        }
    };

    /**
     * Removing first keeps at most one pending callback; a timeout of zero or less leaves no
     * callback, disabling the logout.
     */
    public void resetInactivityTimer() {
        disconnectHandler.removeCallbacks(disconnectCallback);
        if (EHSPrefsActivity.getConfig().preferences.admin_inactivity_timeout > 0) {
            disconnectHandler.postDelayed(disconnectCallback, EHSPrefsActivity.getConfig().getInactivityTimeoutMS());
        }
    }

    /**
     * Used from onStop; the countdown resumes only through resetInactivityTimer.
     */
    public void stopInactivityTimer() {
        disconnectHandler.removeCallbacks(disconnectCallback);
    }

}
