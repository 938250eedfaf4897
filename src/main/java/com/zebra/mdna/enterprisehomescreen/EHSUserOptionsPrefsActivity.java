/*
 * A settings screen with one checkbox, whose key is decoded in the constructor. On resume, it
 * copies the stored config flag into the checkbox, restarts an admin inactivity timer, and applies
 * the window layout, orientation and action bar. It then listens for shared-preference changes
 * until pause. A change to the checkbox key writes a decoded value under a decoded name into the
 * config's prefsMap and updates the in-memory flag; any change then saves the config to XML. When
 * the timer fires, authentication is cleared and both this screen and the main preferences
 * activity are closed.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceActivity;
import android.view.WindowManager;

import com.zebra.mdna.enterprisehomescreen.preference.MultilineCheckBoxPreference;
import com.zebra.mdna.enterprisehomescreen.util.CustomActionBarHandler;
import com.zebra.mdna.enterprisehomescreen.util.UiUtil;

import java.util.Map;

import xf.CharCodec;
import xf.CodePointReader;
import xf.KeyProviderA;
import xf.KeyProviderB;
import xf.KeyProviderE;

public class EHSUserOptionsPrefsActivity extends PreferenceActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set in onCreate; disconnectCallback dereferences it without a check and relies on that.
     */
    public EHS ehs = null;    /* Reference to mdna_ehs_app */
    /**
     * Filled in by the constructor and used both to find the checkbox and to filter change events.
     */
    public String PREF_USER_OPT_ICON_SETTINGS_DISABLED;

    public CustomActionBarHandler customActionBarHandler = null;
    public UiUtil uiUtil = null;


    /**
     * Only a delay queue for disconnectCallback, bound to the looper of the thread that creates
     * the activity.
     */
    public Handler disconnectHandler = new Handler() {
        public void handleMessage(Message msg) {
        }
    };

    public Runnable disconnectCallback = new Runnable() {
        @Override
        public void run() {
            // Finishes this screen and also the activity returned by
            // EHSPrefsActivity.getActivity(), so a timeout leaves the settings entirely.
            if (ehs.isAuthenticated()) {
                ehs.setAuthenticated(false);
                finish();
                EHSPrefsActivity.getActivity().finish();
            }
        }
    };

    /**
     * Builds the key one code point at a time: each code point is decoded by its codec, the
     * runtime key plus its index is added, and the result is re-encoded. The final string length
     * is the number of code points read.
     */
    public EHSUserOptionsPrefsActivity() {
        // Decode the preference key.
        short key = (short) (KeyProviderE.getKey() ^ 0xffff8618);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[index] = codec.encode(key + index + codec.decode(codePoint));
            index++;
        }
        PREF_USER_OPT_ICON_SETTINGS_DISABLED = new String(chars, 0, index);
    }

    @Override
    public void onUserInteraction() {
        // Any interaction (touch or keypress) restarts the inactivity timer.
        resetInactivityTimer();
    }

    /**
     * Same removal-then-post pattern as the adapter's timer, though this handler and callback are
     * separate objects. A timeout of zero or less leaves it off.
     */
    public void resetInactivityTimer() {
        disconnectHandler.removeCallbacks(disconnectCallback);

        // Only start inactivity timer here if inactivity-timeout set to > 0
        if (EHSPrefsActivity.getConfig().preferences.admin_inactivity_timeout > 0) {
            disconnectHandler.postDelayed(disconnectCallback, EHSPrefsActivity.getConfig().getInactivityTimeoutMS());
        }
    }

    /**
     * Called from onStop so that a hidden screen cannot be logged out; onResume starts the timer
     * again.
     */
    public void stopInactivityTimer() {
        // Stop timer
        disconnectHandler.removeCallbacks(disconnectCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ehs = (EHS)getApplication();

        uiUtil = UiUtil.getInstance();
        customActionBarHandler = CustomActionBarHandler.getInstance();

        // Hide the window title.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The XML sets the initial checkbox state, which updatePrefValues then overwrites from the
        // config on each resume.
        addPreferencesFromResource(R.xml.ehs_user_options_prefs);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Update the current user options preference values.
        updatePrefValues();

        // Must run on every resume because onStop cancels the pending callback.
        resetInactivityTimer();

        uiUtil.setWindowLayout(this.getWindow(), null, EHS.getInstance().isFullScreen(), false);

        // Set the orientation of the settings activity based on saved value.
        ehs.setOrientation(this);

        //add the ActionBar
        customActionBarHandler.setCustomActionBar(
                getString(R.string.user_options_prefs_title),
                this,
                EHSPrefsActivity.getConfig());

        // Listen for changes to the preferences.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        // Paired with the registration in onResume, so changes are handled only while the screen
        // is in front and the listener is never registered twice.
        super.onPause();

        // Unregister the listener.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        stopInactivityTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs in onResume before the listener is registered, so the value that setChecked writes to
     * shared preferences does not come back through onSharedPreferenceChanged. Any exception, such
     * as a missing preference or one of another type, is swallowed and leaves the XML default
     * showing.
     */
    private void updatePrefValues() {

        try {
            ((MultilineCheckBoxPreference) findPreference(PREF_USER_OPT_ICON_SETTINGS_DISABLED)).
                    setChecked(EHSPrefsActivity.getConfig().preferences.icon_settings_disabled);
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Only the icon-settings key updates the map and the flag; every other key falls through
     * straight to the XML save.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        if(key.equals(PREF_USER_OPT_ICON_SETTINGS_DISABLED)) {
            // Update the Map of values to save to the xml file
            boolean iconSettingsDisabled = sharedPreferences.getBoolean(key, false);
            Map<String, String> prefsMap = EHSPrefsActivity.getConfig().prefsMap;
            String prefValue;
            // True and false map to different stored strings. Each is decoded from its own key and
            // rule: true adds the key XORed with the index, while false subtracts the key plus the
            // index.
            if (iconSettingsDisabled) {
                short valueKey = (short) (KeyProviderA.getKey() ^ 0xffffb407);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    chars[index] = codec.encode((valueKey ^ index) + codec.decode(codePoint));
                    index++;
                }
                prefValue = new String(chars, 0, index);
            } else {
                short valueKey = (short) (KeyProviderB.getKey() ^ 0xffff97c3);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    chars[index] = codec.encode(codec.decode(codePoint) - (valueKey + index));
                    index++;
                }
                prefValue = new String(chars, 0, index);
            }

            // The map entry's name is decoded by subtracting three times its key plus the index
            // from each code point.
            short nameKey = (short) (KeyProviderB.getKey() ^ 0xffffde1a);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[index] = codec.encode(codec.decode(codePoint) - (nameKey + nameKey + nameKey + index));
                index++;
            }
            prefsMap.put(new String(chars, 0, index), prefValue);

            // Also updates the in-memory flag, so the next updatePrefValues shows the new value
            // without reloading the config.
            EHSPrefsActivity.getConfig().preferences.icon_settings_disabled = iconSettingsDisabled;
        }

        // Save the changes to the xml file.
        EHSPrefsActivity.getConfig().savePrefsToXml2();
    }

}
