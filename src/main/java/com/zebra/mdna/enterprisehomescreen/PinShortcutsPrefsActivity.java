/*
 * Shows two checkbox settings for pinned shortcuts, copies each change into the shared config
 * object and saves it, and ends an admin session after a period of inactivity. On resume,
 * updatePrefValues copies the config's booleans into the checkboxes before the change listener is
 * registered. This keeps that setup from feeding back through onSharedPreferenceChanged, and the
 * listener is removed again on pause. Each user interaction restarts a delayed callback on
 * disconnectHandler, and onStop cancels it. If the callback fires while the session is
 * authenticated, it clears that flag and closes both this screen and the parent preferences
 * screen.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.WindowManager;

import com.zebra.mdna.enterprisehomescreen.preference.MultilineCheckBoxPreference;
import com.zebra.mdna.enterprisehomescreen.util.CustomActionBarHandler;
import com.zebra.mdna.enterprisehomescreen.util.UiUtil;

import java.util.Map;

import xf.KeyProviderA;
import xf.CodePointReader;
import xf.KeyProviderB;
import xf.StringDecoderA;
import xf.ConstantsD;
import xf.StringLookupB;
import xf.StringLookupC;
import xf.StringLookupD;
import xf.KeyProviderE;
import xf.ConstantsA;
import xf.StringLookupE;
import xf.ConstantsB;
import xf.CharCodec;

public class PinShortcutsPrefsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	//region static constants
	public static String TAG;
	/**
	 * Preference keys built once in the static block. They are used both to find the checkboxes
	 * and to match the key passed to the change listener.
	 */
	public static String EHS_PREF_PIN_SHORTCUTS_ENABLED;
	public static String EHS_PREF_BYPASS_PIN_CONFIRMATION;
	//endregion

	//region Fields
	public EHS ehs = null;
	public CustomActionBarHandler customActionBarHandler = null;
	public UiUtil uiUtil = null;
	//endregion

	//region static
	static
	{
		// Each constant starts empty and has a lookup result appended to it when the class loads,
		// so the value is fixed before any instance exists.
		TAG = "";
		TAG += StringLookupC.lookup(TAG,(short) (ConstantsB.value() ^ 0xffff8e79));
		EHS_PREF_PIN_SHORTCUTS_ENABLED = "";
		EHS_PREF_PIN_SHORTCUTS_ENABLED += StringLookupB.lookup(EHS_PREF_PIN_SHORTCUTS_ENABLED,(short) (KeyProviderE.value() ^ 0xfffffeda));
		EHS_PREF_BYPASS_PIN_CONFIRMATION = "";
		EHS_PREF_BYPASS_PIN_CONFIRMATION += StringLookupE.lookup(EHS_PREF_BYPASS_PIN_CONFIRMATION,(short) (KeyProviderB.value() ^ 0xffffd308));
	}
	//endregion

	//region Activity Overrides
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The cast requires the application object to be an EHS. Any other application class
		// throws ClassCastException here.
		this.ehs = (EHS)this.getApplication();
		this.uiUtil = UiUtil.getInstance();
		this.customActionBarHandler = CustomActionBarHandler.getInstance();
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		addPreferencesFromResource(R.xml.pin_shortcuts_prefs);

		// Appends to the static TAG that every instance shares, not to a per-instance copy.
		TAG += EHS.UserIdentifier;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the registration at the end of onResume, so no change callbacks arrive while
		// the screen is paused.
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs before the listener is registered, so setting the checkboxes here does not trigger
		// a config save.
		updatePrefValues();

		resetInactivityTimer();

		this.uiUtil.setWindowLayout(this.getWindow(), null, EHS.getInstance().isFullScreen(), false);

		this.ehs.setOrientation(this);

		this.customActionBarHandler.setCustomActionBar(getString(R.string.ehs_pref_pin_shortcuts_title), this, EHSPrefsActivity.getConfig());

		this.getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onUserInteraction()
	{
		resetInactivityTimer();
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

	// endregion

	//region Members
	private void updatePrefValues()
	{
		// Any failure is logged and swallowed. For example, a key with no preference makes
		// findPreference return null, and the cast or setChecked call then throws.
		try
		{
			((MultilineCheckBoxPreference) findPreference(EHS_PREF_PIN_SHORTCUTS_ENABLED)).setChecked(EHSPrefsActivity.getConfig().preferences.pin_shortcuts_enabled);
			((MultilineCheckBoxPreference) findPreference(EHS_PREF_BYPASS_PIN_CONFIRMATION)).setChecked(EHSPrefsActivity.getConfig().preferences.bypass_pin_confirmation);
		}
		catch (Exception e)
		{
			// Decode the log message prefix
			short key1 = (short) (KeyProviderA.value() ^ 0xffffa8ab);
			// Each input code point is shifted by key1 plus its index and then by key2. Both keys
			// are derived from the same KeyProviderA value.
			short key2 = (short) (KeyProviderA.value() ^ 0xffffec4e);
			int[] codePoints = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharCodec codec = CharCodec.of(codePoint);
				codePoints[length] = codec.fromValue(codec.toValue(codePoint) - (key1 + length) - key2);
				length++;
			}
			Log.d(TAG, new String(codePoints, 0, length) + e.getMessage());
		}
	}
	//endregion

	//region Listeners
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		boolean isPinShortcutsKey = key.equals(EHS_PREF_PIN_SHORTCUTS_ENABLED);
		// These two strings are the map values written for true and false respectively.
		String checkedValue = StringDecoderA.decode("\t", (short) (ConstantsD.value() ^ 0xf70), (short) (ConstantsD.value() ^ 0x282c));
		String uncheckedValue = StringLookupD.lookup("", (short) (KeyProviderB.value() ^ 0xffffdb02), (short) (KeyProviderB.value() ^ 0xffffe2e9));

		if(isPinShortcutsKey)
		{
			// A key with no stored value reads as true.
			boolean prefValue =  sharedPreferences.getBoolean(key, true);
			Map<String, String> prefsMap = EHSPrefsActivity.getConfig().prefsMap;
			// Decode the config map key for this preference
			short key1 = (short) (ConstantsB.value() ^ 0xfffff5c6);
			short key2 = (short) (ConstantsB.value() ^ 0xfffffe1f);
			int[] codePoints = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharCodec codec = CharCodec.of(codePoint);
				codePoints[length] = codec.fromValue(codec.toValue(codePoint) - (key1 + length) + key2);
				length++;
			}
			// Updates the string form in prefsMap and the typed field together, so the two views
			// of the config stay in step.
			prefsMap.put(new String(codePoints, 0, length), prefValue ? checkedValue : uncheckedValue);
			EHSPrefsActivity.getConfig().preferences.pin_shortcuts_enabled = prefValue;
		}
		else
		if(key.equals(EHS_PREF_BYPASS_PIN_CONFIRMATION))
		{
			boolean prefValue =  sharedPreferences.getBoolean(key, true);
			Map<String, String> prefsMap = EHSPrefsActivity.getConfig().prefsMap;
			// Decode the config map key for this preference
			short key1 = (short) (ConstantsA.value() ^ 0x3555);
			short key2 = (short) (ConstantsA.value() ^ 0x4e16);
			int[] codePoints = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharCodec codec = CharCodec.of(codePoint);
				// Unlike the other loops, this one adds index times key2, XORed with key1, to each
				// code point.
				codePoints[length] = codec.fromValue((length * key2 ^ key1) + codec.toValue(codePoint));
				length++;
			}
			prefsMap.put(new String(codePoints, 0, length), prefValue ? checkedValue : uncheckedValue);
			EHSPrefsActivity.getConfig().preferences.bypass_pin_confirmation = prefValue;
		}

		// Runs for every changed key, including keys that neither branch handles.
		EHSPrefsActivity.getConfig().savePrefsToXml2();
	}
	//endregion


	//region Disconnect timer
	public void resetInactivityTimer() 
	{
		// Always remove the disconnect callback first.
		this.disconnectHandler.removeCallbacks(this.disconnectCallback);

		// Only schedule the disconnect when an inactivity timeout is configured
		if (EHSPrefsActivity.getConfig().preferences.admin_inactivity_timeout > 0)
		{
			// A timeout of zero or less leaves no callback scheduled, which turns the
			// auto-disconnect off.
			this.disconnectHandler.postDelayed(this.disconnectCallback, EHSPrefsActivity.getConfig().getInactivityTimeoutMS());
		}
	}

	public void stopInactivityTimer() {
		this.disconnectHandler.removeCallbacks(this.disconnectCallback);
	}

	/**
	 * Used only to post and remove disconnectCallback. The no-argument constructor binds it to the
	 * looper of the thread that creates the activity.
	 */
	public Handler disconnectHandler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg) {
			// nothing to do here.
		}
	};

	public Runnable disconnectCallback = new Runnable() {
		@Override
		public void run() {
			// If the session is already unauthenticated, nothing is closed.
			if (PinShortcutsPrefsActivity.this.ehs.isAuthenticated()) {
				PinShortcutsPrefsActivity.this.ehs.setAuthenticated(false);
				PinShortcutsPrefsActivity.this.finish();
				EHSPrefsActivity.getActivity().finish();
			}
		}
	};
	//endregion

}
