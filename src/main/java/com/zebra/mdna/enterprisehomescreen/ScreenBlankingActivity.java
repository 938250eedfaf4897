/*
 * Screen-blanking settings screen built on PreferenceActivity. It loads a preference resource,
 * fills a checkbox, a number field and a list from the shared configuration returned by
 * EHSPrefsActivity.getConfig(), and writes user edits back into that configuration, its prefsMap
 * and an XML save. After each edit it pushes the speed threshold and blanking mode to
 * ScreenBlankingService when an instance exists. Every lifecycle callback, the preference listener
 * and the timer methods pass an integer code to dispatchEvent, whose switch on the code's
 * remainder picks the work. An inactivity timer, made of a Handler and an InactivityLogout
 * runnable, can end an authenticated session and close this screen and its parent.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.WindowManager;

import com.zebra.mdna.enterprisehomescreen.preference.MultilineCheckBoxPreference;
import com.zebra.mdna.enterprisehomescreen.preference.MultilineEditTextPreference;
import com.zebra.mdna.enterprisehomescreen.preference.MultilineListPreference;
import com.zebra.mdna.enterprisehomescreen.util.CustomActionBarHandler;
import com.zebra.mdna.enterprisehomescreen.util.UiUtil;

import java.util.Map;

import xf.KeyProviderA;
import xf.CodePointReader;
import xf.KeyProviderB;
import xf.KeyTable;
import xf.StringDecoderA;
import xf.ConstantsD;
import xf.StringLookupB;
import xf.ConstantsC;
import xf.StringLookupC;
import xf.StringLookupD;
import xf.KeyProviderE;
import xf.ConstantsA;
import xf.StringLookupE;
import xf.KeyProviderG;
import xf.StringDecoderB;
import xf.ConstantsB;
import xf.CharCodec;

/**
 * Deprecation warnings are suppressed because PreferenceActivity, addPreferencesFromResource and
 * findPreference are deprecated platform APIs.
 */
@SuppressWarnings("deprecation")
public class ScreenBlankingActivity
        extends PreferenceActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener
{
    /**
     * Set to the application object cast to EHS in the case that calls super.onCreate, so it stays
     * null until creation has run; the logout and log-writing steps read it.
     */
    public EHS ehs = null;
    /**
     * Singleton fetched during creation and used in the resume handling to install the custom
     * action bar.
     */
    public CustomActionBarHandler customActionBarHandler = null;
    /**
     * Singleton fetched during creation and used in the resume handling to lay out the window.
     */
    public UiUtil uiUtil = null;


    // Timer disconnect handler to disconnect when the user is inactive
    public Handler disconnectHandler = new Handler()
    {
        // No messages are handled; the handler exists only to post and remove the delayed
        // disconnectCallback runnable.
        @Override
        public void handleMessage(Message msg) {}
    };

    // Runs when the inactivity timer expires
    public Runnable disconnectCallback = new InactivityLogout(this);

    /**
     * Static, so it is shared by every instance; the static block builds it, and each run of the
     * creation case appends EHS.UserIdentifier to the current value again.
     */
    public static String TAG;

    static {
        // The short casts keep only the low 16 bits of each XOR with the key provider's value;
        // mask and offset then shift every code point.
        short mask = (short) (KeyProviderB.key() ^ 0xffffbc45);
        short offset = (short) (KeyProviderB.key() ^ 0xffff8731);
        // The array is sized by the literal's char length, which is at least its code point count;
        // count ends as the number of slots filled, and only those go into the String.
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.getValue(codePoint);
            // Each output code point is mask + index + the codec's value + offset, turned back
            // into a code point by the same codec chosen for the input.
            codePoints[count] = codec.toCodePoint(mask + count + value + offset);
            count++;
        }
        TAG = new String(codePoints, 0, count);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The bundle is forwarded so that the case which calls super.onCreate receives it.
        dispatchEvent(194647, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        dispatchEvent(75431);
    }

    @Override
    public void onPause()
    {
        // The case that calls super.onPause also unregisters the preference listener.
        dispatchEvent(201948);
    }

    @Override
    public void onResume()
    {
        // The case that calls super.onResume refreshes the widgets, restarts the timer and
        // registers the listener, in that order.
        dispatchEvent(121660);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        // Both arguments are forwarded in this order; the change case reads args[0] as the
        // preferences and args[1] as the key.
        dispatchEvent(220545, sharedPreferences, key);
    }

    @Override
    public void onStop()
    {
        dispatchEvent(46238);
    }

    @Override
    public void onUserInteraction()
    {
        // The platform calls this on every touch, key or trackball event while the activity is in
        // front; like the other callbacks it only forwards a code.
        dispatchEvent(131394);
    }


    // **************************************************************
    //
    //  PRIVATE UTILITY CODE FUNCTIONS
    //
    // **************************************************************

    private Object dispatchEvent(int eventCode, Object... args) {
        // The case is picked by the event code's remainder modulo a divisor derived from
        // ConstantsC.key(). Every case and the fall-through return null, so callers never get a
        // value back.
        switch (eventCode % (0x164ebf11 ^ ConstantsC.key())) {
            case 1: {
                // Only an authenticated session is ended; if the user is already logged out, the
                // timer expiring does nothing.
                if( ehs.isAuthenticated() ) {

                    // user was logged in, timer went off, log them out
                    ehs.setAuthenticated(false);

                    // close this activity, and end the parent, to return to main screen
                    this.finish();
                    // Also finishes the activity returned by EHSPrefsActivity.getActivity(), so
                    // both screens close together; that call must return a non-null activity, or a
                    // NullPointerException follows.
                    EHSPrefsActivity.getActivity().finish();
                }
                return null;
            }


            /**
             * at start or on user input reset the inactivity timer, and prepare to disconnect
             * if user becomes inactive
             */
            case 2: {
                // Removing first keeps at most one logout pending, so each reset restarts the full
                // countdown instead of adding a second callback.
                disconnectHandler.removeCallbacks(disconnectCallback);
                // A timeout of zero or less turns logout off: the callback was just removed and is
                // not posted again.
                if( EHSPrefsActivity.getConfig().preferences.admin_inactivity_timeout > 0 ) {

                    // The Handler was built with the no-argument constructor, so the runnable runs
                    // on the looper of the thread that created the activity, after
                    // getInactivityTimeoutMS() milliseconds.
                    disconnectHandler.postDelayed(disconnectCallback, EHSPrefsActivity.getConfig().getInactivityTimeoutMS());
                }
                return null;
            }


            /**
             * Stop timer logout processing, when leaving the app
             */
            case 3: {
                // Cancels any pending logout; nothing runs until a later reset posts the callback
                // again.
                disconnectHandler.removeCallbacks(disconnectCallback);
                return null;
            }
            case 1575: {
                // The casts depend on the argument order used by onSharedPreferenceChanged; other
                // types would throw ClassCastException.
                SharedPreferences sharedPreferences = (SharedPreferences) args[0];
                String key = (String) args[1];

                // Key of the enabled checkbox, built code point by code point from a literal using
                // a ConstantsA mask and the shared KeyTable cycled by index.
                String enabledKey;
                {
                    short mask = (short) (ConstantsA.key() ^ 0x77a0);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.getValue(codePoint);
                        short tableKey = KeyTable.keys[count % KeyTable.keys.length];
                        codePoints[count] = codec.toCodePoint((tableKey ^ (mask + mask + count)) + value);
                        count++;
                    }
                    enabledKey = new String(codePoints, 0, count);
                }

                // Built before any key test, so the mode branch can also use it as its default
                // text and as the map value for mode one.
                String enable_val;
                {
                    short mask = (short) (KeyProviderE.key() ^ 0xffff87b6);
                    short offset = (short) (KeyProviderE.key() ^ 0xffffb0c8);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        codePoints[count] = codec.toCodePoint(codec.getValue(codePoint) - (mask + count) - offset);
                        count++;
                    }
                    enable_val = new String(codePoints, 0, count);
                }

                // The keys are tested in the order enabled, speed, mode; a key matching none
                // changes nothing here but still reaches the save and service update below.
                if( key.equals(enabledKey) ) {

                    // A missing entry reads as true, so blanking counts as enabled by default.
                    boolean b_enable_state = sharedPreferences.getBoolean(key, true);
                    Map<String, String> prefsMap = EHSPrefsActivity.getConfig().prefsMap;

                    // When unchecked, only this local is replaced, so the map value stored below
                    // differs between the checked and unchecked states.
                    if( ! b_enable_state ) {
                        // Blanking is disabled, so store a different mode value
                        short mask = (short) (ConstantsD.key() ^ 0x25e5);
                        short step = (short) (ConstantsD.key() ^ 0xed3);
                        int[] codePoints = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            codePoints[count] = codec.toCodePoint(codec.getValue(codePoint) - ((count * step) ^ mask));
                            count++;
                        }
                        enable_val = new String(codePoints, 0, count);
                    }

                    // The map key comes from StringLookupD with two ConstantsA-derived shorts; the
                    // value is the enabled or disabled text chosen above.
                    prefsMap.put(StringLookupD.decodeD("", (short) (ConstantsA.key() ^ 0x1136), (short) (ConstantsA.key() ^ 0x7b13)),
                            enable_val);

                    String logPrefix;
                    {
                        short mask = (short) (ConstantsA.key() ^ 0x372b);
                        short offset = (short) (ConstantsA.key() ^ 0x5350);
                        int[] codePoints = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            codePoints[count] = codec.toCodePoint(codec.getValue(codePoint) - (mask + count) + offset);
                            count++;
                        }
                        logPrefix = new String(codePoints, 0, count);
                    }
                    // Debug log of the derived prefix followed by the new boolean.
                    Log.d(TAG, logPrefix + b_enable_state );

                    // The in-memory flag is what the widget-filling case later reads to set the
                    // checkbox.
                    EHSPrefsActivity.getConfig().preferences.blanking_enabled = b_enable_state;

                    // The cast requires the preference under this key to be a
                    // MultilineCheckBoxPreference; re-setting it keeps the widget in step with the
                    // stored value.
                    MultilineCheckBoxPreference checkboxPref = (MultilineCheckBoxPreference) findPreference(key);
                    checkboxPref.setChecked(b_enable_state);
                } else {
                    // Key of the speed text field, built with a KeyProviderB-derived mask and a
                    // per-index step.
                    String speedKey;
                    {
                        short mask = (short) (KeyProviderB.key() ^ 0xffffb01e);
                        short step = (short) (KeyProviderB.key() ^ 0xffffd0b1);
                        int[] codePoints = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int value = codec.getValue(codePoint);
                            codePoints[count] = codec.toCodePoint(((count * step) ^ mask) + value);
                            count++;
                        }
                        speedKey = new String(codePoints, 0, count);
                    }

                    if( key.equals(speedKey) ) {

                        String speedTextDefault;
                        {
                            short mask = (short) (KeyProviderG.key() ^ 0x594d);
                            int[] codePoints = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int value = codec.getValue(codePoint);
                                codePoints[count] = codec.toCodePoint(mask + mask + count + value);
                                count++;
                            }
                            speedTextDefault = new String(codePoints, 0, count);
                        }

                        // The derived default is used when no text is stored under the key.
                        String speedText = sharedPreferences.getString(key, speedTextDefault);
                        // The value 10 survives a failed parse. For example, "abc" leaves speed at
                        // 10, which passes the lower bound, so the unparsable text still goes to
                        // the summary and the map.
                        int speed = 10;
                        try {
                            speed = Integer.parseInt(speedText);
                        } catch (Exception e) {
                            Log.e(TAG, StringLookupE.decodeH("", (short) (KeyProviderA.key() ^ 0xffffd183)) + e.getLocalizedMessage());
                        }
                        EditTextPreference speedTextPref = (MultilineEditTextPreference) findPreference(key);
                        // Example: "3" parses to 3, which is below 5, so the text becomes
                        // speedTextDefault and the field is rewritten; "7" parses to 7 and is kept
                        // as typed.
                        if (speed < 5) {
                            // values below 5 fall back to the default
                            speedText = speedTextDefault;
                            speedTextPref.setText(speedText);

                            String lowSpeedMessage;
                            {
                                short mask = (short) (ConstantsC.key() ^ 0xffffef3c);
                                int[] codePoints = new int["".length()];
                                CodePointReader reader = new CodePointReader("");
                                int count = 0;
                                while (reader.hasNext()) {
                                    int codePoint = reader.next();
                                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                                    int value = codec.getValue(codePoint);
                                    short tableKey = KeyTable.keys[count % KeyTable.keys.length];
                                    codePoints[count] = codec.toCodePoint(value - (tableKey ^ (mask + count)));
                                    count++;
                                }
                                lowSpeedMessage = new String(codePoints, 0, count);
                            }
                            // The fallback is also recorded in the application's own log through
                            // EHS.writeLog.
                            ehs.writeLog(lowSpeedMessage);
                        }
                        // The summary shows the text actually kept, after any fallback.
                        speedTextPref.setSummary(speedText);

                        Map<String, String> prefsMap = EHSPrefsActivity.getConfig().prefsMap;
                        String speedMapKey;
                        {
                            short mask = (short) (KeyProviderA.key() ^ 0xffffec57);
                            int[] codePoints = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int value = codec.getValue(codePoint);
                                codePoints[count] = codec.toCodePoint(value - (mask + mask + count));
                                count++;
                            }
                            speedMapKey = new String(codePoints, 0, count);
                        }
                        // The map holds the text form; the integer field is set separately below.
                        prefsMap.put(speedMapKey, speedText);

                        try {
                            // Parsed again because speedText may have been replaced or may not be
                            // a number; on failure, such as "abc", speed_threshold keeps its old
                            // value and only a debug log is written.
                            EHSPrefsActivity.getConfig().preferences.speed_threshold = Integer.parseInt(speedText);
                        } catch (Exception e) {
                            String errorPrefix;
                            {
                                short mask = (short) (KeyProviderA.key() ^ 0xffffd3fe);
                                int[] codePoints = new int["".length()];
                                CodePointReader reader = new CodePointReader("");
                                int count = 0;
                                while (reader.hasNext()) {
                                    int codePoint = reader.next();
                                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                                    int value = codec.getValue(codePoint);
                                    codePoints[count] = codec.toCodePoint(mask + mask + mask + count + value);
                                    count++;
                                }
                                errorPrefix = new String(codePoints, 0, count);
                            }
                            Log.d(TAG, errorPrefix + e.getLocalizedMessage());
                        }
                    } else {
                        // Key of the blanking-mode list, from StringLookupC with two
                        // ConstantsD-derived shorts.
                        String modeKey = StringLookupC.decode("", (short) (ConstantsD.key() ^ 0x424b), (short) (ConstantsD.key() ^ 0x6d89));

                        if( key.equals(modeKey) ) {

                            // Falls back to enable_val when nothing is stored; here enable_val is
                            // always the value built at the top, because the disabled variant is
                            // only assigned in the enabled-key branch.
                            String modeText = sharedPreferences.getString(key, enable_val);
                            ListPreference modeTextPref = (MultilineListPreference) findPreference(key);

                            String modeTwoValue;
                            {
                                short mask = (short) (ConstantsD.key() ^ 0x7991);
                                short offset = (short) (ConstantsD.key() ^ 0x5ece);
                                int[] codePoints = new int["".length()];
                                CodePointReader reader = new CodePointReader("");
                                int count = 0;
                                while (reader.hasNext()) {
                                    int codePoint = reader.next();
                                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                                    int value = codec.getValue(codePoint);
                                    codePoints[count] = codec.toCodePoint(mask + count + value - offset);
                                    count++;
                                }
                                modeTwoValue = new String(codePoints, 0, count);
                            }
                            String modeOneValue = StringLookupE.decodeG("", (short) (KeyProviderB.key() ^ 0xffffb607));

                            String modeMapKey;
                            {
                                short mask = (short) (KeyProviderE.key() ^ 0xffffc9c7);
                                int[] codePoints = new int["".length()];
                                CodePointReader reader = new CodePointReader("");
                                int count = 0;
                                while (reader.hasNext()) {
                                    int codePoint = reader.next();
                                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                                    codePoints[count] = codec.toCodePoint((mask ^ count) + codec.getValue(codePoint));
                                    count++;
                                }
                                modeMapKey = new String(codePoints, 0, count);
                            }

                            // Mode one sets blanking_mode to 1 and stores enable_val under
                            // modeMapKey, then shows the matched text as both value and summary.
                            if (modeText.equals(modeOneValue)) {
                                EHSPrefsActivity.getConfig().preferences.blanking_mode = 1;

                                EHSPrefsActivity.getConfig().prefsMap.put(modeMapKey, enable_val);

                                modeTextPref.setValue(modeOneValue);
                                modeTextPref.setSummary(modeOneValue);
                            } else if (modeText.equals(modeTwoValue)) {
                                // Mode two sets blanking_mode to 2 and stores a separately derived
                                // value under the same map key.
                                EHSPrefsActivity.getConfig().preferences.blanking_mode = 2;

                                Map<String, String> prefsMap = EHSPrefsActivity.getConfig().prefsMap;
                                String val;
                                {
                                    short mask = (short) (KeyProviderA.key() ^ 0xffffab7b);
                                    int[] codePoints = new int["".length()];
                                    CodePointReader reader = new CodePointReader("");
                                    int count = 0;
                                    while (reader.hasNext()) {
                                        int codePoint = reader.next();
                                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                                        int value = codec.getValue(codePoint);
                                        codePoints[count] = codec.toCodePoint(value - (mask + mask + mask + count));
                                        count++;
                                    }
                                    val = new String(codePoints, 0, count);
                                }
                                prefsMap.put(modeMapKey, val);

                                modeTextPref.setValue(modeTwoValue);
                                modeTextPref.setSummary(modeTwoValue);
                            } else {
                                // Any other text falls back to mode 1: the same map value as mode
                                // one, the list reset to modeOneValue, a debug log, and the
                                // summary reset to the resource text instead of the mode name.
                                EHSPrefsActivity.getConfig().preferences.blanking_mode = 1;

                                EHSPrefsActivity.getConfig().prefsMap.put(modeMapKey, enable_val);
                                modeTextPref.setValue(modeOneValue);

                                String unknownModeMessage;
                                {
                                    short mask = (short) (ConstantsB.key() ^ 0xffffbf88);
                                    int[] codePoints = new int["".length()];
                                    CodePointReader reader = new CodePointReader("");
                                    int count = 0;
                                    while (reader.hasNext()) {
                                        int codePoint = reader.next();
                                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                                        codePoints[count] = codec.toCodePoint(codec.getValue(codePoint) - (mask + count));
                                        count++;
                                    }
                                    unknownModeMessage = new String(codePoints, 0, count);
                                }
                                Log.d(TAG, unknownModeMessage);
                                modeTextPref.setSummary(R.string.ehs_pref_blanking_mode_summary);
                            }
                        }
                    }
                }

                // The configuration is saved after every change, including keys that matched none
                // of the branches above.
                EHSPrefsActivity.getConfig().savePrefsToXml2();

                /**
                 * Update the screen saving service attributes
                 */
                ScreenBlankingService screenBlankingService = ScreenBlankingService.getInstance();

                // When the service has no instance, it is simply not updated; the configuration is
                // still saved.
                if( screenBlankingService != null ) {
                    // Both values are sent whichever preference changed, so the service always
                    // receives the current pair from the configuration.
                    screenBlankingService.updateScreenBlankingAttribute(EHSPrefsActivity.getConfig().preferences.speed_threshold,
                            EHSPrefsActivity.getConfig().preferences.blanking_mode);
                }
                return null;
            }


            case 12: {
                // Delegates to resetInactivityTimer, which calls dispatchEvent again with its own
                // code.
                resetInactivityTimer();
                return null;
            }
            case 7: {
                // The superclass must be created first, as the platform requires, before the
                // window and preference calls below.
                super.onCreate((Bundle) args[0]);
                // Requires the application class to be EHS; any other class makes this cast throw.
                ehs = ((EHS) getApplication());

                uiUtil    = UiUtil.getInstance();
                customActionBarHandler = CustomActionBarHandler.getInstance();

                // This hides the actionBar or title bar on the top with the Settings caption
                // this also allows the view to expand into the full screen when we set the window
                // to full screen below
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                // Loads the preference hierarchy; findPreference in the other cases depends on it
                // being loaded.
                addPreferencesFromResource(R.xml.screen_blanking_prefs);
                // Appends to the static tag on every creation, including recreations of this
                // activity.
                TAG = TAG + EHS.UserIdentifier;
                return null;
            }
            case 8: {
                super.onDestroy();
                return null;
            }
            case 9: {
                super.onPause();
                // Pairs with the registration at the end of the resume case, so while paused,
                // preference writes do not reach this listener.
                getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
                return null;
            }
            case 10: {
                super.onResume();

                // Runs before the listener is registered, so the setChecked, setText and setValue
                // calls it makes do not come back into onSharedPreferenceChanged.
                updatePrefValues();
                resetInactivityTimer();

                // Applies the window layout using EHS's full-screen setting.
                uiUtil.setWindowLayout(getWindow(), null, EHS.getInstance().isFullScreen(), false);
                ehs.setOrientation(this);
                // Installs the custom action bar with the screen-blanking title and the shared
                // configuration.
                customActionBarHandler.setCustomActionBar(this.getString(R.string.ehs_pref_screen_blanking_title), this, EHSPrefsActivity.getConfig());

                getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
                return null;
            }
            case 11: {
                super.onStop();
                // Cancels any pending logout when the screen stops.
                stopInactivityTimer();
                return null;
            }
            case 6: {
                // Fills the three widgets from the in-memory configuration, the reverse of the
                // change handling; the keys are derived the same way, here with KeyProviderG and
                // KeyTable.
                String enabledKey;
                {
                    short mask = (short) (KeyProviderG.key() ^ 0x3cee);
                    short step = (short) (KeyProviderG.key() ^ 0x43a);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.getValue(codePoint);
                        short tableKey = KeyTable.keys[count % KeyTable.keys.length];
                        codePoints[count] = codec.toCodePoint(value - (tableKey ^ (count * step + mask)));
                        count++;
                    }
                    enabledKey = new String(codePoints, 0, count);
                }
                // Everything sits in one try block: if a key finds no preference, the call on null
                // throws, the error is logged, and the widgets after it are left as they were.
                try {
                    MultilineCheckBoxPreference checkboxPref = (MultilineCheckBoxPreference) findPreference(enabledKey);
                    checkboxPref.setChecked(EHSPrefsActivity.getConfig().preferences.blanking_enabled);

                    EditTextPreference speedTextPref = (MultilineEditTextPreference) findPreference(StringDecoderA.decodeA("", (short) (ConstantsD.key() ^ 0x7048), (short) (ConstantsD.key() ^ 0x71f2)));
                    // The integer threshold is shown as decimal text in the field.
                    speedTextPref.setText(Integer.toString(EHSPrefsActivity.getConfig().preferences.speed_threshold));

                    String modeKey;
                    {
                        short mask = (short) (ConstantsA.key() ^ 0x1bd6);
                        int[] codePoints = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int value = codec.getValue(codePoint);
                            codePoints[count] = codec.toCodePoint(mask + count + value);
                            count++;
                        }
                        modeKey = new String(codePoints, 0, count);
                    }
                    ListPreference modeTextPref = (MultilineListPreference) findPreference(modeKey);

                    String modeOneValue;
                    {
                        short mask = (short) (ConstantsC.key() ^ 0xffff8529);
                        int[] codePoints = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int value = codec.getValue(codePoint);
                            codePoints[count] = codec.toCodePoint((mask ^ count) + value);
                            count++;
                        }
                        modeOneValue = new String(codePoints, 0, count);
                    }

                    // Mode 1 and any unknown value both show modeOneValue; an unknown value is
                    // also logged. Mode 2 uses a value from StringDecoderB.
                    switch (EHSPrefsActivity.getConfig().preferences.blanking_mode) {
                        case 1: {
                            modeTextPref.setValue(modeOneValue);
                        }break;

                        case 2: {
                            modeTextPref.setValue(StringDecoderB.decode("", (short) (ConstantsB.key() ^ 0xffffbbac)));
                        }break;

                        default: {
                            modeTextPref.setValue(modeOneValue);
                            Log.d(TAG, StringLookupB.decode("", (short) (KeyProviderB.key() ^ 0xffffb3ce)));
                        }
                    }
                }catch (Exception e){

                    // Logs the derived prefix followed by the exception message.
                    Log.d(TAG, StringDecoderA.decodeB("", (short) (ConstantsA.key() ^ 0x5551), (short) (ConstantsA.key() ^ 0x4f6d)) + e.getMessage());
                }
                return null;
            }
        }
        
        // Reached only by codes whose remainder matches none of the cases.
        return null;
    }

    private void updatePrefValues() {
        dispatchEvent(36501);
    }

    public void resetInactivityTimer() {
        dispatchEvent(21899);
    }
    public void stopInactivityTimer() {
        dispatchEvent(148416);
    }

    /**
     * Public entry into the same switch; a passed Object[] is handed on as the varargs array
     * itself, not wrapped in another array.
     */
    public Object invokeEvent(int eventCode, Object... args) {
        return dispatchEvent(eventCode, args);
    }

    /**
     * Called by InactivityLogout.run when the delayed callback fires.
     */
    public final void logOutAfterInactivity() {
        dispatchEvent(111919);
    }

    /**
     * Holds a strong reference to the activity, so while the callback is posted, the activity
     * stays reachable until it runs or is removed.
     */
    public static final class InactivityLogout implements Runnable {
        public final ScreenBlankingActivity activity;

        public InactivityLogout(final ScreenBlankingActivity a) {
            activity = a;
        }

        @Override
        public void run() {
            // Runs on the handler's looper thread when the inactivity delay expires.
            activity.logOutAfterInactivity();
        }
    }
}
