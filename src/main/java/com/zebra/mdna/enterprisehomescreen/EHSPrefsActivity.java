/*
 * Runs the home-screen settings screen. Preference keys and the log tag are built at runtime,
 * click listeners are attached in onCreate, and a single-thread executor loads the installed-app
 * list off the UI thread. Each onResume rereads a fresh Config, pushes its values into the
 * preference widgets, restarts the admin inactivity timer and registers the activity as a
 * shared-preference listener; onPause unregisters it. Every preference change is mirrored into
 * prefsConfig, as a string in prefsMap and a typed field in preferences, and then saved. A static
 * instance and accessor methods let separate listener and task classes reach this activity's state
 * and dialogs.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zebra.mdna.enterprisehomescreen.privapis.PrivAPIHelper;
import com.zebra.mdna.enterprisehomescreen.privapis.PrivilegedAPIAccessUtil;
import com.zebra.mdna.enterprisehomescreen.privapis.QueryServiceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import yv.OpenDisableAnyAppListener;
import com.zebra.mdna.enterprisehomescreen.util.CustomActionBarHandler;
import com.zebra.mdna.enterprisehomescreen.preference.MultilineListPreference;
import yv.DeviceIdPrefListener;
import yv.KeepAliveTextWatcher;
import com.zebra.mdna.enterprisehomescreen.util.UiUtil;
import com.zebra.mdna.enterprisehomescreen.util.Analytics;
import yv.KeyLookup;
import com.zebra.mdna.enterprisehomescreen.preference.MultilineCheckBoxPreference;
import yv.BatteryKeyProvider;
import yv.NetworkKeyProvider;
import yv.WallpaperOkListener;
import yv.DismissListener;
import yv.OpenTitleDialogListener;
import yv.WifiStringLookup;
import yv.OrientationMode;
import yv.PowerKeyProvider;
import yv.AdminInactivityTimeout;
import yv.KeepAliveScrollListener;
import com.zebra.mdna.enterprisehomescreen.util.FileBrowserUtil;
import yv.ScreenKeyProvider;
import com.zebra.mdna.enterprisehomescreen.preference.MultilineEditTextPreference;
import yv.ScrollChangedListener;
import yv.TitleDeviceIdListener;
import yv.OpenAdminLockoutListener;
import yv.RecentAppsMode;
import yv.DismissDialogListener;
import yv.CharStream;
import yv.OpenUserOptionsListener;
import yv.OpenWallpaperBrowserListener;
import yv.DynamicTitleCheckListener;
import yv.ConnectivityKeyProvider;
import yv.DisableAppTask;
import yv.ThermalKeyProvider;
import yv.OpenWirelessInfoHideListener;
import yv.StringLookup;
import yv.PositiveNumberWatcher;
import yv.ShortTable;
import yv.OpenTitlebarIconsListener;
import yv.CancelDialogListener;
import yv.OpenPinShortcutsListener;
import yv.DisableAnyAppTask;
import yv.OpenScreenBlankingListener;
import yv.InactivityHandler;
import yv.ConfigKeys;
import yv.BatteryStringLookup;
import com.zebra.mdna.enterprisehomescreen.util.ProgressBarHandler;
import yv.ItemClickListener;
import yv.ListPreference3;
import yv.TitleOkListener;
import yv.RestrictSystemSettingsMode;
import yv.ResourceStringLookup;
import yv.ConfigKeyProvider;
import yv.StringDecoder;
import com.zebra.mdna.enterprisehomescreen.preference.MultilinePreference;
import yv.CharDecoder;

/**
 * The activity is its own change listener. It only gets callbacks between onResume, which
 * registers it, and onPause, which unregisters it, so edits made while the screen is in the
 * background are not mirrored into prefsConfig.
 */
public class EHSPrefsActivity extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Cleared by every resetInactivityTimer call and written through setAllowPrivSettings; onStop
	 * dismisses the open dialogs only while it is true.
	 */
	public static boolean inactivityExpired;
	/**
	 * Replaced with a new list on each buildValidAppList call that finds installedApps loaded;
	 * being static, it is shared by all instances.
	 */
	public static ArrayList<EDAppData> validAppList;
	/**
	 * Set to the newest activity in onCreate and returned by getActivity.
	 */
	public static Activity currentActivity;
	/**
	 * Built once in the static initializer; onCreate then appends EHS.UserIdentifier to it, and
	 * every log call in this class uses it.
	 */
	public static String logTag;
	/**
	 * Key of the title bar icon preference, built in the static initializer and looked up in
	 * onCreate.
	 */
	public static String EHS_PREF_TITLE_BAR_ICON;
	public static List<String> tempDisabledAppsList;
	public static List<String> tempEnabledAppsList;
	/**
	 * Set in onCreate; before the first onCreate, getInstance returns null and getConfig cannot
	 * work.
	 */
	public static EHSPrefsActivity instance;

	public PrivilegedAPIAccessUtil privilegedAPIAccessUtil;
	/**
	 * Replaced by a new Config in every onResume. resetInactivityTimer, updatePreferenceSummaries
	 * and the change handler all read it, so they rely on onResume having run first.
	 */
	public Config prefsConfig;
	/**
	 * Created in onCreate with one worker thread and shut down in onStop.
	 */
	public ExecutorService executorService;
	public PrivAPIHelper privAPIHelper;
	public EHS ehsApp;
	public QueryServiceUtil queryServiceUtil;

	/**
	 * Holds whichever informational dialog (log file size or USB) was shown last, so onStop can
	 * dismiss it.
	 */
	public AlertDialog inactivityDialog = null;
	public AlertDialog disableAppDialog = null;

	/**
	 * Built in the constructor; disableCheckedApps uses it as the first part of its log line.
	 */
	public String disableAppPrefix;
	// Preference Keys
	public String titleDynamicKey;
	public String fullscreenKey;
	public String orientationDialogKey;
	public String inactivityKey;
	public String orientationKey;
	public String hideStatusBarKey;
	public String hideNavBarKey;
	public String usbDisableKey;
	public String pinShortcutsKey;
	public String wallpaperKey;
	public String hideRecentAppsKey;
	public String backgroundColorKey;
	public String textColorKey;
	public String logFileSizeKey;
	public String inactivityTimeoutKey;
	public String allPrivSettingsKey;
	public String restrictSystemSettingsKey;
	public String disableRecentAppsKey;
	public String recentAppsAccessKey;
	public String zoomKey;
	public String deviceIdKey;
	public String disableAnyAppKey;
	public String clearDataKey;
	public String fileBrowserKey;
	public String autoStartKey;
	/**
	 * Appended after the device id and a separator to form the device id preference summary.
	 */
	public String deviceIdSuffix;

	/**
	 * File paths matching the rows of fileListView one for one; loadFileList replaces it and
	 * openFileAtPosition indexes it by row position.
	 */
	public List<String> path = null;
	public EditText filePathEdit = null;
	public ListView fileListView = null;

	public FileBrowserUtil fileBrowserHelper = null;

	/**
	 * Stops handleDisableAnyApp from showing the dialog twice. It is set to true after showing and
	 * cleared by cancelDisableAnyApp or setDisableAppDialogShown.
	 */
	public boolean disableAppDialogShown = false;
	/**
	 * Monitor that loadDisableAnyAppList holds while it starts the list task.
	 */
	public Object dialogLock = new Object();
	public ListView disableAppListView = null;
	public ProgressBarHandler progressDialogHelper = null;
	public CustomActionBarHandler themeManager = null;
	/**
	 * Filled by loadInstalledApps and sorted in place by buildValidAppList. It stays null until
	 * loading finishes, and also when the query returns null.
	 */
	public List<ApplicationInfo> installedApps = null;
	public UiUtil displayHelper = null;

	/**
	 * For handling the title values
	 */
	public TextWatcher titleDynamicWatcher;
	/**
	 * Listener objects are created in the constructor with a reference to this activity and
	 * attached to their preferences in onCreate.
	 */
	public Preference.OnPreferenceClickListener deviceIdClickListener;
	public Preference.OnPreferenceClickListener orientationDialogClickListener;
	public Preference.OnPreferenceClickListener titleDynamicClickListener;
	public Preference.OnPreferenceClickListener wallpaperClickListener;
	public Preference.OnPreferenceClickListener inactivityClickListener;
	public Preference.OnPreferenceClickListener titleBarIconClickListener;
	public Preference.OnPreferenceClickListener disableAnyAppClickListener;
	public Preference.OnPreferenceClickListener pinShortcutsClickListener;
	public Preference.OnPreferenceClickListener clearDataClickListener;
	public Preference.OnPreferenceClickListener fileBrowserClickListener;
	/**
	 * This handler and runnable pair drives the admin inactivity timeout: resetInactivityTimer
	 * posts the runnable after the configured delay and stopInactivityTimer removes it.
	 */
	public Handler inactivityHandler;
	public Runnable inactivityRunnable;

	static {
		EHS_PREF_TITLE_BAR_ICON = "";
		logTag = "";
		// decode the log tag
		short seed = (short) (ThermalKeyProvider.getKey() ^ 0xffffe736);
		// Each seed is a provider key mixed with a constant and cut to its low 16 bits by the
		// (short) cast. It is sign-extended back to int in the arithmetic below, so offsets can be
		// negative.
		short seed2 = (short) (ThermalKeyProvider.getKey() ^ 0xffffdc70);
		// The output array has one slot per character of the source string, and new String(chars,
		// 0, count) takes only the slots actually written.
		int[] chars = new int["".length()];
		CharStream stream = new CharStream("");
		int count = 0;
		// Each pass reads one code point and maps it through its CharDecoder. It shifts the value
		// by an amount that depends on its position, then stores the re-encoded result at index
		// count.
		while (stream.hasNext()) {
			int codePoint = stream.next();
			CharDecoder decoder = CharDecoder.of(codePoint);
			int value = decoder.decode(codePoint);
			int sum = seed;
			int carry = count;
			// Adds count to seed with a ripple-carry loop: xor gives the sum without carries and
			// the and-shift gives the carries. For 5 + 3, sum/carry go 6/2, 4/4, 0/8, 8/0, ending
			// at 8.
			while (carry != 0) {
				int next = sum ^ carry;
				carry = (sum & carry) << 1;
				sum = next;
			}
			int shifted = value - sum;
			// (a & b) + (a | b) equals a + b, because the and counts the shared bits that the or
			// counts only once. So this stores shifted + seed2; for 5 and 3 it is 1 + 7 = 8.
			chars[count] = decoder.encode((shifted & seed2) + (shifted | seed2));
			// The same identity with 1 makes this count + 1: for count 2 it gives 0 + 3 = 3.
			count = (count & 1) + (count | 1);
		}
		// Only the first count entries are used.
		logTag = new String(chars, 0, count);
		// decode the title bar icon preference key
		short seed3 = (short) (BatteryKeyProvider.getKey() ^ 0xffff8668);
		// The second loop builds the title bar icon key, with an offset that cycles through
		// ShortTable.KEYS by position.
		int[] chars2 = new int["".length()];
		CharStream stream2 = new CharStream("");
		int count2 = 0;
		while (stream2.hasNext()) {
			int codePoint = stream2.next();
			CharDecoder decoder = CharDecoder.of(codePoint);
			int value = decoder.decode(codePoint);
			short[] table = ShortTable.KEYS;
			// count2 % table.length wraps the position, so strings longer than the table reuse it
			// from its start.
			short mask = table[count2 % table.length];
			int sum = seed3;
			int carry = seed3;
			// Adding seed3 to itself doubles it, and the next loop adds the position. The stored
			// value is therefore (mask ^ (2 * seed3 + count2)) + value.
			while (carry != 0) {
				int next = sum ^ carry;
				carry = (sum & carry) << 1;
				sum = next;
			}
			int carry2 = count2;
			while (carry2 != 0) {
				int next = sum ^ carry2;
				carry2 = (sum & carry2) << 1;
				sum = next;
			}
			chars2[count2] = decoder.encode((mask ^ sum) + value);
			int step = 1;
			// A ripple-carry increment that adds 1 to count2, the same as count2++.
			while (step != 0) {
				int next = count2 ^ step;
				step = (count2 & step) << 1;
				count2 = next;
			}
		}
		EHS_PREF_TITLE_BAR_ICON = new String(chars2, 0, count2);
		// The two app lists start empty, and instance stays null until onCreate stores the first
		// activity.
		tempDisabledAppsList = new ArrayList<>();
		tempEnabledAppsList = new ArrayList<>();
		instance = null;
	}

	public EHSPrefsActivity() {
		// decode the preference keys
		short seed1 = (short) (ConfigKeys.getKey() ^ 0x3bd7);
		// The constructor runs before onCreate, so every key string below is ready when onCreate
		// calls findPreference; each new instance rebuilds them.
		int[] chars1 = new int["".length()];
		CharStream stream1 = new CharStream("");
		int count1 = 0;
		while (stream1.hasNext()) {
			int codePoint = stream1.next();
			CharDecoder decoder = CharDecoder.of(codePoint);
			int value = decoder.decode(codePoint);
			int sum = seed1;
			int carry = count1;
			// Computes seed1 + count1 by ripple carry; the next store subtracts it from the
			// character value.
			while (carry != 0) {
				int next = sum ^ carry;
				carry = (sum & carry) << 1;
				sum = next;
			}
			chars1[count1] = decoder.encode(value - sum);
			int step = 1;
			while (step != 0) {
				int next = count1 ^ step;
				step = (count1 & step) << 1;
				count1 = next;
			}
		}
		// Prefix used when logging the disable-apps action.
		disableAppPrefix = new String(chars1, 0, count1);
		// Several keys come from shared lookup helpers that take source text and one or two seeds;
		// the other keys are built inline with the same loop shape.
		titleDynamicKey = BatteryStringLookup.decode("", (short) (NetworkKeyProvider.getKey() ^ 0x46c2));
		short seed2 = (short) (ConnectivityKeyProvider.getKey() ^ 0x2ec9);
		short seed2b = (short) (ConnectivityKeyProvider.getKey() ^ 0x656c);
		int[] chars2 = new int["".length()];
		CharStream stream2 = new CharStream("");
		int count2 = 0;
		while (stream2.hasNext()) {
			int codePoint = stream2.next();
			CharDecoder decoder = CharDecoder.of(codePoint);
			int value = decoder.decode(codePoint);
			// Starts from seed2 + count2, then the two carry loops add the character value and
			// seed2b, so each output is value + seed2 + count2 + seed2b.
			int sum = seed2 + count2;
			while (value != 0) {
				int next = sum ^ value;
				value = (sum & value) << 1;
				sum = next;
			}
			int carry = seed2b;
			while (carry != 0) {
				int next = sum ^ carry;
				carry = (sum & carry) << 1;
				sum = next;
			}
			chars2[count2] = decoder.encode(sum);
			// (count2 & 1) + (count2 | 1) is count2 + 1.
			count2 = (count2 & 1) + (count2 | 1);
		}
		fullscreenKey = new String(chars2, 0, count2);
		orientationDialogKey = StringDecoder.decode("", (short) (BatteryKeyProvider.getKey() ^ 0xffffcbb2));
		short seed3 = (short) (ConfigKeys.getKey() ^ 0x103e);
		short seed3b = (short) (ConfigKeys.getKey() ^ 0x6b24);
		int[] chars3 = new int["".length()];
		CharStream stream3 = new CharStream("");
		int count3 = 0;
		while (stream3.hasNext()) {
			int codePoint = stream3.next();
			CharDecoder decoder = CharDecoder.of(codePoint);
			int value = decoder.decode(codePoint);
			short[] table = ShortTable.KEYS;
			// Java binds * and + tighter than ^, so this subtracts table[i] ^ (count3 * seed3b +
			// seed3). With count3 = 2, seed3b = 3, seed3 = 4 and a table entry of 1, the amount
			// subtracted is 1 ^ 10 = 11.
			chars3[count3] = decoder.encode(value - (table[count3 % table.length] ^ count3 * seed3b + seed3));
			count3++;
		}
		inactivityKey = new String(chars3, 0, count3);
		orientationKey = ResourceStringLookup.decode("", (short) (ConfigKeys.getKey() ^ 0x174), (short) (ConfigKeys.getKey() ^ 0x5069));
		short seed4 = (short) (PowerKeyProvider.getKey() ^ 0xffff92bc);
		int[] chars4 = new int["".length()];
		CharStream stream4 = new CharStream("");
		int count4 = 0;
		while (stream4.hasNext()) {
			int codePoint = stream4.next();
			CharDecoder decoder = CharDecoder.of(codePoint);
			int value = decoder.decode(codePoint);
			short[] table = ShortTable.KEYS;
			// The mask cycles through the shared table by position and the carry loop below yields
			// seed4 + count4. The output is value - (mask ^ (seed4 + count4)).
			short mask = table[count4 % table.length];
			int sum = seed4;
			int carry = count4;
			while (carry != 0) {
				int next = sum ^ carry;
				carry = (sum & carry) << 1;
				sum = next;
			}
			chars4[count4] = decoder.encode(value - (mask ^ sum));
			count4++;
		}
		hideStatusBarKey = new String(chars4, 0, count4);
		hideNavBarKey = StringDecoder.unscramble("",
				(short) (ConnectivityKeyProvider.getKey() ^ 0x7ee3), (short) (ConnectivityKeyProvider.getKey() ^ 0x2ff6));
		short seed5 = (short) (ScreenKeyProvider.getKey() ^ 0xffffe732);
		short seed5b = (short) (ScreenKeyProvider.getKey() ^ 0xffffcb42);
		int[] chars5 = new int["".length()];
		CharStream stream5 = new CharStream("");
		int count5 = 0;
		while (stream5.hasNext()) {
			int codePoint = stream5.next();
			CharDecoder decoder = CharDecoder.of(codePoint);
			int value = decoder.decode(codePoint);
			// * binds before ^, so mixed is (count5 * seed5b) ^ seed5; the next line adds it to
			// value through the and/or identity.
			int mixed = count5 * seed5b ^ seed5;
			chars5[count5] = decoder.encode((mixed & value) + (mixed | value));
			count5 = (count5 & 1) + (count5 | 1);
		}
		usbDisableKey = new String(chars5, 0, count5);
		pinShortcutsKey = ResourceStringLookup.decrypt("",
				(short) (ConfigKeys.getKey() ^ 0x6fe2), (short) (ConfigKeys.getKey() ^ 0x48c7));
		wallpaperKey = ResourceStringLookup.unscramble("", (short) (ConfigKeys.getKey() ^ 0x3486), (short) (ConfigKeys.getKey() ^ 0x8b7));
		short seed6 = (short) (PowerKeyProvider.getKey() ^ 0xffff8570);
		int[] chars6 = new int["".length()];
		CharStream stream6 = new CharStream("");
		int count6 = 0;
		while (stream6.hasNext()) {
			int codePoint = stream6.next();
			CharDecoder decoder = CharDecoder.of(codePoint);
			// Subtracts seed6 ^ count6 from the character value; the loop after it increments
			// count6 by one.
			chars6[count6] = decoder.encode(decoder.decode(codePoint) - (seed6 ^ count6));
			int step = 1;
			while (step != 0) {
				int next = count6 ^ step;
				step = (count6 & step) << 1;
				count6 = next;
			}
		}
		hideRecentAppsKey = new String(chars6, 0, count6);
		backgroundColorKey = WifiStringLookup.decode("", (short) (PowerKeyProvider.getKey() ^ 0xffffaf7c));
		textColorKey = StringDecoder.decrypt("", (short) (ConnectivityKeyProvider.getKey() ^ 0x56a8));
		short seed7 = (short) (ThermalKeyProvider.getKey() ^ 0xffffe88f);
		int[] chars7 = new int["".length()];
		CharStream stream7 = new CharStream("");
		int count7 = 0;
		while (stream7.hasNext()) {
			int codePoint = stream7.next();
			CharDecoder decoder = CharDecoder.of(codePoint);
			int value = decoder.decode(codePoint);
			int sum = seed7;
			// The carry loop doubles seed7, tripled adds one more seed7, and the and/or sum adds
			// count7. The last carry loop adds value, so each output is value + 3 * seed7 +
			// count7.
			int carry = seed7;
			while (carry != 0) {
				int next = sum ^ carry;
				carry = (sum & carry) << 1;
				sum = next;
			}
			int tripled = sum + seed7;
			int total = (tripled & count7) + (tripled | count7);
			while (value != 0) {
				int next = total ^ value;
				value = (total & value) << 1;
				total = next;
			}
			chars7[count7] = decoder.encode(total);
			count7++;
		}
		logFileSizeKey = new String(chars7, 0, count7);
		short seed8 = (short) (PowerKeyProvider.getKey() ^ 0xffffef39);
		int[] chars8 = new int["".length()];
		CharStream stream8 = new CharStream("");
		int count8 = 0;
		while (stream8.hasNext()) {
			int codePoint = stream8.next();
			CharDecoder decoder = CharDecoder.of(codePoint);
			int value = decoder.decode(codePoint);
			// The output is value - (2 * seed8 + count8); the and/or sum is just doubled + count8.
			int doubled = seed8 + seed8;
			chars8[count8] = decoder.encode(value - ((doubled & count8) + (doubled | count8)));
			int step = 1;
			while (step != 0) {
				int next = count8 ^ step;
				step = (count8 & step) << 1;
				count8 = next;
			}
		}
		inactivityTimeoutKey = new String(chars8, 0, count8);
		short seed9 = (short) (ThermalKeyProvider.getKey() ^ 0xffffaaa9);
		int[] chars9 = new int["".length()];
		CharStream stream9 = new CharStream("");
		int count9 = 0;
		while (stream9.hasNext()) {
			int codePoint = stream9.next();
			CharDecoder decoder = CharDecoder.of(codePoint);
			int value = decoder.decode(codePoint);
			short[] table = ShortTable.KEYS;
			short mask = table[count9 % table.length];
			int sum = seed9;
			int carry = seed9;
			while (carry != 0) {
				int next = sum ^ carry;
				carry = (sum & carry) << 1;
				sum = next;
			}
			// + binds tighter than ^, so mixed is mask ^ (2 * seed9 + count9), and the next line
			// adds it to value.
			int mixed = mask ^ (sum & count9) + (sum | count9);
			chars9[count9] = decoder.encode((mixed & value) + (mixed | value));
			count9++;
		}
		allPrivSettingsKey = new String(chars9, 0, count9);
		restrictSystemSettingsKey = KeyLookup.decode("", (short) (ThermalKeyProvider.getKey() ^ 0xffffa9a5),
				(short) (ThermalKeyProvider.getKey() ^ 0xffffd2f3));
		disableRecentAppsKey = WifiStringLookup.decrypt("", (short) (ConfigKeyProvider.getKey() ^ 0x39cf));
		short seed10 = (short) (ThermalKeyProvider.getKey() ^ 0xffffb8b4);
		int[] chars10 = new int["".length()];
		CharStream stream10 = new CharStream("");
		int count10 = 0;
		while (stream10.hasNext()) {
			int codePoint = stream10.next();
			CharDecoder decoder = CharDecoder.of(codePoint);
			// Outputs seed10 + count10 + value, the and/or pair again being plain addition.
			chars10[count10] = decoder.encode((seed10 & count10) + (seed10 | count10) + decoder.decode(codePoint));
			count10 = (count10 & 1) + (count10 | 1);
		}
		recentAppsAccessKey = new String(chars10, 0, count10);
		short seed11 = (short) (NetworkKeyProvider.getKey() ^ 0x6b76);
		short seed11b = (short) (NetworkKeyProvider.getKey() ^ 0x558d);
		int[] chars11 = new int["".length()];
		CharStream stream11 = new CharStream("");
		int count11 = 0;
		while (stream11.hasNext()) {
			int codePoint = stream11.next();
			CharDecoder decoder = CharDecoder.of(codePoint);
			int value = decoder.decode(codePoint);
			// The output is value + seed11 + count11 + seed11b: the first carry loop adds value
			// and the second adds seed11b.
			int sum = (seed11 & count11) + (seed11 | count11);
			while (value != 0) {
				int next = sum ^ value;
				value = (sum & value) << 1;
				sum = next;
			}
			int carry = seed11b;
			while (carry != 0) {
				int next = sum ^ carry;
				carry = (sum & carry) << 1;
				sum = next;
			}
			chars11[count11] = decoder.encode(sum);
			int step = 1;
			while (step != 0) {
				int next = count11 ^ step;
				step = (count11 & step) << 1;
				count11 = next;
			}
		}
		zoomKey = new String(chars11, 0, count11);
		deviceIdKey = StringDecoder.decode("", (short) (NetworkKeyProvider.getKey() ^ 0x138e));
		disableAnyAppKey = StringLookup.decode("", (short) (NetworkKeyProvider.getKey() ^ 0x29b),
				(short) (NetworkKeyProvider.getKey() ^ 0x7253));
		clearDataKey = ResourceStringLookup.decode("",
				(short) (NetworkKeyProvider.getKey() ^ 0x2258), (short) (NetworkKeyProvider.getKey() ^ 0x6100));
		fileBrowserKey = WifiStringLookup.unscramble("", (short) (PowerKeyProvider.getKey() ^ 0xffffa9d2));
		autoStartKey = StringDecoder.unscramble("", (short) (ConnectivityKeyProvider.getKey() ^ 0x30d0),
				(short) (ConnectivityKeyProvider.getKey() ^ 0x2235));
		deviceIdSuffix = KeyLookup.decrypt("", (short) (PowerKeyProvider.getKey() ^ 0xffffbe69), (short) (PowerKeyProvider.getKey() ^ 0xffffb368));
		// Each listener and watcher receives this activity; the static forwarding methods below
		// let them call back into its private methods.
		titleDynamicWatcher = new PositiveNumberWatcher(this);
		deviceIdClickListener = new DeviceIdPrefListener(this);
		orientationDialogClickListener = new OpenWirelessInfoHideListener(this);
		titleDynamicClickListener = new OpenTitleDialogListener(this);
		wallpaperClickListener = new OpenWallpaperBrowserListener(this);
		inactivityClickListener = new OpenAdminLockoutListener(this);
		titleBarIconClickListener = new OpenTitlebarIconsListener(this);
		disableAnyAppClickListener = new OpenDisableAnyAppListener(this);
		pinShortcutsClickListener = new OpenPinShortcutsListener(this);
		clearDataClickListener = new OpenUserOptionsListener(this);
		fileBrowserClickListener = new OpenScreenBlankingListener(this);
		// InactivityHandler and AdminInactivityTimeout are built here, so resetInactivityTimer can
		// use them as soon as onResume runs.
		inactivityHandler = new InactivityHandler(this);
		inactivityRunnable = new AdminInactivityTimeout(this);
	}

	/**
	 * @return the instance
	 */
	public static EHSPrefsActivity getInstance() {
		// Returns the last instance stored by onCreate, or null before the first onCreate.
		return instance;
	}

	/**
	 * These static methods take the activity as an argument. The call* ones reach private methods,
	 * while the getters and setters read or write fields of the given activity.
	 */
	public static void callShowFileBrowserDialog(EHSPrefsActivity activityObj) {
		activityObj.showFileBrowserDialog();
	}

	public static void callShowTitleDynamicDialog(EHSPrefsActivity activityObj) {
		activityObj.showTitleDynamicDialog();
	}

	public static void startActivityFromClass(EHSPrefsActivity activityObj,
											  Object activityClass) {
        activityObj.launchActivity(activityClass);
    }

	public static String getWallpaperKey(EHSPrefsActivity activityObj) {
        return activityObj.wallpaperKey;
    }

	public static String getDeviceIdKey(EHSPrefsActivity activityObj) {
        return activityObj.deviceIdKey;
    }

    public static EditText getFilePathEdit(EHSPrefsActivity activityObj) {
        return activityObj.filePathEdit;
    }

	/**
	 * Returns buildDynamicTitle(id), the title rebuilt from its prefix, device id and suffix, not
	 * a display label.
	 */
	public static String convertDeviceIdForDisplay(EHSPrefsActivity activityObj, String id) {
		return activityObj.buildDynamicTitle(id);
	}

	public static EHS getEhsApp(EHSPrefsActivity activityObj) {
		return activityObj.ehsApp;
	}

	public static String getDisableAppPrefix(EHSPrefsActivity activityObj) {
		return activityObj.disableAppPrefix;
	}

	public static void callBuildValidAppList(EHSPrefsActivity activityObj) {
		activityObj.buildValidAppList();
	}

	/**
	 * Returns the value it sets, so a caller can set and test it in one expression.
	 */
	public static boolean setDisableAppDialogShown(EHSPrefsActivity activityObj, boolean shown) {
		activityObj.disableAppDialogShown = shown;
		return shown;
	}

	public static String getTitleDynamicKey(EHSPrefsActivity activityObj) {
        return activityObj.titleDynamicKey;
    }

	public static void callSetRadioGroupEnabled(EHSPrefsActivity activityObj, RadioGroup rGroup, boolean enable) {
		activityObj.setRadioGroupEnabled(rGroup, enable);
	}

	public static Config setPrefsConfig(EHSPrefsActivity activityObj, Config config) {
		activityObj.prefsConfig = config;
		return config;
	}

	public static ProgressBarHandler getProgressDialogHelper(EHSPrefsActivity activityObj) {
		return activityObj.progressDialogHelper;
	}

	public static Config getPrefsConfig(EHSPrefsActivity activityObj) {
		return activityObj.prefsConfig;
	}

	public static void callShowLogFileSizeDialog(EHSPrefsActivity activityObj) {
		activityObj.showLogFileSizeDialog();
	}

	public static String getLogTag() {
		return logTag;
	}

	/**
	 * Maps a radio button label back to its device id key through getDeviceIdKeyForLabel.
	 */
	public static String convertDisplayToDeviceId(EHSPrefsActivity activityObj, String id) {
		return activityObj.getDeviceIdKeyForLabel(id);
	}

	/**
	 * @param inactivityExpired the inactivityExpired to set
	 */
	public static boolean setAllowPrivSettings(boolean inactivityExpired) {
		// Writes the static inactivityExpired flag, which onStop reads and resetInactivityTimer
		// clears, and returns the value written.
		EHSPrefsActivity.inactivityExpired = inactivityExpired;

		return inactivityExpired;
	}

	public static ListView getDisableAppListView(EHSPrefsActivity activityObj) {
		return activityObj.disableAppListView;
	}

	public static String getDeviceIdSuffix(EHSPrefsActivity activityObj) {
		return activityObj.deviceIdSuffix;
	}

	public static Config getConfig() {
		// Reads through the static instance, so it needs onCreate to have run and gives the
		// prefsConfig of the most recent activity.
		return instance.prefsConfig;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters here. The content view and the preference XML come first because every
		// findPreference below needs the inflated hierarchy, and the keys it uses were built by
		// the constructor.
		super.onCreate(savedInstanceState);

		Log.d(logTag, ResourceStringLookup.decrypt("", (short) (ScreenKeyProvider.getKey() ^ 0xffffee30), (short) (ScreenKeyProvider.getKey() ^ 0xffff9bc3)));
		// Requests a fullscreen window; onResume later sets the layout again from the app's
		// fullscreen setting.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setTitle(R.string.ehs_prefs_title);
		setContentView(R.layout.preferences);

		addPreferencesFromResource(R.xml.ehs_prefs);
		privAPIHelper = PrivAPIHelper.getInstance();
		queryServiceUtil = QueryServiceUtil.getInstance();
		privilegedAPIAccessUtil = PrivilegedAPIAccessUtil.getInstance();
		displayHelper = UiUtil.getInstance();

		// Published here, so getActivity, getInstance and getConfig return this activity from now
		// on.
		currentActivity = this;
		ehsApp = (EHS) getApplication();

		instance = this;

		progressDialogHelper = ProgressBarHandler.getInstance();
		themeManager = CustomActionBarHandler.getInstance();
		fileBrowserHelper = new FileBrowserUtil();
		// Appends the user identifier to the shared tag so later log lines carry it.
		logTag += EHS.UserIdentifier;

		// Each key must exist in the ehs_prefs XML. findPreference returns null for an unknown
		// key, and the following setOnPreferenceClickListener call would then throw.
		Preference titleDynamicPref = findPreference(titleDynamicKey);
		titleDynamicPref.setOnPreferenceClickListener(titleDynamicClickListener);

		Preference wallpaperPref = findPreference(wallpaperKey);
		wallpaperPref.setOnPreferenceClickListener(wallpaperClickListener);

		Preference orientationDialogPref = findPreference(orientationDialogKey);
		orientationDialogPref.setOnPreferenceClickListener(orientationDialogClickListener);

		Preference inactivityPref = findPreference(inactivityKey);
		inactivityPref.setOnPreferenceClickListener(inactivityClickListener);

		Preference titleBarIconPref = findPreference(EHS_PREF_TITLE_BAR_ICON);
		titleBarIconPref.setOnPreferenceClickListener(titleBarIconClickListener);

		// Besides the click listener, the device id preference is cast to EditTextPreference so
		// the watcher sees every keystroke in its edit field.
		Preference deviceId = findPreference(deviceIdKey);
		deviceId.setOnPreferenceClickListener(deviceIdClickListener);
		((EditTextPreference) deviceId).getEditText().addTextChangedListener(titleDynamicWatcher);

		Preference disableAnyAppPref = findPreference(disableAnyAppKey);
		disableAnyAppPref.setOnPreferenceClickListener(disableAnyAppClickListener);

		Preference pinShortcutPref = findPreference(pinShortcutsKey);
		pinShortcutPref.setOnPreferenceClickListener(pinShortcutsClickListener);

		Preference clearDataPref = findPreference(clearDataKey);
		clearDataPref.setOnPreferenceClickListener(clearDataClickListener);

		Preference fileBrowserPref = findPreference(fileBrowserKey);
		fileBrowserPref.setOnPreferenceClickListener(fileBrowserClickListener);

		// Start a background thread to load the list of installed apps
		executorService = Executors.newSingleThreadExecutor();
		// Loading runs on the executor's single worker thread, off the UI thread; code reading
		// installedApps must cope with it still being null.
		executorService.execute(new EHSPrefsActivityLoadAppsRunnable(this));
	}

	/**
	 * Public wrapper around the private loadInstalledApps, callable from other classes.
	 */
	public final void loadInstalledAppsInBackground() {
		loadInstalledApps();
	}

	/**
	 * Load all the Installed application present in device
	 */
	private void loadInstalledApps() {

		// Cleared first, so while the query runs, and when it returns null, buildValidAppList sees
		// null and builds nothing.
		installedApps = null;
		// GET_ACTIVITIES asks for activity info with each application entry.
		installedApps = QueryServiceUtil.getInstance().getInstalledApplicationFromMx(PackageManager.GET_ACTIVITIES);

    	if (installedApps != null) {
    		Log.d(logTag, BatteryStringLookup.decrypt("", (short) (NetworkKeyProvider.getKey() ^ 0x3f73)) + installedApps.size());
		}

	}

	public static Activity getActivity() {
		return currentActivity;
	}

	/**
	 * activityClass must be a Class object; anything else fails the cast and lands in the catch,
	 * which only logs.
	 */
	private void launchActivity(Object activityClass) {
		try {
        	Intent i = new Intent(getBaseContext(), (Class<?>)activityClass);
        	// NEW_TASK is set because the intent is started from the base context rather than the
        	// activity; EXCLUDE_FROM_RECENTS keeps the launched screen out of the recent list.
        	i.addFlags(android.content.Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        	i.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);

        	ehsApp.callStartActivity(getBaseContext(), i);

		}
		catch (Exception e) {
			// On failure, the class and exception message are logged and the method returns
			// normally; nothing is rethrown.
			short seed = (short) (ThermalKeyProvider.getKey() ^ 0xffff92ae);
			int[] chars = new int["".length()];
			CharStream stream = new CharStream("");
			int count = 0;
			while (stream.hasNext()) {
				int codePoint = stream.next();
				CharDecoder decoder = CharDecoder.of(codePoint);
				chars[count] = decoder.encode(decoder.decode(codePoint) - ((seed & count) + (seed | count)));
				int step = 1;
				while (step != 0) {
					int next = count ^ step;
					step = (count & step) << 1;
					count = next;
				}
			}
			Log.d(logTag, new String(chars, 0, count) + activityClass.toString()
			 + BatteryStringLookup.decode("", (short) (ThermalKeyProvider.getKey() ^ 0xffffca1f)) + e.getMessage());
		}
	}

	@Override
	public void onResume() {
		// Each resume rebuilds state from scratch: a fresh Config, widget values, the timer,
		// window layout, orientation and action bar, and only then the change listener.
		super.onResume();
		short seed = (short) (ConfigKeyProvider.getKey() ^ 0x44c2);
		short seed2 = (short) (ConfigKeyProvider.getKey() ^ 0x4fc3);
		int[] chars = new int["".length()];
		CharStream stream = new CharStream("");
		int count = 0;
		while (stream.hasNext()) {
			int codePoint = stream.next();
			CharDecoder decoder = CharDecoder.of(codePoint);
			chars[count] = decoder.encode(decoder.decode(codePoint) - (count * seed2 ^ seed));
			count++;
		}
		Log.d(logTag, new String(chars, 0, count));
		// A new Config is created each time, so values saved elsewhere while this screen was
		// paused are picked up. prefsConfig must exist before resetInactivityTimer reads its
		// timeout.
		prefsConfig = new Config(this);
		// Runs before the listener is registered. The setChecked and setValue calls it makes can
		// persist values, and these writes therefore do not come back through
		// onSharedPreferenceChanged.
		updatePreferenceSummaries();

        resetInactivityTimer();
		// The layout follows the app-wide fullscreen flag from EHS, not the local preference.
		displayHelper.setWindowLayout(getWindow(), null, EHS.getInstance().isFullScreen(), false);

		ehsApp.setOrientation(this);

        // The action bar title and styling use the config just loaded.
        themeManager.setCustomActionBar(getString(R.string.ehs_prefs_title), this, prefsConfig);
        // Pairs with the unregister call in onPause.
        getPreferenceScreen().getSharedPreferences()
			.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
		// Re-inflates the layout and reapplies the orientation after a configuration change.
		setContentView(R.layout.preferences);
		ehsApp.setOrientation(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Flags the home screen activity to run its resume handling on its next onResume;
		// HomeScreenActivity.getInstance() must be non-null here.
		HomeScreenActivity.getInstance().setCallDoOnResumeAtOnResume();
		getPreferenceScreen().getSharedPreferences()
			.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
    public void onStop() {
    	super.onStop();
    	// Stopping the timer keeps the timeout runnable from firing while the screen is not
    	// visible.
    	stopInactivityTimer();
		// Dialogs are dismissed only when the inactivity timeout has expired; otherwise they stay
		// open for when the screen returns.
		if (inactivityDialog != null && inactivityDialog.isShowing() && inactivityExpired) {
			inactivityDialog.dismiss();
		}

		if (disableAppDialog != null && disableAppDialog.isShowing() && inactivityExpired) {
			disableAppDialog.dismiss();
		}
		// shutdown lets a running load finish but accepts no new tasks; only onCreate creates a
		// new executor.
		executorService.shutdown();
    }

    @Override
    public void onUserInteraction() {
        // If the user interacts with the screen or a widget, renew the countdown
        resetInactivityTimer();
    }

    /**
     * Any pending runnable is removed first, so at most one timeout is ever queued. A timeout of
     * zero or below leaves no timer running, and the expiry flag is cleared either way.
     */
    public void resetInactivityTimer() {
    	// First stop any running timer and then start it again
        inactivityHandler.removeCallbacks(inactivityRunnable);
        if (prefsConfig.preferences.admin_inactivity_timeout > 0) {
        	// The delay in milliseconds comes from Config.getInactivityTimeoutMS.
        	inactivityHandler.postDelayed(inactivityRunnable, prefsConfig.getInactivityTimeoutMS().longValue());
        }
        inactivityExpired = false;
    }

    public void stopInactivityTimer() {
        // Removes the pending timeout runnable without posting a new one.
        inactivityHandler.removeCallbacks(inactivityRunnable);
    }

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
        // findPreference returns null when the key is not on this screen. The summary update below
        // then throws inside the try and is only logged.
        Preference pref = findPreference(key);
		// ListPreference3 and checkbox preferences are skipped, and every other preference gets
		// its stored string as its summary. A value stored as another type, such as an int, makes
		// getString throw ClassCastException, which the catch only logs.
		if ((pref instanceof ListPreference3) || (pref instanceof CheckBoxPreference)) {
			// Do nothing else
		}
		else{
	        try {
	        	// Set summary to be the stored value
	            pref.setSummary(sharedPreferences.getString(key, ""));
	        }
	        catch (Exception e) {
	        	short seed = (short) (ConfigKeyProvider.getKey() ^ 0x6648);
	        	int[] chars = new int["".length()];
	        	CharStream stream = new CharStream("");
	        	int count = 0;
	        	while (stream.hasNext()) {
	        		int codePoint = stream.next();
	        		CharDecoder decoder = CharDecoder.of(codePoint);
	        		chars[count] = decoder.encode(decoder.decode(codePoint) - (seed ^ count));
	        		count++;
	        	}
	        	Log.e(logTag, new String(chars, 0, count) + e.getMessage());
	        }
		}
		// values stored for an enabled or a disabled option
		String enabledValue = WifiStringLookup.decode("", (short) (ConfigKeys.getKey() ^ 0x139e));
		// enabledValue and disabledValue are the two strings written into prefsMap for a boolean
		// option. prefsMap holds string forms, while preferences holds the typed values.
		String disabledValue = StringDecoder.decrypt("", (short) (NetworkKeyProvider.getKey() ^ 0x6ddb));
        // Keys are compared with equals against the strings built in the constructor. A key that
        // matches no branch changes nothing in prefsConfig, but the config is still saved at the
        // end.
        if (key.equals(fullscreenKey)) {
        	// The prefsMap key for this branch is built inline; the loop gives value + 3 * seed +
        	// count for each character.
        	short seed = (short) (PowerKeyProvider.getKey() ^ 0xffffe2a8);
        	int[] chars = new int["".length()];
        	CharStream stream = new CharStream("");
        	int count = 0;
        	while (stream.hasNext()) {
        		int codePoint = stream.next();
        		CharDecoder decoder = CharDecoder.of(codePoint);
        		int value = decoder.decode(codePoint);
        		int sum = seed;
        		int carry = seed;
        		while (carry != 0) {
        			int next = sum ^ carry;
        			carry = (sum & carry) << 1;
        			sum = next;
        		}
        		int carry2 = seed;
        		while (carry2 != 0) {
        			int next = sum ^ carry2;
        			carry2 = (sum & carry2) << 1;
        			sum = next;
        		}
        		int total = (sum & count) + (sum | count);
        		while (value != 0) {
        			int next = total ^ value;
        			value = (total & value) << 1;
        			total = next;
        		}
        		chars[count] = decoder.encode(total);
        		count = (count & 1) + (count | 1);
        	}
           	prefsConfig.prefsMap.put(new String(chars, 0, count),
       				sharedPreferences.getBoolean(key, false) ? enabledValue : disabledValue);
           	prefsConfig.preferences.fullscreen = sharedPreferences.getBoolean(key, false);

           	// Applies the new fullscreen state to this window right away, then to the app.
           	displayHelper.setWindowLayout(this.getWindow(), null, sharedPreferences.getBoolean(key, false), false);
            ehsApp.setFullscreen(sharedPreferences.getBoolean(key, false));

        } else if (key.equals(orientationKey)) {
            // The last entry of the localized orientation list gets special handling: its summary
            // is reset to the generic text and the string stored in prefsMap is cleared.
            String value = sharedPreferences.getString(key, "");
            String[] orientationOptionStrings = getResources().getStringArray(R.array.ehs_pref_orientation_entries);
            if (value.equalsIgnoreCase(orientationOptionStrings[orientationOptionStrings.length -1])) {
                pref.setSummary(R.string.ehs_pref_orientation_summary);
                value = "";
        	}

        	short seed = (short) (NetworkKeyProvider.getKey() ^ 0x54f3);
        	int[] chars = new int["".length()];
        	CharStream stream = new CharStream("");
        	int count = 0;
        	while (stream.hasNext()) {
        		int codePoint = stream.next();
        		CharDecoder decoder = CharDecoder.of(codePoint);
        		int decoded = decoder.decode(codePoint);
        		// (seed & seed) + (seed | seed) is seed + seed, so each character has 2 * seed +
        		// count subtracted.
        		int doubled = (seed & seed) + (seed | seed);
        		chars[count] = decoder.encode(decoded - ((doubled & count) + (doubled | count)));
        		count++;
        	}
           	prefsConfig.prefsMap.put(new String(chars, 0, count), value);
			// The typed orientation comes from the raw stored string, not from the cleared value.
			prefsConfig.preferences.orientation = ehsApp.getOrientationValueForLocalizedString(sharedPreferences.getString(key, ""));
            // Applied twice: once to this activity and once through the single-argument overload.
            ehsApp.setOrientation(this, prefsConfig.preferences.orientation);
            ehsApp.setOrientation(prefsConfig.preferences.orientation);

        } else if (key.equals(hideStatusBarKey)) {
           	prefsConfig.prefsMap.put(BatteryStringLookup.decrypt("", (short) (ScreenKeyProvider.getKey() ^ 0xffff8ec8)),
           			sharedPreferences.getBoolean(key, false) ? enabledValue : disabledValue);
           	prefsConfig.preferences.hide_status_bar = sharedPreferences.getBoolean(key, false);
        } else if (key.equals(hideNavBarKey)) {
           	prefsConfig.prefsMap.put(KeyLookup.decode("", (short) (ConnectivityKeyProvider.getKey() ^ 0x2eba), (short) (ConnectivityKeyProvider.getKey() ^ 0x38bc)),
           			sharedPreferences.getBoolean(key, false) ? enabledValue : disabledValue);
           	prefsConfig.preferences.hide_nav_bar = sharedPreferences.getBoolean(key, false);
        } else if (key.equals(usbDisableKey)) {

        	// warn when all privileged settings are on and USB is being disabled
        	if (prefsConfig.preferences.all_priv_settings && sharedPreferences.getBoolean(key, false))
        	{
        		// Only a warning; the change is still stored and saved below.
        		showUsbAlreadyDisabledDialog();
        	}
        	prefsConfig.prefsMap.put(WifiStringLookup.decrypt("", (short) (ScreenKeyProvider.getKey() ^ 0xffffefd3)),
           			sharedPreferences.getBoolean(key, false) ? enabledValue : disabledValue);
           	prefsConfig.preferences.disable_usb = sharedPreferences.getBoolean(key, false);

        	// Reports the new USB mode to analytics.
        	Analytics.sendAnalyticsEventStarted(getApplicationContext(), EHS.EHS_VERSION, null, Analytics.getModeEnumValue(prefsConfig.preferences.disable_usb));

        } else if (key.equals(hideRecentAppsKey)) {
           	prefsConfig.prefsMap.put(BatteryStringLookup.decode("", (short) (BatteryKeyProvider.getKey() ^ 0xffffda8f)),
           			sharedPreferences.getBoolean(key, false) ? enabledValue : disabledValue);
           	prefsConfig.preferences.hide_recent_apps = sharedPreferences.getBoolean(key, false);
		} else if (key.equals(backgroundColorKey)) {
            // Colors are stored as ints in shared preferences. prefsMap gets the string form from
            // colorToString, and black is the fallback when nothing is stored.
            prefsConfig.prefsMap.put(KeyLookup.unscramble("", (short) (PowerKeyProvider.getKey() ^ 0xffff94d1), (short) (PowerKeyProvider.getKey() ^ 0xffff93f7)),
            		ListPreference3.colorToString(sharedPreferences.getInt(key, Color.BLACK)));
            prefsConfig.preferences.background_color = sharedPreferences.getInt(key, Color.BLACK);
        } else if (key.equals(textColorKey)) {
            prefsConfig.prefsMap.put(StringDecoder.decode("", (short) (BatteryKeyProvider.getKey() ^ 0xffff8480)),
            		ListPreference3.colorToString(sharedPreferences.getInt(key, Color.BLACK)));
            prefsConfig.preferences.text_color = sharedPreferences.getInt(key, Color.BLACK);
        }

		else if (key.equals(logFileSizeKey)) {
			try {
				// Non-numeric text throws NumberFormatException before either store, so
				// prefsConfig keeps its old size. For "2048", both preferences.log_file_size and
				// the map get 2048.
				Integer largeSize = Integer.parseInt(sharedPreferences.getString(key,
						Config.DEFAULT_LOG_FILE_SIZE.toString()));
				prefsConfig.preferences.log_file_size = largeSize;

				short seed = (short) (ConfigKeys.getKey() ^ 0x1e7e);
				short seed2 = (short) (ConfigKeys.getKey() ^ 0x5044);
				int[] chars = new int["".length()];
				CharStream stream = new CharStream("");
				int count = 0;
				while (stream.hasNext()) {
					int codePoint = stream.next();
					CharDecoder decoder = CharDecoder.of(codePoint);
					int value = decoder.decode(codePoint);
					short[] table = ShortTable.KEYS;
					short mask = table[count % table.length];
					int product = count * seed2;
					// Precedence makes this value - (mask ^ (count * seed2 + seed)); the and/or
					// pair is plain addition.
					chars[count] = decoder.encode(value - (mask ^ (product & seed) + (product | seed)));
					int step = 1;
					while (step != 0) {
						int next = count ^ step;
						step = (count & step) << 1;
						count = next;
					}
				}
				prefsConfig.prefsMap.put(new String(chars, 0, count),
	           			largeSize.toString());
			} catch (Exception e) {
				Log.d(logTag, e.toString());
			}
		}
		else if (key.equals(inactivityTimeoutKey)) {
			try {
				// Same parsing rule as the log size: bad text leaves the old timeout in place and
				// is logged.
				Integer timeout = Integer.parseInt(sharedPreferences.getString(key,
						Config.DEFAULT_INACTIVITY_TIMEOUT.toString()));
				prefsConfig.preferences.admin_inactivity_timeout = timeout;

				short seed = (short) (PowerKeyProvider.getKey() ^ 0xffffad01);
				short seed2 = (short) (PowerKeyProvider.getKey() ^ 0xffffc9c9);
				int[] chars = new int["".length()];
				CharStream stream = new CharStream("");
				int count = 0;
				while (stream.hasNext()) {
					int codePoint = stream.next();
					CharDecoder decoder = CharDecoder.of(codePoint);
					int value = decoder.decode(codePoint);
					short[] table = ShortTable.KEYS;
					short mask = table[count % table.length];
					// The two carry loops give 2 * seed + count * seed2, and the output is value +
					// (mask ^ that).
					int sum = seed;
					int carry = seed;
					while (carry != 0) {
						int next = sum ^ carry;
						carry = (sum & carry) << 1;
						sum = next;
					}
					int carry2 = count * seed2;
					while (carry2 != 0) {
						int next = sum ^ carry2;
						carry2 = (sum & carry2) << 1;
						sum = next;
					}
					int total = mask ^ sum;
					while (value != 0) {
						int next = total ^ value;
						value = (total & value) << 1;
						total = next;
					}
					chars[count] = decoder.encode(total);
					count++;
				}
				prefsConfig.prefsMap.put(new String(chars, 0, count),
	           			timeout.toString());

				// The summary shows the entry whose configured value is nearest the new timeout;
				// see getInactivityTimeoutIndex.
				pref.setSummary(getResources().getStringArray(R.array.ehs_pref_inactivity_timeout_entries)
        			[getInactivityTimeoutIndex(prefsConfig.preferences.admin_inactivity_timeout)]);

			} catch (Exception e) {
				Log.d(logTag, e.toString());
			}
		}
		else if (key.equals(allPrivSettingsKey)) {
        	prefsConfig.prefsMap.put(WifiStringLookup.unscramble("", (short) (PowerKeyProvider.getKey() ^ 0xffff869f)),
           			sharedPreferences.getBoolean(key, false) ? enabledValue : disabledValue);
           	prefsConfig.preferences.all_priv_settings = sharedPreferences.getBoolean(key, false);
        } else if (key.equals(restrictSystemSettingsKey)) {
        	// The stored value is the localized entry text. EHS maps it to the numeric mode, which
        	// goes into the map as a string and into preferences as a number.
        	String value = sharedPreferences.getString(key, "");
        	getResources().getStringArray(R.array.ehs_pref_restrict_system_settings_entries);
        	String restrictValue = String.valueOf(ehsApp.getRestrictSystemSettingsValueForLocalizedString(value));
        	short seed = (short) (ConfigKeyProvider.getKey() ^ 0x7746);
        	short seed2 = (short) (ConfigKeyProvider.getKey() ^ 0x703a);
        	int[] chars = new int["".length()];
        	CharStream stream = new CharStream("");
        	int count = 0;
        	while (stream.hasNext()) {
        		int codePoint = stream.next();
        		CharDecoder decoder = CharDecoder.of(codePoint);
        		// The output is value - (seed + count) - seed2.
        		chars[count] = decoder.encode(decoder.decode(codePoint) - ((seed & count) + (seed | count)) - seed2);
        		int step = 1;
        		while (step != 0) {
        			int next = count ^ step;
        			step = (count & step) << 1;
        			count = next;
        		}
        	}
        	prefsConfig.prefsMap.put(new String(chars, 0, count), restrictValue);

			prefsConfig.preferences.restrictSystemSettingsOptions_2 = ehsApp.
            		getRestrictSystemSettingsValueForLocalizedString(value);

            try {
            	// The restriction is applied at once only while EHS.allPrivSettingsEnabled is
            	// false. Errors from the privileged call are logged and do not undo the stored
            	// value.
            	if (!EHS.allPrivSettingsEnabled) {
            		privAPIHelper.restrictSystemSettings(prefsConfig.preferences.restrictSystemSettingsOptions_2);
            	}
            }
            catch (Exception e) {
            	short seed3 = (short) (ScreenKeyProvider.getKey() ^ 0xffffa027);
            	short seed4 = (short) (ScreenKeyProvider.getKey() ^ 0xffff83e6);
            	int[] chars2 = new int["".length()];
            	CharStream stream2 = new CharStream("");
            	int count2 = 0;
            	while (stream2.hasNext()) {
            		int codePoint = stream2.next();
            		CharDecoder decoder = CharDecoder.of(codePoint);
            		chars2[count2] = decoder.encode((count2 * seed4 ^ seed3) + decoder.decode(codePoint));
            		count2 = (count2 & 1) + (count2 | 1);
            	}
            	Log.d(logTag, new String(chars2, 0, count2) + e.toString());
            }
        } else if (key.equals(disableRecentAppsKey)) {
        	String value = sharedPreferences.getString(key, "");
        	getResources().getStringArray(R.array.ehs_pref_disable_recent_apps_entries);
        	// Same pattern as the system settings restriction: localized text becomes a numeric
        	// mode, which is stored in both places.
        	String disableValue = String.valueOf(ehsApp.getDisableRecentAppValueForLocalizedString(value));
        	short seed = (short) (BatteryKeyProvider.getKey() ^ 0xffffc07f);
        	short seed2 = (short) (BatteryKeyProvider.getKey() ^ 0xffffdade);
        	int[] chars = new int["".length()];
        	CharStream stream = new CharStream("");
        	int count = 0;
        	while (stream.hasNext()) {
        		int codePoint = stream.next();
        		CharDecoder decoder = CharDecoder.of(codePoint);
        		// The output is seed + count + value - seed2.
        		chars[count] = decoder.encode((seed & count) + (seed | count) + decoder.decode(codePoint) - seed2);
        		count = (count & 1) + (count | 1);
        	}
        	prefsConfig.prefsMap.put(new String(chars, 0, count), disableValue);

        	prefsConfig.preferences.disable_recent_apps = ehsApp.
    				getDisableRecentAppValueForLocalizedString(value);

            try {
            	// Unlike the restriction above, this is applied without checking
            	// allPrivSettingsEnabled; failures are only logged.
            	privAPIHelper.disableRecentAppsButton(prefsConfig.preferences.disable_recent_apps);
            }
            catch (Exception e) {
            	short seed3 = (short) (BatteryKeyProvider.getKey() ^ 0xfffff3ee);
            	short seed4 = (short) (BatteryKeyProvider.getKey() ^ 0xffffcbae);
            	int[] chars2 = new int["".length()];
            	CharStream stream2 = new CharStream("");
            	int count2 = 0;
            	while (stream2.hasNext()) {
            		int codePoint = stream2.next();
            		CharDecoder decoder = CharDecoder.of(codePoint);
            		chars2[count2] = decoder.encode(decoder.decode(codePoint) - (count2 * seed4 ^ seed3));
            		count2 = (count2 & 1) + (count2 | 1);
            	}
            	Log.d(logTag, new String(chars2, 0, count2) + e.toString());
            }
        } else if (key.equals(recentAppsAccessKey)) {
        	short seed = (short) (PowerKeyProvider.getKey() ^ 0xffffdd1d);
        	int[] chars = new int["".length()];
        	CharStream stream = new CharStream("");
        	int count = 0;
        	while (stream.hasNext()) {
        		int codePoint = stream.next();
        		CharDecoder decoder = CharDecoder.of(codePoint);
        		chars[count] = decoder.encode(decoder.decode(codePoint) - (seed ^ count));
        		count++;
        	}
        	prefsConfig.prefsMap.put(new String(chars, 0, count),
        			sharedPreferences.getBoolean(key, false) ? enabledValue : disabledValue);
        	prefsConfig.preferences.recent_apps_access_disabled = sharedPreferences.getBoolean(key, false);
        	// Pushes the new setting to the app immediately, in addition to storing it.
        	ehsApp.setRecentAppsAccessDisabled(prefsConfig.preferences.recent_apps_access_disabled);
        }

		else if (key.equals(zoomKey)) {
			boolean zoom = sharedPreferences.getBoolean(key, false);
			short seed = (short) (ConfigKeys.getKey() ^ 0x3536);
			int[] chars = new int["".length()];
			CharStream stream = new CharStream("");
			int count = 0;
			while (stream.hasNext()) {
				int codePoint = stream.next();
				CharDecoder decoder = CharDecoder.of(codePoint);
				// The output is 2 * seed + count + value.
				chars[count] = decoder.encode(seed + seed + count + decoder.decode(codePoint));
				count = (count & 1) + (count | 1);
			}
			prefsConfig.prefsMap.put(new String(chars, 0, count),
           			zoom ? enabledValue : disabledValue);

        	prefsConfig.preferences.zoom = zoom;

        } else if (key.equals(autoStartKey)) {
        	short seed = (short) (PowerKeyProvider.getKey() ^ 0xffff8e93);
        	int[] chars = new int["".length()];
        	CharStream stream = new CharStream("");
        	int count = 0;
        	while (stream.hasNext()) {
        		int codePoint = stream.next();
        		CharDecoder decoder = CharDecoder.of(codePoint);
        		int value = decoder.decode(codePoint);
        		// sum starts at 3 * seed and the carry loop adds count, so value - (3 * seed +
        		// count) is stored.
        		int sum = seed + seed + seed;
        		int carry = count;
        		while (carry != 0) {
        			int next = sum ^ carry;
        			carry = (sum & carry) << 1;
        			sum = next;
        		}
        		chars[count] = decoder.encode(value - sum);
        		count = (count & 1) + (count | 1);
        	}
        	prefsConfig.prefsMap.put(new String(chars, 0, count),
           			sharedPreferences.getBoolean(key, false) ? enabledValue : disabledValue);

        	// This is the last branch. After it, the whole config is written out with
        	// savePrefsToXml2 for every key, whether or not it matched.
        	prefsConfig.preferences.auto_start = sharedPreferences.getBoolean(key, false);
        }
        // persist the new configuration
        prefsConfig.savePrefsToXml2();
	}

	/**
	 * Shows the dialog listing the apps that can be disabled
	 */
	public void handleDisableAnyApp() {

		// A fresh dialog is built on every call, and the flag below decides whether it is shown.
		// Any exception is logged and not rethrown.
		try {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.pref_disable_anyapp_dialog_title));

			LayoutInflater inflater = LayoutInflater.from(this);
			@SuppressLint("InflateParams") View dialogView = inflater
					.inflate(R.layout.dialog_disable_app_list, null);

			disableAppListView = (ListView) dialogView.findViewById(R.id.listViewDisableAppList);  //also used in async task

	        builder.setView(dialogView);

			builder.setPositiveButton(getString(android.R.string.ok), new EHSPrefsActivityDisableAnyAppOkClickListener(this));

			builder.setNegativeButton(getString(android.R.string.cancel), new EHSPrefsActivityDisableAnyAppCancelClickListener(this));

			disableAppDialog = builder.create();
			disableAppDialog.setOnDismissListener(new DismissListener(this));

			// load the app list once the dialog is shown
			disableAppDialog.setOnShowListener(new EHSPrefsActivityDisableAnyAppShowListener(this));

			disableAppListView.setOnScrollListener(new KeepAliveScrollListener(EHSPrefsActivity.this));

			// Prevents a second dialog while one is open; in that case the newly built dialog is
			// simply not shown.
			if (disableAppDialogShown == false) {
				disableAppDialog.show();

				// A progress indicator appears, and the OK button is disabled as soon as the
				// dialog shows.
				progressDialogHelper.
	            	setProgressBar(EHSPrefsActivity.this, getString(R.string.ehs_pref_disable_any_app_progressbar_msg));
				disableAppDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
				disableAppDialogShown = true;
			}
		}
		catch (Exception e) {
			Log.d(logTag, StringDecoder.unscramble("", (short) (BatteryKeyProvider.getKey() ^ 0xffffa9c3), (short) (BatteryKeyProvider.getKey() ^ 0xffffe5ce)) + e.getMessage());
		}

	}

	/**
	 * Logs the action, then starts DisableAppTask on the shared thread-pool executor, so it runs
	 * in parallel with other AsyncTasks instead of queuing on the serial default.
	 */
	public final void disableCheckedApps(DialogInterface di, int i) {

				short seed = (short) (NetworkKeyProvider.getKey() ^ 0x903);
				short seed2 = (short) (NetworkKeyProvider.getKey() ^ 0x368d);
				int[] chars = new int["".length()];
				CharStream stream = new CharStream("");
				int count = 0;
				while (stream.hasNext()) {
					int codePoint = stream.next();
					CharDecoder decoder = CharDecoder.of(codePoint);
					int value = decoder.decode(codePoint);
					// * binds before ^, so the offset is (count * seed2) ^ seed, which the carry
					// loop adds to value.
					int sum = count * seed2 ^ seed;
					while (value != 0) {
						int next = sum ^ value;
						value = (sum & value) << 1;
						sum = next;
					}
					chars[count] = decoder.encode(sum);
					count++;
				}
				Log.d(logTag, disableAppPrefix + new String(chars, 0, count));

				DisableAppTask disableAppTask = new DisableAppTask(EHSPrefsActivity.this);

				disableAppTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
	}

	/**
	 * Restarts the inactivity countdown and clears the shown flag, so handleDisableAnyApp can open
	 * the dialog again.
	 */
	public final void cancelDisableAnyApp(DialogInterface di, int i) {
				resetInactivityTimer();
		        disableAppDialogShown = false;
	}

	/**
	 * Only creating and starting the task happen under dialogLock; the task itself runs on the
	 * thread pool after the lock is released.
	 */
	public final void loadDisableAnyAppList(DialogInterface dialog) {

				synchronized (dialogLock) {
					DisableAnyAppTask disableAnyAppTask = new DisableAnyAppTask(EHSPrefsActivity.this);
					disableAnyAppTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
				}
	}


	/**
	 * Builds the list of installed apps that can be shown for disabling
	 */
	private void buildValidAppList(){
		// Nothing happens while installedApps is null, for example before the background load has
		// finished.
		PackageManager packageManager = getApplicationContext().getPackageManager();

		if (installedApps != null){
			// Sorting mutates the shared installedApps list in place, ordering apps by display
			// label.
			Collections.sort(installedApps, new ApplicationInfo.DisplayNameComparator(packageManager));
			// A new list replaces validAppList on each call, so results do not build up across
			// calls.
			validAppList = new ArrayList<>();

			try {
				if (validAppList.size() != 0) {
					validAppList.clear();
				}
				short seed = (short) (ConnectivityKeyProvider.getKey() ^ 0x480b);
				int[] chars = new int["".length()];
				CharStream stream = new CharStream("");
				int count = 0;
				while (stream.hasNext()) {
					int codePoint = stream.next();
					CharDecoder decoder = CharDecoder.of(codePoint);
					chars[count] = decoder.encode(decoder.decode(codePoint) - (seed ^ count));
					count++;
				}
				Log.d(logTag, new String(chars, 0, count));
				// Each installed app gets an EDAppData with icon, label and package name. One
				// package is left out, and the rest are filtered by launch intent and state.
				for (int i = 0; i < installedApps.size(); i++){
					EDAppData tempIcons = new EDAppData();

					ApplicationInfo info = installedApps.get(i);
					Drawable appIcons    = info.loadIcon(getPackageManager());
					String   applicationName  = info.loadLabel(getPackageManager()).toString();
					String   packageNameStr = info.packageName;


					tempIcons.setIcon(appIcons);
					tempIcons.setName(applicationName);
					tempIcons.setPackageName(packageNameStr);

					// decode the package name that is left out of the list
					short seed2 = (short) (ScreenKeyProvider.getKey() ^ 0xffffb56c);
					int[] chars2 = new int["".length()];
					CharStream stream2 = new CharStream("");
					int count2 = 0;
					while (stream2.hasNext()) {
						int codePoint = stream2.next();
						CharDecoder decoder = CharDecoder.of(codePoint);
						int value = decoder.decode(codePoint);
						// doubled is 2 * seed2 and the carry loop adds value, so each character is
						// value + 2 * seed2 + count2.
						int doubled = (seed2 & seed2) + (seed2 | seed2);
						int total = (doubled & count2) + (doubled | count2);
						while (value != 0) {
							int next = total ^ value;
							value = (total & value) << 1;
							total = next;
						}
						chars2[count2] = decoder.encode(total);
						count2++;
					}

					// The comparison ignores case.
					if (!packageNameStr.equalsIgnoreCase(new String(chars2, 0, count2))) {

						Log.d(logTag, StringDecoder.decrypt("", (short) (BatteryKeyProvider.getKey() ^ 0xffff9406)) + packageNameStr);

						// The state from the privileged API is stored on the entry whether or not
						// the entry ends up in the list.
						int disableAppState = privilegedAPIAccessUtil.getApplicationState(packageNameStr);

						tempIcons.setAppState(disableAppState);

						// Apps with a launch intent are always listed. Apps without one are listed
						// only when their state is 1, 2 or 3; any other state value drops them.
						if (queryServiceUtil.getLaunchIntentForPackageFromMx(packageNameStr) == null) {
							short seed3 = (short) (ConfigKeys.getKey() ^ 0x353);
							int[] chars3 = new int["".length()];
							CharStream stream3 = new CharStream("");
							int count3 = 0;
							while (stream3.hasNext()) {
								int codePoint = stream3.next();
								CharDecoder decoder = CharDecoder.of(codePoint);
								int value = decoder.decode(codePoint);
								int sum = seed3;
								// sum is 2 * seed3; total adds seed3, count3 and then value,
								// giving value + 3 * seed3 + count3.
								int carry = seed3;
								while (carry != 0) {
									int next = sum ^ carry;
									carry = (sum & carry) << 1;
									sum = next;
								}
								int total = (sum & seed3) + (sum | seed3) + count3;
								while (value != 0) {
									int next = total ^ value;
									value = (total & value) << 1;
									total = next;
								}
								chars3[count3] = decoder.encode(total);
								int step = 1;
								while (step != 0) {
									int next = count3 ^ step;
									step = (count3 & step) << 1;
									count3 = next;
								}
							}
							Log.d(logTag, new String(chars3, 0, count3) + packageNameStr);
							if (disableAppState == 2 || disableAppState == 3 || disableAppState == 1) {
								validAppList.add(tempIcons);
							}
						} else{
							validAppList.add(tempIcons);
						}
					}
				}
			} catch (Exception e) {
				// An exception stops the loop and leaves validAppList with the entries added so
				// far; the error is only logged.
				short seed = (short) (ConfigKeys.getKey() ^ 0x299e);
				int[] chars = new int["".length()];
				CharStream stream = new CharStream("");
				int count = 0;
				while (stream.hasNext()) {
					int codePoint = stream.next();
					CharDecoder decoder = CharDecoder.of(codePoint);
					int value = decoder.decode(codePoint);
					int doubled = seed + seed;
					chars[count] = decoder.encode(value - ((doubled & count) + (doubled | count)));
					int step = 1;
					while (step != 0) {
						int next = count ^ step;
						step = (count & step) << 1;
						count = next;
					}
				}
				Log.d(logTag, new String(chars, 0, count) + e.getMessage());
			}
		}
	}


	/**
	 * Update the summary text for all the displayed preferences
	 * to show the currently set values
	 */
    private void updatePreferenceSummaries() {
        // Each widget is set from prefsConfig. Every preference used here except the two color
        // ones must exist on the screen, or the cast or call throws.
        Preference pref1 = (MultilinePreference) findPreference(titleDynamicKey);
        // A non-empty dynamic title wins over the plain title; when both are empty, the summary is
        // left unchanged.
        if (prefsConfig.preferences.title_dynamic != null && prefsConfig.preferences.title_dynamic.length() > 0 ) {
			pref1.setSummary(ehsApp.convertToValidDisplayDynamicTitleString(prefsConfig.preferences.title_dynamic));
        } else if(prefsConfig.preferences.title != null && prefsConfig.preferences.title.length() > 0 ){
            pref1.setSummary(ehsApp.convertToValidDisplayString(prefsConfig.preferences.title));
        }

        MultilineCheckBoxPreference pref2 = (MultilineCheckBoxPreference) findPreference(fullscreenKey);
        pref2.setChecked(prefsConfig.preferences.fullscreen);

        ListPreference pref3 = (MultilineListPreference) findPreference(orientationKey);

        // Only PORTRAIT and LANDSCAPE get a localized label. Any other value selects the last list
        // entry with the generic summary, the same entry that onSharedPreferenceChanged handles
        // specially.
        if (prefsConfig.preferences.orientation == OrientationMode.PORTRAIT
        		|| prefsConfig.preferences.orientation == OrientationMode.LANDSCAPE) {
        	String orientationLStr = EHS.getInstance().getLocalizedStringForOrientationValue(prefsConfig.preferences.orientation);
        	pref3.setSummary(orientationLStr);
			pref3.setValue(orientationLStr);
        } else {
            pref3.setSummary(R.string.ehs_pref_orientation_summary);
            String[] orientationOptionStrings = getResources().getStringArray(R.array.ehs_pref_orientation_entries);
            pref3.setValue(orientationOptionStrings[orientationOptionStrings.length -1]);
        }

        MultilineCheckBoxPreference pref4 = (MultilineCheckBoxPreference) findPreference(hideStatusBarKey);
        pref4.setChecked(prefsConfig.preferences.hide_status_bar);

        MultilineCheckBoxPreference pref5 = (MultilineCheckBoxPreference) findPreference(hideNavBarKey);
        pref5.setChecked(prefsConfig.preferences.hide_nav_bar);

        MultilineCheckBoxPreference pref6 = (MultilineCheckBoxPreference) findPreference(usbDisableKey);
        pref6.setChecked(prefsConfig.preferences.disable_usb);

        Preference pref7 = (MultilinePreference) findPreference(pinShortcutsKey);
        pref7.setSummary(getString(R.string.ehs_pref_pin_shortcuts_summary));

        Preference pref8 = (MultilinePreference) findPreference(wallpaperKey);
        // wallpaper must not be null here; an empty path shows the default summary text.
        if (prefsConfig.preferences.wallpaper.length() > 0) {
        	pref8.setSummary(prefsConfig.preferences.wallpaper);
        } else {
        	pref8.setSummary(getString(R.string.ehs_pref_wallpaper_summary));
        }

        MultilineCheckBoxPreference pref9 = (MultilineCheckBoxPreference) findPreference(hideRecentAppsKey);
        pref9.setChecked(prefsConfig.preferences.hide_recent_apps);

        ListPreference3 pref10 = (ListPreference3) findPreference(backgroundColorKey);
        // These two are null-checked, so a screen without the color preferences still loads.
        if (pref10 != null) {
            pref10.onSetInitialValue(false, prefsConfig.preferences.background_color);
        }

        ListPreference3 pref11 = (ListPreference3) findPreference(textColorKey);
        if (pref11 != null) {
            pref11.onSetInitialValue(false, prefsConfig.preferences.text_color);
        }

        // this will show the log file sizes
		EditTextPreference pref12 = (MultilineEditTextPreference) findPreference(logFileSizeKey);
		// The log size is shown both as the summary and as the starting text of the edit field.
		pref12.setSummary(Integer.toString(prefsConfig.preferences.log_file_size));
		pref12.setText(Integer.toString(prefsConfig.preferences.log_file_size));

        ListPreference pref13 = (MultilineListPreference) findPreference(inactivityTimeoutKey);
        String[] inactivityTimeoutOptionStrings = getResources().getStringArray(R.array.ehs_pref_inactivity_timeout_entries);
        String[] inactivityTimeoutOptionValueStrings = getResources().getStringArray(R.array.ehs_pref_inactivity_timeout_entryvalues);
        // The same index picks the label and the stored value, so the entries and entryvalues
        // arrays must stay the same length and order.
        Integer inactivityTimeoutIndex = getInactivityTimeoutIndex(prefsConfig.preferences.admin_inactivity_timeout);
        pref13.setSummary(inactivityTimeoutOptionStrings[inactivityTimeoutIndex]);
        pref13.setValue(inactivityTimeoutOptionValueStrings[inactivityTimeoutIndex]);

        MultilineCheckBoxPreference pref14 = (MultilineCheckBoxPreference) findPreference(allPrivSettingsKey);
        pref14.setChecked(prefsConfig.preferences.all_priv_settings);

        ListPreference pref15 = (MultilineListPreference) findPreference(restrictSystemSettingsKey);
        // Only the NONE, ALL and PARTIAL modes are shown as set; any other stored number falls
        // back to the first entry with the generic summary.
        if ((prefsConfig.preferences.restrictSystemSettingsOptions_2 == RestrictSystemSettingsMode.NONE.getValue())
        		|| (prefsConfig.preferences.restrictSystemSettingsOptions_2 == RestrictSystemSettingsMode.ALL.getValue())
        		|| (prefsConfig.preferences.restrictSystemSettingsOptions_2 == RestrictSystemSettingsMode.PARTIAL.getValue())
        		) {
        	pref15.setValue(EHS.getInstance().getLocalizedStringForRestrictSystemSettingsValue(prefsConfig.preferences.restrictSystemSettingsOptions_2));
		} else {
			pref15.setSummary(R.string.ehs_pref_restrict_system_settings_summary);
			String[] restrictSystemSettingsValueStrings = getResources().getStringArray(R.array.ehs_pref_restrict_system_settings_entries);
			pref15.setValue(restrictSystemSettingsValueStrings[0]);
		}

        ListPreference pref16 = (MultilineListPreference) findPreference(disableRecentAppsKey);
        // Four recent-app modes are accepted; any other value falls back to the first entry with
        // the generic summary.
        if ((prefsConfig.preferences.disable_recent_apps == RecentAppsMode.NONE.getValue())
        		|| (prefsConfig.preferences.disable_recent_apps == RecentAppsMode.BUTTON.getValue())
        		|| (prefsConfig.preferences.disable_recent_apps == RecentAppsMode.LIST.getValue())
        		|| (prefsConfig.preferences.disable_recent_apps == RecentAppsMode.ALL.getValue())
        		) {
        	pref16.setValue(EHS.getInstance().getLocalizedStringForDisableRecentAppValue(prefsConfig.preferences.disable_recent_apps));
		} else {
			pref16.setSummary(R.string.ehs_pref_disable_recent_apps_summary);
			String[] disableRecentAppsValueStrings = getResources().getStringArray(R.array.ehs_pref_disable_recent_apps_entries);
			pref16.setValue(disableRecentAppsValueStrings[0]);
		}

        MultilineCheckBoxPreference pref17 = (MultilineCheckBoxPreference) findPreference(recentAppsAccessKey);
        pref17.setChecked(prefsConfig.preferences.recent_apps_access_disabled);

		MultilineCheckBoxPreference pref18 = (MultilineCheckBoxPreference) findPreference(zoomKey);
        pref18.setChecked(prefsConfig.preferences.zoom);

        EditTextPreference pref20 = (MultilineEditTextPreference) findPreference(deviceIdKey);
        // The summary joins the numeric id, a separator and deviceIdSuffix, while the edit text
        // holds only the number.
        String displayString = Integer.toString(prefsConfig.preferences.device_id) + WifiStringLookup.unscramble("", (short) (ThermalKeyProvider.getKey() ^ 0xffffe7b4)) + deviceIdSuffix;
		pref20.setSummary(displayString);
		pref20.setText(Integer.toString(prefsConfig.preferences.device_id));
    }


	private void showLogFileSizeDialog()
	{

		// Stored in inactivityDialog so onStop can dismiss it; the USB dialog writes the same
		// field.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(ehsApp.getString(R.string.ehs_pref_invalid_log_file_size_showdialog_title));
		builder.setMessage(ehsApp.getString(R.string.ehs_pref_invalid_log_file_size_showdialog_summary));
		builder.setPositiveButton(getString(android.R.string.ok), new DismissDialogListener(this));
		inactivityDialog = builder.create();
		inactivityDialog.show();
	}

    /*
     * Get the index for inactivity timeout corresponding to the value passed
     */
    private Integer getInactivityTimeoutIndex(int timeout) {
    	// An exact match wins at once, zero entries count only as exact matches, and otherwise the
    	// nearest nonzero value wins, the earlier index on ties. With values {0, 60, 300}, a
    	// timeout of 200 gives diffs 140 and 100, so index 2; a negative timeout is treated as 0
    	// and matches index 0.
    	int[] inactivityTimeoutValues = getResources().getIntArray(R.array.ehs_pref_inactivity_timeout_values);

    	if (timeout < 0) {
    		timeout = 0; // default with no timeout
    	}
    	// Stays -1 if nothing matches exactly and every entry is zero.
    	int index = -1;
    	int diff, minDiff = Integer.MAX_VALUE;
    	for (int i = 0; i < inactivityTimeoutValues.length; ++i) {
    		if (inactivityTimeoutValues[i] == timeout) {
    			return i;
    		}
    		else if(inactivityTimeoutValues[i] == 0) {
        		continue; // handle this with exact match check above
        	}
    		else {
    			diff = Math.abs(timeout - inactivityTimeoutValues[i]);
    			if (diff < minDiff) {
    				minDiff = diff;
    				index = i;
    			}
    		}
    	}
    	return index;
    }


	/**
     * Shows the dialog telling that USB is already disabled
     */
    private void showUsbAlreadyDisabledDialog() {

		// Uses the same field as the log size dialog, so onStop can dismiss whichever was shown
		// last.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(ehsApp.getString(R.string.pref_USB_already_disabled_showdialog_title));
		builder.setMessage(ehsApp.getString(R.string.pref_USB_already_disabled_showdialog_summary));
		builder.setPositiveButton(getString(android.R.string.ok), new DismissDialogListener(this));
		inactivityDialog = builder.create();
		inactivityDialog.show();
	}

    private void showTitleDynamicDialog() {

		// The inflater comes from a system service named by a string built at runtime; the view is
		// inflated without a parent.
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(KeyLookup.unscramble("", (short) (ConfigKeys.getKey() ^ 0x405d), (short) (ConfigKeys.getKey() ^ 0x287e)));
		View view = mLayoutInflater.inflate(R.layout.title_dynamic_elements, null, false);

		CheckBox chkEnableDynamicTitle = (CheckBox) view.findViewById(R.id.chkEnableDynamic);
	    RadioGroup titleRadioGroup = (RadioGroup) view.findViewById(R.id.rGrouptitleDynamic);
	    EditText titleDynamicValue = (EditText) view.findViewById(R.id.etTitleDynamicValue);

        // With a dynamic title, the checkbox is ticked, the radio group enabled and the stored
        // device id preselected. Otherwise the plain title fills the edit field and the group is
        // disabled.
        if (hasDynamicTitle()) {
        	chkEnableDynamicTitle.setChecked(true);
        	setRadioGroupEnabled(titleRadioGroup, true);

        	String devIdKey = ehsApp.extractOnlyTitleDynamicDevId(prefsConfig.preferences.title_dynamic);

        	// A device id that matches no radio button is logged and written to the app log as
        	// invalid; the dialog still opens.
        	if (devIdKey != null) {
	        	RadioButton radioButton = findRadioButtonForDeviceId(titleRadioGroup, devIdKey);
	        	if (radioButton != null) {
	        		titleRadioGroup.check(radioButton.getId());
	        	}
	        	else {
	        		short seed = (short) (ConfigKeyProvider.getKey() ^ 0xd7b);
	        		int[] chars = new int["".length()];
	        		CharStream stream = new CharStream("");
	        		int count = 0;
	        		while (stream.hasNext()) {
	        			int codePoint = stream.next();
	        			CharDecoder decoder = CharDecoder.of(codePoint);
	        			int value = decoder.decode(codePoint);
	        			int mixed = seed ^ count;
	        			chars[count] = decoder.encode((mixed & value) + (mixed | value));
	        			count = (count & 1) + (count | 1);
	        		}
	        		Log.d(logTag, new String(chars, 0, count));
	        		ehsApp.writeLog(getString(R.string.device_identifier_invalid));
	        	}
        	}

    		// The edit field shows the display form of the stored dynamic title.
    		titleDynamicValue.setText(ehsApp.convertToValidDisplayDynamicTitleString(prefsConfig.preferences.title_dynamic));
        } else {
        	chkEnableDynamicTitle.setChecked(false);
        	setRadioGroupEnabled(titleRadioGroup, false);

    		titleDynamicValue.setText(ehsApp.convertToValidDisplayString(prefsConfig.preferences.title));
        }

        // TitleDeviceIdListener handles radio selection changes and receives the inflated view and
        // the edit field.
        titleRadioGroup
			.setOnCheckedChangeListener(new TitleDeviceIdListener(this, view, titleDynamicValue));

		final ScrollView sView                = (ScrollView)
                                                    view.findViewById(R.id.svTitleDynamic);
		final ViewTreeObserver vto            = sView.getViewTreeObserver();

		// Scrolling, typing and checkbox changes each get a listener before the dialog is built;
		// OK hands the checkbox and text field to TitleOkListener.
		vto.addOnScrollChangedListener(new ScrollChangedListener(this));

		titleDynamicValue.addTextChangedListener(new KeepAliveTextWatcher(this));

		chkEnableDynamicTitle.setOnCheckedChangeListener(new DynamicTitleCheckListener(this, titleRadioGroup, titleDynamicValue));
		// create an alert builder
		AlertDialog alert = new AlertDialog.Builder(this).setView(view)
                                                        .setTitle
                                                             (getResources()
                                                                   .getString
                                                                     (R.string.ehs_pref_title_title))
                                                         	.setNegativeButton(getString(android.R.string.cancel), new CancelDialogListener(this))
                                                         	.setPositiveButton(getString(android.R.string.ok), new TitleOkListener(this, chkEnableDynamicTitle, titleDynamicValue))
                                                         	.show();
	}

	/**
	 * Inflating the UI components elements of wallpaper in phone
	 */
	private void showFileBrowserDialog() {

		// The inflater's service name is built here; by precedence, each character has mask ^
		// (count * seed2 + seed) subtracted.
		short seed = (short) (PowerKeyProvider.getKey() ^ 0xffffae76);
		short seed2 = (short) (PowerKeyProvider.getKey() ^ 0xffffa56e);
		int[] chars = new int["".length()];
		CharStream stream = new CharStream("");
		int count = 0;
		while (stream.hasNext()) {
			int codePoint = stream.next();
			CharDecoder decoder = CharDecoder.of(codePoint);
			int value = decoder.decode(codePoint);
			short[] table = ShortTable.KEYS;
			short mask = table[count % table.length];
			int product = count * seed2;
			chars[count] = decoder.encode(value - (mask ^ (product & seed) + (product | seed)));
			count++;
		}
		@SuppressLint("ServiceCast") LayoutInflater fileBrowserInflater = (LayoutInflater) this
				.getSystemService(new String(chars, 0, count));
		View view = fileBrowserInflater.inflate(R.layout.dialog_file_browser, null, false);
		// The edit field and list view are kept in fields because loadFileList and
		// openFileAtPosition use them after this method returns.
		filePathEdit = (EditText) view.findViewById(R.id.etFilePath);
	    fileListView = (ListView) view.findViewById(R.id.lvFileList);

	    // A custom title view, with padding and text size from integer resources, replaces the
	    // default dialog title.
	    TextView textView = new TextView(this);
        textView.setText(getString(R.string.ehs_pref_wallpaper_title));
        textView.setPadding(getResources().getInteger
				(R.integer.file_browser_dialog_title_left_padding),
				0, 0, 0);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources()
			.getInteger(R.integer.file_browser_dialog_title_text_size));


	    // The path field starts with the current wallpaper setting.
	    filePathEdit.setText(prefsConfig.preferences.wallpaper);

	    // decode the directory shown first
	    short seed3 = (short) (ThermalKeyProvider.getKey() ^ 0xffff86e1);
	    short seed4 = (short) (ThermalKeyProvider.getKey() ^ 0xffff9915);
	    int[] chars2 = new int["".length()];
	    CharStream stream2 = new CharStream("");
	    int count2 = 0;
	    while (stream2.hasNext()) {
	    	int codePoint = stream2.next();
	    	CharDecoder decoder = CharDecoder.of(codePoint);
	    	int value = decoder.decode(codePoint);
	    	short[] table = ShortTable.KEYS;
	    	short mask = table[count2 % table.length];
	    	// sum is 2 * seed3 plus count2 * seed4, and each output is value + (mask ^ sum).
	    	int sum = seed3 + seed3;
	    	int carry = count2 * seed4;
	    	while (carry != 0) {
	    		int next = sum ^ carry;
	    		carry = (sum & carry) << 1;
	    		sum = next;
	    	}
	    	chars2[count2] = decoder.encode((mask ^ sum) + value);
	    	count2++;
	    }
	    loadFileList(new String(chars2, 0, count2));


	    // Row taps, scrolling and typing each get a listener; OK is handled by
	    // WallpaperOkListener.
	    fileListView.setOnItemClickListener(new ItemClickListener(this));
		fileListView.setOnScrollListener(new KeepAliveScrollListener(this));

		filePathEdit.addTextChangedListener(new KeepAliveTextWatcher(this));

		// create an alert builder
		new AlertDialog.Builder(this)
                           .setView(view)
                           .setCustomTitle(textView)
                           .setNegativeButton(getString(android.R.string.cancel),
                           			new CancelDialogListener(this))
                           .setPositiveButton(getString(android.R.string.ok),
                           			new WallpaperOkListener(this))
                           .show();
	}

	/**
	 * Find the radio button whose label matches the given device id
	 */
	private RadioButton findRadioButtonForDeviceId(RadioGroup rGroup, String devIdKey) {
		// Scans every child and keeps the last one whose text equals the label, recomputing the
		// label on each pass. A child that is not a RadioButton throws ClassCastException, which
		// ends the scan and returns whatever was found so far.
		int i = 0;
		RadioButton radioButton = null;
		try {
			for (; i < rGroup.getChildCount(); i++) {
				RadioButton child = (RadioButton) rGroup.getChildAt(i);
				String label = getDisplayLabelForDeviceId(devIdKey);
				if (child.getText().equals(label)) {
					radioButton = (RadioButton) rGroup.getChildAt(i);
				}
			}
		}
		catch (Exception e) {
			short seed = (short) (ScreenKeyProvider.getKey() ^ 0xffffb4e8);
			short seed2 = (short) (ScreenKeyProvider.getKey() ^ 0xfffffca1);
			int[] chars = new int["".length()];
			CharStream stream = new CharStream("");
			int count = 0;
			while (stream.hasNext()) {
				int codePoint = stream.next();
				CharDecoder decoder = CharDecoder.of(codePoint);
				int shifted = decoder.decode(codePoint) - ((seed & count) + (seed | count));
				chars[count] = decoder.encode((shifted & seed2) + (shifted | seed2));
				int step = 1;
				while (step != 0) {
					int next = count ^ step;
					step = (count & step) << 1;
					count = next;
				}
			}
			Log.d(logTag, new String(chars, 0, count) + e.getMessage());
		}
		return radioButton;
	}

	/**
	 * Get the device id display label shown in the radio buttons
	 * corresponding to the device id key
	 */
	private String getDisplayLabelForDeviceId(String id) {
		// Matching ignores case; an id matching none of the seven constants gets the default at
		// the end.
		if (id.equalsIgnoreCase(EHS.SERIAL_NUM)) {
			return getString(R.string.device_id_serial_number);
		}
		if (id.equalsIgnoreCase(EHS.DEVICE_NAME)) {
			return getString(R.string.device_id_device_name);
		}
		if (id.equalsIgnoreCase(EHS.MAC_ADDR)) {
			return getString(R.string.device_id_mac_address);
		}
		if (id.equalsIgnoreCase(EHS.NET_HOST_NAME)) {
			return getString(R.string.device_id_nw_host_name);
		}
		if (id.equalsIgnoreCase(EHS.BT_ADDR)) {
			return getString(R.string.device_id_bt_address);
		}
		if (id.equalsIgnoreCase(EHS.BT_NAME)) {
			return getString(R.string.device_id_bt_name);
		}
		if (id.equalsIgnoreCase(EHS.IMEI_NUM)) {
			return getString(R.string.device_id_imei_number);
		}
		return "";
	}

	/**
	 * position indexes path, which loadFileList fills in the same order as the list rows; an
	 * out-of-range position throws and is logged.
	 */
	public void openFileAtPosition(int position) {
		try {
			File sel = new File(path.get(position));
			if(sel.isDirectory()){
				short seed = (short) (ConfigKeys.getKey() ^ 0x7a97);
				int[] chars = new int["".length()];
				CharStream stream = new CharStream("");
				int count = 0;
				while (stream.hasNext()) {
					int codePoint = stream.next();
					CharDecoder decoder = CharDecoder.of(codePoint);
					int value = decoder.decode(codePoint);
					int sum = seed;
					// sum ends at 3 * seed, and total adds count and then value, so each character
					// is value + 3 * seed + count.
					int carry = seed;
					while (carry != 0) {
						int next = sum ^ carry;
						carry = (sum & carry) << 1;
						sum = next;
					}
					int carry2 = seed;
					while (carry2 != 0) {
						int next = sum ^ carry2;
						carry2 = (sum & carry2) << 1;
						sum = next;
					}
					int total = (sum & count) + (sum | count);
					while (value != 0) {
						int next = total ^ value;
						value = (total & value) << 1;
						total = next;
					}
					chars[count] = decoder.encode(total);
					int step = 1;
					while (step != 0) {
						int next = count ^ step;
						step = (count & step) << 1;
						count = next;
					}
				}
			    // One specific directory path is redirected to a different directory, built below,
			    // instead of being opened itself.
			    if (sel.getPath().equals(new String(chars, 0, count))) {
			    	short seed2 = (short) (ScreenKeyProvider.getKey() ^ 0xffff8ab3);
			    	int[] chars2 = new int["".length()];
			    	CharStream stream2 = new CharStream("");
			    	int count2 = 0;
			    	while (stream2.hasNext()) {
			    		int codePoint = stream2.next();
			    		CharDecoder decoder = CharDecoder.of(codePoint);
			    		int value = decoder.decode(codePoint);
			    		// Each character has 2 * seed2 + count2 subtracted.
			    		int sum = seed2 + seed2;
			    		int carry = count2;
			    		while (carry != 0) {
			    			int next = sum ^ carry;
			    			carry = (sum & carry) << 1;
			    			sum = next;
			    		}
			    		chars2[count2] = decoder.encode(value - sum);
			    		int step = 1;
			    		while (step != 0) {
			    			int next = count2 ^ step;
			    			step = (count2 & step) << 1;
			    			count2 = next;
			    		}
			    	}
			    	loadFileList(new String(chars2, 0, count2));
			    }
				else {
				    // Folder clicked, reload display of the folder contents
				    loadFileList(path.get(position));
				}
			}
			else {
			    // File picked
				filePathEdit.setText(sel.getPath());
			}
		}
		catch(Exception e){
			short seed = (short) (ConfigKeyProvider.getKey() ^ 0x5b57);
			int[] chars = new int["".length()];
			CharStream stream = new CharStream("");
			int count = 0;
			while (stream.hasNext()) {
				int codePoint = stream.next();
				CharDecoder decoder = CharDecoder.of(codePoint);
				int value = decoder.decode(codePoint);
				short[] table = ShortTable.KEYS;
				// + binds tighter than ^, so mixed is table[i] ^ (2 * seed + count), and the carry
				// loop then adds value.
				int mixed = table[count % table.length] ^ (seed & seed) + (seed | seed) + count;
				while (value != 0) {
					int next = mixed ^ value;
					value = (mixed & value) << 1;
					mixed = next;
				}
				chars[count] = decoder.encode(mixed);
				count++;
			}
			Log.e(logTag, new String(chars, 0, count) + e.getMessage());
		}
	}

	/**
	 * @return whether a dynamic title is configured
	 */
	private boolean hasDynamicTitle() {
		// True only for a non-null, non-empty dynamic title.
		if (prefsConfig.preferences.title_dynamic != null && prefsConfig.preferences.title_dynamic.length() > 0 ) {
		    return true;
		}

		return false;
	}

	private void setRadioGroupEnabled(RadioGroup rGroup, boolean enable) {
		// Enables or disables each child; the group itself is not changed.
		for (int i = 0; i < rGroup.getChildCount(); ++i) {
		    rGroup.getChildAt(i).setEnabled(enable);
		}
	}

	/**
	 * Get the device id key corresponding to the device id display label
	 * shown in the radio buttons
	 * @param idLabel - the device id display label
     * @return the device id key, or an empty string if none matches
     */
	private String getDeviceIdKeyForLabel(String idLabel) {
		// Reverse of getDisplayLabelForDeviceId; the first label that matches case-insensitively
		// wins.
		String id = "";
		if (idLabel.equalsIgnoreCase(getString(R.string.device_id_device_name))) {
			id = EHS.DEVICE_NAME;
		}
		else if (idLabel.equalsIgnoreCase(getString(R.string.device_id_serial_number))) {
			id = EHS.SERIAL_NUM;
		}
		else if (idLabel.equalsIgnoreCase(getString(R.string.device_id_mac_address))) {
			id = EHS.MAC_ADDR;
		}
		else if (idLabel.equalsIgnoreCase(getString(R.string.device_id_nw_host_name))) {
			id = EHS.NET_HOST_NAME;
		}
		else if (idLabel.equalsIgnoreCase(getString(R.string.device_id_bt_address))) {
			id = EHS.BT_ADDR;
		}
		else if (idLabel.equalsIgnoreCase(getString(R.string.device_id_bt_name))) {
			id = EHS.BT_NAME;
		}

		else if (idLabel.equalsIgnoreCase(getString(R.string.device_id_imei_number))) {
			id = EHS.IMEI_NUM;
		}

		return id;
	}

	/**
	 * Splits the title into prefix, device id and suffix, makes prefix and suffix XML-writable,
	 * and rebuilds the title with the id between EHS's front and back delimiters. An invalid id is
	 * logged and written to the app log, exceptions are logged, and both return the initial
	 * result.
	 */
	private String buildDynamicTitle(String title) {

		String prefix = "";
		String suffix = "";
		String dynamicTitle = "";

		try {

			prefix = ehsApp.extractOnlyTitleDynamicPrefix(title);
			prefix = ehsApp.convertToValidXMLWritableString(prefix);
			suffix = ehsApp.extractOnlyTitleDynamicSuffix(title);
			suffix = ehsApp.convertToValidXMLWritableString(suffix);
			String devIdKey = ehsApp.extractOnlyTitleDynamicDevId(title);

			// Only a valid id produces a rebuilt title: prefix "Dev ", id key K and suffix " A"
			// give "Dev " + front delimiter + K + back delimiter + " A".
			if (ehsApp.isValidDevId(devIdKey)) {
				dynamicTitle = prefix + EHS.DEV_IDENTIFIER_DELI_FRONT + devIdKey
				 + EHS.DEV_IDENTIFIER_DELI_BACK + suffix;
			} else {
				short seed = (short) (ConnectivityKeyProvider.getKey() ^ 0xb2c);
				short seed2 = (short) (ConnectivityKeyProvider.getKey() ^ 0x6020);
				int[] chars = new int["".length()];
				CharStream stream = new CharStream("");
				int count = 0;
				while (stream.hasNext()) {
					int codePoint = stream.next();
					CharDecoder decoder = CharDecoder.of(codePoint);
					int value = decoder.decode(codePoint);
					int sum = seed;
					int carry = count;
					while (carry != 0) {
						int next = sum ^ carry;
						carry = (sum & carry) << 1;
						sum = next;
					}
					// The output is value + seed + count - seed2.
					chars[count] = decoder.encode(sum + value - seed2);
					int step = 1;
					while (step != 0) {
						int next = count ^ step;
						step = (count & step) << 1;
						count = next;
					}
				}
				Log.d(logTag, new String(chars, 0, count));
				ehsApp.writeLog(getString(R.string.device_identifier_invalid));
			}

		} catch (Exception e) {
			Log.d(logTag, ResourceStringLookup.unscramble("", (short) (ConfigKeys.getKey() ^ 0x57ee), (short) (ConfigKeys.getKey() ^ 0x37d7)) + e.getMessage());
		}

		return dynamicTitle;

	}

	/**
	 * Fill the file list of the file browser dialog
	 * with the contents of the given directory
	 * @param dir - the selected directory
	 */
	private void loadFileList(String dir) {

		// path is replaced with a new list on each call. enumerateFiles fills names and path side
		// by side, so row i of the adapter and path.get(i) refer to the same entry.
		ArrayList<String> names = new ArrayList<String>();

		path = new ArrayList<String>();
		fileBrowserHelper.enumerateFiles(dir, names, (ArrayList<String>) path, this.getApplicationContext());

		ArrayAdapter<String> fileList =
                new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names);
        // The adapter shows only the names; the full paths stay in path.
        fileListView.setAdapter(fileList);
	}

}
