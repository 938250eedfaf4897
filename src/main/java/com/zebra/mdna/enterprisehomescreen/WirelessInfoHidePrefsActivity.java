/*
 * A settings screen with five checkboxes that control which wireless details (IP address, MAC
 * address, BSSID, SSID, scan result) are shown. On resume it loads the checkbox states from the
 * shared config returned by EHSPrefsActivity.getConfig(), then registers itself to hear preference
 * changes until it pauses. Each change updates two places in that config: a string value in
 * prefsMap and the matching boolean in preferences. The whole config is then written out with
 * savePrefsToXml2. An inactivity timer, restarted on every user interaction, can close this screen
 * and the main preferences screen once an authenticated session times out.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.zebra.mdna.enterprisehomescreen.preference.MultilineCheckBoxPreference;
import com.zebra.mdna.enterprisehomescreen.util.CustomActionBarHandler;
import com.zebra.mdna.enterprisehomescreen.util.UiUtil;

import java.util.Map;

import xf.BiasSeed;
import xf.CharCodec;
import xf.CodePointReader;
import xf.DispatchSeed;
import xf.KeySeed;
import xf.KeyTable;
import xf.MaskSeed;
import xf.OffsetSeed;
import xf.SaltSeed;
import xf.ShiftSeed;
import xf.StringDecoder;
import xf.StringDeobfuscator;
import xf.StringUnmasker;
import xf.StringUnscrambler;

public class WirelessInfoHidePrefsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Log tag used by updatePrefValues. It is assigned once, in the static block below.
     */
    public static String TAG;

    // decoded at class load
    static {
        short key = (short) (KeySeed.get() ^ 0xffffd177);
        // The array is sized by the literal's char count. Only the first index entries become the
        // string, so any unused slots are dropped.
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each output value is the input value plus three times the key plus the position.
            // With key 2 at index 1, an input of 100 becomes 100 + 6 + 1 = 107.
            chars[index] = codec.fromValue(key + key + key + index + codec.toValue(codePoint));
            index++;
        }
        TAG = new String(chars, 0, index);
    }

    /**
     * Preference keys are assigned in the constructor. They must equal the keys in
     * wireless_info_hide_prefs. Otherwise findPreference returns null, and the cast and setChecked
     * in updatePrefValues throw.
     */
    public String PREF_IP_ADDRESS_HIDDEN;
    public String PREF_MAC_ADDRESS_HIDDEN;

    public String PREF_BSSID_HIDDEN;
    public String PREF_SSID_HIDDEN;
    public String PREF_SCAN_RESULT_HIDDEN;

    /**
     * Set in onCreate. disconnectCallback dereferences it, so the timer must only be started after
     * onCreate, as onResume does.
     */
    public EHS ehs = null;
    public CustomActionBarHandler customActionBarHandler = null;
    public UiUtil uiUtil = null;

    /**
     * Carries no messages of its own. It only schedules and cancels disconnectCallback on the
     * looper of the thread that constructed the activity.
     */
    public Handler disconnectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg_param) {
        }
    };

    public Runnable disconnectCallback = new Runnable() {
        @Override
        public void run() {
            // When the session is not authenticated, the timeout does nothing and the screens stay
            // open.
            if (ehs.isAuthenticated()) {

                // reset the authenticated flag
                ehs.setAuthenticated(false);

                // close this screen and the preferences screen
                WirelessInfoHidePrefsActivity.this.finish();
                // Also finishes the activity returned by EHSPrefsActivity.getActivity(), which
                // closes both screens in one timeout.
                EHSPrefsActivity.getActivity().finish();
            }
        }
    };

    /**
     * Builds the five preference keys. Each key uses its own per-code-point arithmetic with short
     * values derived from seed getters.
     */
    public WirelessInfoHidePrefsActivity() {
        // preference keys are decoded at runtime
        short ipOffset = (short) (KeySeed.get() ^ 0xfffff0b8);
        short ipShift = (short) (KeySeed.get() ^ 0xffffacd9);
        int[] ipChars = new int["".length()];
        CodePointReader ipReader = new CodePointReader("");
        int ipLength = 0;
        while (ipReader.hasNext()) {
            int codePoint = ipReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Input value minus (offset + position) minus shift. With offset 3, shift 4, index 2
            // and an input of 110, the result is 110 - 5 - 4 = 101.
            ipChars[ipLength] = codec.fromValue(codec.toValue(codePoint) - (ipOffset + ipLength) - ipShift);
            ipLength++;
        }
        PREF_IP_ADDRESS_HIDDEN = new String(ipChars, 0, ipLength);

        short macMask = (short) (MaskSeed.get() ^ 0xffffac6f);
        short macStep = (short) (MaskSeed.get() ^ 0xffffbbcf);
        int[] macChars = new int["".length()];
        CodePointReader macReader = new CodePointReader("");
        int macLength = 0;
        while (macReader.hasNext()) {
            int codePoint = macReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Multiplication binds before XOR. With index 2, step 3 and mask 1, the input is
            // reduced by (6 ^ 1) = 7.
            macChars[macLength] = codec.fromValue(codec.toValue(codePoint) - (macLength * macStep ^ macMask));
            macLength++;
        }
        PREF_MAC_ADDRESS_HIDDEN = new String(macChars, 0, macLength);

        short bssidOffset = (short) (KeySeed.get() ^ 0xfffffd31);
        short bssidShift = (short) (KeySeed.get() ^ 0xffffc4bb);
        int[] bssidChars = new int["".length()];
        CodePointReader bssidReader = new CodePointReader("");
        int bssidLength = 0;
        while (bssidReader.hasNext()) {
            int codePoint = bssidReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Sums offset, position, input value and shift. This is the reverse direction of the
            // IP key's subtraction.
            bssidChars[bssidLength] = codec.fromValue(bssidOffset + bssidLength + codec.toValue(codePoint) + bssidShift);
            bssidLength++;
        }
        PREF_BSSID_HIDDEN = new String(bssidChars, 0, bssidLength);

        // The SSID key alone is produced by a single StringDecoder.decode call with two
        // salt-derived shorts.
        PREF_SSID_HIDDEN = StringDecoder.decode("",
                (short) (SaltSeed.get() ^ 0xffffc1de), (short) (SaltSeed.get() ^ 0xffffbf95));

        short scanMask = (short) (DispatchSeed.get() ^ 0xffffd531);
        short scanStep = (short) (DispatchSeed.get() ^ 0xffffd08f);
        int[] scanChars = new int["".length()];
        CodePointReader scanReader = new CodePointReader("");
        int scanLength = 0;
        while (scanReader.hasNext()) {
            int codePoint = scanReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            // Adds (position * step) XOR mask to each input value. With index 1, step 2 and mask
            // 5, that adds 2 ^ 5 = 7.
            scanChars[scanLength] = codec.fromValue((scanLength * scanStep ^ scanMask) + value);
            scanLength++;
        }
        PREF_SCAN_RESULT_HIDDEN = new String(scanChars, 0, scanLength);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application object is cast to EHS. onResume separately reads the full-screen setting
        // through EHS.getInstance().
        ehs = (EHS) getApplication();
        uiUtil = UiUtil.getInstance();
        customActionBarHandler = CustomActionBarHandler.getInstance();

        // set flags
        Window mywindow = getWindow();
        // Full screen is requested before the preferences are inflated. onResume later reapplies
        // the layout from the current setting.
        mywindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        addPreferencesFromResource(R.xml.wireless_info_hide_prefs);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stop listening for preference changes
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checkbox states are loaded before the listener is registered. This way the setChecked
        // calls, which can persist values, do not feed back into onSharedPreferenceChanged.
        updatePrefValues();
        resetInactivityTimer();

        // Apply the window layout for the current full screen setting
        uiUtil.setWindowLayout(getWindow(), null, EHS.getInstance().isFullScreen(), false);

        ehs.setOrientation(this);

        customActionBarHandler.setCustomActionBar(getString(R.string.ehs_pref_wireless_info_title), this, EHSPrefsActivity.getConfig());

        // Set up a listener whenever a key changes
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping here keeps a hidden screen from being closed by the timer. onResume starts it
        // again.
        stopInactivityTimer();
    }

    @Override
    public void onUserInteraction() {
        // Every touch or key event pushes the timeout back to its full length.
        resetInactivityTimer();
    }

    /**
     * Copies the five booleans from the config's preferences into the checkboxes. Any exception,
     * such as a key missing from the screen, is logged at debug level. Checkboxes after the
     * failing one are then left unset.
     */
    private void updatePrefValues() {
        try {
            ((MultilineCheckBoxPreference) findPreference(PREF_IP_ADDRESS_HIDDEN)).setChecked(EHSPrefsActivity.getConfig().preferences.show_wireless_ip_address);
            ((MultilineCheckBoxPreference) findPreference(PREF_MAC_ADDRESS_HIDDEN)).setChecked(EHSPrefsActivity.getConfig().preferences.show_wireless_mac_address);

            ((MultilineCheckBoxPreference) findPreference(PREF_BSSID_HIDDEN)).setChecked(EHSPrefsActivity.getConfig().preferences.show_wireless_bssid);
            ((MultilineCheckBoxPreference) findPreference(PREF_SSID_HIDDEN)).setChecked(EHSPrefsActivity.getConfig().preferences.show_wireless_ssid);
            ((MultilineCheckBoxPreference) findPreference(PREF_SCAN_RESULT_HIDDEN)).setChecked(EHSPrefsActivity.getConfig().preferences.show_wireless_scan_result);

        } catch (Exception e) {
            // The log line is a decoded prefix followed by the exception message.
            Log.d(TAG, StringDeobfuscator.decode("", (short) (SaltSeed.get() ^ 0xffffb345)) + e.getMessage());
        }

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        boolean isIpAddressKey = key.equals(PREF_IP_ADDRESS_HIDDEN);

        // map values stored for a checked and an unchecked preference
        short checkedKey = (short) (OffsetSeed.get() ^ 0x422b);
        int[] checkedChars = new int["".length()];
        CodePointReader checkedReader = new CodePointReader("");
        int checkedLength = 0;
        while (checkedReader.hasNext()) {
            int codePoint = checkedReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Subtracts key XOR position from each input value. With key 6 at index 3, 6 ^ 3 = 5
            // is removed.
            checkedChars[checkedLength] = codec.fromValue(codec.toValue(codePoint) - (checkedKey ^ checkedLength));
            checkedLength++;
        }
        String checkedValue = new String(checkedChars, 0, checkedLength);

        short uncheckedKey = (short) (MaskSeed.get() ^ 0xffffb439);
        int[] uncheckedChars = new int["".length()];
        CodePointReader uncheckedReader = new CodePointReader("");
        int uncheckedLength = 0;
        while (uncheckedReader.hasNext()) {
            int codePoint = uncheckedReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            // KeyTable.KEYS is reused cyclically. Position 5 with a four-entry table uses entry 1,
            // XORed with (key + 5).
            uncheckedChars[uncheckedLength] = codec.fromValue(value - (keys[uncheckedLength % keys.length] ^ (uncheckedKey + uncheckedLength)));
            uncheckedLength++;
        }
        String uncheckedValue = new String(uncheckedChars, 0, uncheckedLength);

        // Every branch follows the same steps. It reads the boolean with a default of false and
        // picks the checked or unchecked string. It stores that string in prefsMap under a
        // branch-specific map key, then mirrors the boolean in the config's preferences.
        if (isIpAddressKey) {
            boolean value = sharedPreferences.getBoolean(key, false);

            Map<String, String> temp = EHSPrefsActivity.getConfig().prefsMap;

            String map_key = StringUnmasker.unmask("", (short) (MaskSeed.get() ^ 0xffffb2d2));
            String map_value = (value) ? checkedValue : uncheckedValue;

            temp.put(map_key, map_value);

            EHSPrefsActivity.getConfig().preferences.show_wireless_ip_address = value;

        } else if (key.equals(PREF_MAC_ADDRESS_HIDDEN)) {
            boolean value = sharedPreferences.getBoolean(key, false);

            Map<String, String> temp = EHSPrefsActivity.getConfig().prefsMap;

            String map_key = StringUnmasker.unmaskAlternate("", (short) (ShiftSeed.get() ^ 0xffff9522));
            String map_value = (value) ? checkedValue : uncheckedValue;

            temp.put(map_key, map_value);

            EHSPrefsActivity.getConfig().preferences.show_wireless_mac_address = value;

        } else if (key.equals(PREF_BSSID_HIDDEN)) {
            boolean value = sharedPreferences.getBoolean(key, false);

            Map<String, String> temp = EHSPrefsActivity.getConfig().prefsMap;

            String map_value = (value) ? checkedValue : uncheckedValue;

            short bssidOffset = (short) (KeySeed.get() ^ 0xfffff999);
            short bssidStep = (short) (KeySeed.get() ^ 0xffffa0d9);
            int[] bssidChars = new int["".length()];
            CodePointReader bssidReader = new CodePointReader("");
            int bssidLength = 0;
            while (bssidReader.hasNext()) {
                int codePoint = bssidReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int charValue = codec.toValue(codePoint);
                short[] keys = KeyTable.KEYS;
                short tableKey = keys[bssidLength % keys.length];
                // Each table entry is XORed with (position * step + offset) before being
                // subtracted. With step 2 and offset 1, index 3 uses entry XOR 7.
                bssidChars[bssidLength] = codec.fromValue(charValue - (tableKey ^ (bssidLength * bssidStep + bssidOffset)));
                bssidLength++;
            }
            String map_key = new String(bssidChars, 0, bssidLength);

            temp.put(map_key, map_value);

            EHSPrefsActivity.getConfig().preferences.show_wireless_bssid = value;

        } else if (key.equals(PREF_SSID_HIDDEN)) {
            boolean value = sharedPreferences.getBoolean(key, false);

            Map<String, String> temp = EHSPrefsActivity.getConfig().prefsMap;

            String map_key = StringUnscrambler.unscramble("", (short) (OffsetSeed.get() ^ 0x7435),
                    (short) (OffsetSeed.get() ^ 0x7e9));
            String map_value = (value) ? checkedValue : uncheckedValue;

            temp.put(map_key, map_value);

            EHSPrefsActivity.getConfig().preferences.show_wireless_ssid = value;

        } else if (key.equals(PREF_SCAN_RESULT_HIDDEN)) {
            boolean value = sharedPreferences.getBoolean(key, false);

            Map<String, String> temp = EHSPrefsActivity.getConfig().prefsMap;

            String map_value = (value) ? checkedValue : uncheckedValue;

            short scanOffset = (short) (BiasSeed.get() ^ 0x2d59);
            int[] scanChars = new int["".length()];
            CodePointReader scanReader = new CodePointReader("");
            int scanLength = 0;
            while (scanReader.hasNext()) {
                int codePoint = scanReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Adds offset plus position to each input value. With offset 10, index 2 adds 12.
                scanChars[scanLength] = codec.fromValue(scanOffset + scanLength + codec.toValue(codePoint));
                scanLength++;
            }
            String map_key = new String(scanChars, 0, scanLength);

            temp.put(map_key, map_value);

            EHSPrefsActivity.getConfig().preferences.show_wireless_scan_result = value;

        }

        // save map to file
        EHSPrefsActivity.getConfig().savePrefsToXml2();
    }

    /**
     * Any pending callback is removed first, so at most one timeout is queued. A configured
     * admin_inactivity_timeout of zero or less leaves no timer running.
     */
    public void resetInactivityTimer() {

        disconnectHandler.removeCallbacks(disconnectCallback);

        if (EHSPrefsActivity.getConfig().preferences.admin_inactivity_timeout > 0) {
            disconnectHandler.postDelayed(disconnectCallback, EHSPrefsActivity.getConfig().getInactivityTimeoutMS());
        }
    }

    public void stopInactivityTimer() {
        // Cancels a pending timeout without scheduling a new one.
        disconnectHandler.removeCallbacks(disconnectCallback);
    }
}
