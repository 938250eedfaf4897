/*
 * Collects battery and Wi-Fi readings and shows them as two text lists, each beside its own status
 * view, in a full-screen activity. Battery data arrives through a runtime-registered receiver that
 * forwards each intent to updateBattery. Wi-Fi data is read by updateWifi, which code holding the
 * activity reaches through the static refreshWifi bridge. Both update methods write into the store
 * returned by SingleViewData.getInstance(), ask their status view to update, and then rebuild
 * their list from that store. onStart and onStop start and stop a background poll task. An
 * inactivity timer is re-armed on resume and on every user interaction, and cancelled in onStop.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.mdna.enterprisehomescreen.privapis.PrivilegedAPIAccessUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import helpers.ActivityHandler;
import com.zebra.mdna.enterprisehomescreen.singleview.SingleViewData;
import com.zebra.mdna.enterprisehomescreen.singleview.adapters.StatusRecyclerAdapter;
import helpers.BatteryKeyProvider;
import helpers.BatteryPollTask;
import helpers.BatteryStatusReceiver;
import com.zebra.mdna.enterprisehomescreen.singleview.BatteryStatusView;
import helpers.CharDecoder;
import helpers.CharStream;
import helpers.ConfigKeyProvider;
import helpers.ConnectivityKeyProvider;
import com.zebra.mdna.enterprisehomescreen.util.UiUtil;
import helpers.InactivityRunnable;
import helpers.KeyLookup;
import helpers.MessageLookup;
import helpers.NetworkKeyProvider;
import helpers.PowerKeyProvider;
import helpers.ResourceStringLookup;
import helpers.ScreenKeyProvider;
import helpers.ShortTable;
import com.zebra.mdna.enterprisehomescreen.util.EHSUtility;
import helpers.StringLookup;
import helpers.TextLookup;
import helpers.ThermalKeyProvider;
import helpers.WifiKeyProvider;
import com.zebra.mdna.enterprisehomescreen.singleview.WifiStatusView;

public class SingleQuickViewActivity extends Activity {
    /**
     * Base log tag, derived at construction from a lookup keyed by BatteryKeyProvider. onCreate
     * later appends EHS.UserIdentifier, so only messages logged after onCreate carry the user
     * suffix.
     */
    public String logTag = StringLookup.decode("", (short) (BatteryKeyProvider.key() ^ 0xffffeb20));

    public BatteryStatusView batteryView = null;
    public RecyclerView batteryRecycler = null;

    public StatusRecyclerAdapter batteryAdapter = null;
    public StatusRecyclerAdapter wifiAdapter = null;

    public WifiStatusView wifiView = null;
    public RecyclerView wifiRecycler = null;
    public TextView batteryInfoText = null;
    public TextView wifiInfoText = null;
    public int orientation = 0;
    /**
     * Created in onCreate. resetInactivityTimer and refreshWifiList read its preferences, so
     * neither may run before onCreate has set it.
     */
    public Config settings;
    /**
     * Whole-number percentage from the latest battery intent, or 0 when the calculation throws.
     */
    public int batteryPercent = 0;
    public String batteryVolts = "";
    public String batteryHealth = "";
    public String batteryStatus = "";
    public String batteryTemp = "";
    public String batteryTech = "";
    public String batteryPlugged = "";
    public String batteryHealthPercent = "";
    public String batteryCycle = "";
    /**
     * Scratch text reused by every section of updateWifi. Each section clears it or overwrites it
     * before storing its value, so a value never carries over from one section to the next.
     */
    public String wifiStateText = "";

    /**
     * Set to true by startPoll and to false by stopPoll. No other method in this class writes it.
     */
    public boolean polling = false;
    public EHS app;
    /**
     * Shared store for every battery and Wi-Fi value. The update methods write to it and the
     * refresh methods read the rows back from it.
     */
    public SingleViewData batteryData;
    /**
     * Reused row buffers. They are cleared and refilled on each refresh, then handed to the
     * matching adapter.
     */
    public List<String> batteryLines = new ArrayList<>();
    public List<String> wifiLines = new ArrayList<>();
    /**
     * Single worker thread created in onCreate. It runs the MAC address lookup off the UI thread.
     */
    public ExecutorService executor = null;

    public UiUtil screenMode = null;
    /**
     * Built at field initialization with a reference to this activity. It is registered in
     * onCreate and unregistered in onDestroy.
     */
    public BroadcastReceiver batteryReceiver = new BatteryStatusReceiver(this);

    /**
     * Handler and runnable pair that resetInactivityTimer and stopInactivityTimer schedule and
     * cancel. Both are created with a reference to this activity.
     */
    public Handler timerHandler = new ActivityHandler(this);
    public Runnable inactivityRunnable = new InactivityRunnable(this);

    /**
     * SDK levels above this value register the battery receiver with an explicit export flag. From
     * API 34, Android expects receivers registered at runtime to state whether they are exported.
     */
    private static final int VERSION_MAX_NO_PRIVILEGE_APIS = 33;

    /**
     * Static bridges that let code holding an activity instance reach its private methods and
     * fields. Each one only forwards to the given instance.
     */
    public static void refreshWifi(SingleQuickViewActivity activity) {
        activity.updateWifi();
    }

    public static EHS getApp(SingleQuickViewActivity activity) {
        return activity.app;
    }

    public static void handleBatteryIntent(SingleQuickViewActivity activity, Intent intent) {
        activity.updateBattery(intent);
    }

    public static Config getSettings(SingleQuickViewActivity activity) {
        return activity.settings;
    }

    public static String getLogTag(SingleQuickViewActivity activity) {
        return activity.logTag;
    }

    // =====================================================================
    // Lifecycle methods
    // =====================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each setup step below runs inside one try block. If any step throws, the remaining steps
        // are skipped, and the fields they would have set keep their null or zero defaults.
        super.onCreate(savedInstanceState);

        try {
            Log.d(logTag, ResourceStringLookup.decode("", (short) (ConfigKeyProvider.key() ^ 0xffffb7e9), (short) (ConfigKeyProvider.key() ^ 0xffffd4d2)));

            // The no-title feature has to be requested before setContentView. Android rejects
            // feature requests once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            setContentView(R.layout.activity_single_quick_view);
            // The returned helper is used in onResume to apply the window layout.
            screenMode = UiUtil.getInstance();

            // A single thread means MAC lookups run one at a time, in the order updateWifi submits
            // them.
            executor = Executors.newSingleThreadExecutor();
            int androidVersion = Build.VERSION.SDK_INT;

            // register  battery receiver and set filter
            short actionKey = (short) (ConnectivityKeyProvider.key() ^ 0xfffff22d);
            // Builds the receiver's action string one code point at a time. Each code point is
            // decoded, reduced by a ShortTable entry chosen cyclically by index and XORed with the
            // key plus the index, and then re-encoded. The array is sized from the source length,
            // so the count of code points always fits.
            int[] actionCodes = new int["".length()];
            CharStream actionStream = new CharStream("");
            int actionLength = 0;
            while (actionStream.hasNext()) {
                int codePoint = actionStream.next();
                CharDecoder decoder = CharDecoder.forChar(codePoint);
                short[] table = ShortTable.VALUES;
                actionCodes[actionLength] = decoder.encode(decoder.decode(codePoint) - (table[actionLength % table.length] ^ (actionKey + actionLength)));
                actionLength++;
            }
            String actionSelector = new String(actionCodes, 0, actionLength);
            // On SDK 34 and above the overload with RECEIVER_EXPORTED is used. Lower levels use
            // the two-argument overload.
            if (androidVersion > VERSION_MAX_NO_PRIVILEGE_APIS) {
                registerReceiver(batteryReceiver, new IntentFilter(actionSelector), RECEIVER_EXPORTED);
            } else {
                registerReceiver(batteryReceiver, new IntentFilter(actionSelector));
            }

            batteryView = findViewById(R.id.batteryStatus);
            batteryRecycler = findViewById(R.id.batteryStatusRecyclerView);

            wifiView = findViewById(R.id.wifiStatus);
            wifiRecycler = findViewById(R.id.wifiStatusRecyclerView);

            batteryInfoText = findViewById(R.id.batteryInfoTv);
            wifiInfoText = findViewById(R.id.wifiInfoTv);

            // The application object supplies the orientation setting here, and later the
            // authentication state and the log writer.
            app = (EHS) getApplication();
            settings = new Config(this);
            batteryData = SingleViewData.getInstance();

            // set orientation
            app.setOrientation(this);

            batteryAdapter = new StatusRecyclerAdapter();
            wifiAdapter = new StatusRecyclerAdapter();

            // Both lists use a vertical linear layout. Item animators are removed so that a
            // refresh, which replaces every row, redraws in place without animating.
            batteryRecycler.setLayoutManager(new LinearLayoutManager(this));
            batteryRecycler.setAdapter(batteryAdapter);
            batteryRecycler.setItemAnimator(null);

            wifiRecycler.setLayoutManager(new LinearLayoutManager(this));
            wifiRecycler.setAdapter(wifiAdapter);
            wifiRecycler.setItemAnimator(null);

            // Get current configuration and display info based on screen orientation
            orientation = getResources().getConfiguration().orientation;
            // Text size is chosen from the orientation read just above, so portrait and landscape
            // can use different sizes.
            batteryInfoText.setTextSize(EHSUtility.getCorrectTextSizeToListBasedOnDevice(orientation));
            wifiInfoText.setTextSize(EHSUtility.getCorrectTextSizeToListBasedOnDevice(orientation));

        } catch (Exception e) {
            // The failure message prefix is built by shifting each code point down by keyA plus
            // the index, then by keyB. The exception message is appended to it.
            short keyA = (short) (BatteryKeyProvider.key() ^ 0xfffff376);
            short keyB = (short) (BatteryKeyProvider.key() ^ 0xffffae2d);
            int[] codes = new int["".length()];
            CharStream stream = new CharStream("");
            int length = 0;
            while (stream.hasNext()) {
                int codePoint = stream.next();
                CharDecoder decoder = CharDecoder.forChar(codePoint);
                codes[length] = decoder.encode(decoder.decode(codePoint) - (keyA + length) - keyB);
                length++;
            }
            Log.d(logTag, new String(codes, 0, length) + e.getMessage());
        }
        // Runs after the try block, whether or not setup succeeded, so every later log line uses
        // the suffixed tag.
        logTag = logTag + EHS.UserIdentifier;
    }

    @Override
    public void onStart() {
        super.onStart();

        Log.d(logTag, ResourceStringLookup.unmask("", (short) (ConfigKeyProvider.key() ^ 0xffffcddf), (short) (ConfigKeyProvider.key() ^ 0xffffe9f1)));

        // Polling starts on every onStart and stops in onStop, so it runs only while the activity
        // is visible.
        startPoll();

        Log.d(logTag, ResourceStringLookup.unscramble("", (short) (BatteryKeyProvider.key() ^ 0xfffffde7), (short) (BatteryKeyProvider.key() ^ 0xffffe8a1)));
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(logTag, KeyLookup.decode("", (short) (NetworkKeyProvider.key() ^ 0x71ee), (short) (NetworkKeyProvider.key() ^ 0x2a90)));

        // Reset inactivity timer when activity resumes
        resetInactivityTimer();

        // Applies the window layout with the app's current full-screen flag. Doing this on each
        // resume restores the layout after the activity returns from the background.
        screenMode.setWindowLayout(this.getWindow(), null, EHS.getInstance().isFullScreen(), false);
    }

    @Override
    public void onStop() {
        Log.d(logTag, MessageLookup.decode("", (short) (PowerKeyProvider.key() ^ 0xfffff690)));

        // Polling is stopped before the timer is cancelled and before super.onStop runs, so no
        // poll or inactivity callback is left pending once the activity is stopped.
        stopPoll();

        // Builds the stop message by adding twice the key plus the index to each decoded code
        // point.
        short key = (short) (ConnectivityKeyProvider.key() ^ 0xffffba2a);
        int[] codes = new int["".length()];
        CharStream stream = new CharStream("");
        int length = 0;
        while (stream.hasNext()) {
            int codePoint = stream.next();
            CharDecoder decoder = CharDecoder.forChar(codePoint);
            codes[length] = decoder.encode(key + key + length + decoder.decode(codePoint));
            length++;
        }
        Log.d(logTag, new String(codes, 0, length));

        stopInactivityTimer();

        // The superclass call comes last, after this class's own cleanup.
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Balances the registration made in onCreate.
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        // Every touch or key event pushes the inactivity deadline back by one full timeout.
        resetInactivityTimer();
        super.onUserInteraction();
    }

    // =====================================================================
    // Battery status and state
    // =====================================================================

    /**
     * Reads battery values from the intent into the store and refreshes the battery view.
     *
     */
    private void updateBattery(Intent intent) {

        // Get battery status
        String StatusExtra = StringLookup.unmask("", (short) (ScreenKeyProvider.key() ^ 0x76c3));
        // The status extra defaults to 0 when absent. 0 matches none of the listed constants, so
        // it falls to the default branch and shows as unknown, the same as BATTERY_STATUS_UNKNOWN.
        try {
            switch (Integer.valueOf(intent.getIntExtra(StatusExtra , 0))) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    batteryStatus = getString(R.string.battery_status_charging);
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    batteryStatus = getString(R.string.battery_status_discharging);
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    batteryStatus = getString(R.string.battery_status_not_charging);
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    batteryStatus = getString(R.string.battery_status_full);
                    break;
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                default:
                    batteryStatus = getString(R.string.battery_status_unknown);
                    break;
            }
        } catch (Exception e) {
            // On failure the status becomes empty. The log prefix is built from ShortTable entries
            // XORed with twice the key plus the index, added to each code point.
            batteryStatus = "";
            short key = (short) (ThermalKeyProvider.key() ^ 0x273f);
            int[] codes = new int["".length()];
            CharStream stream = new CharStream("");
            int length = 0;
            while (stream.hasNext()) {
                int codePoint = stream.next();
                CharDecoder decoder = CharDecoder.forChar(codePoint);
                short[] table = ShortTable.VALUES;
                int mask = table[length % table.length] ^ (key + key + length);
                codes[length] = decoder.encode(mask + decoder.decode(codePoint));
                length++;
            }
            Log.d(logTag, new String(codes, 0, length) + e.toString());
        }

        // The store is written after the try block, so it receives the mapped text or the empty
        // string.
        batteryData.setStatusValueBattery(batteryStatus);

        // Get battery %
        short divisorKeyA = (short) (ThermalKeyProvider.key() ^ 0x6e45);
        // Derives the extra name for the divisor. Each code point is reduced by keyA plus the
        // index and then increased by keyB.
        short divisorKeyB = (short) (ThermalKeyProvider.key() ^ 0x1952);
        int[] divisorCodes = new int["".length()];
        CharStream divisorStream = new CharStream("");
        int divisorLength = 0;
        while (divisorStream.hasNext()) {
            int codePoint = divisorStream.next();
            CharDecoder decoder = CharDecoder.forChar(codePoint);
            divisorCodes[divisorLength] = decoder.encode(decoder.decode(codePoint) - (divisorKeyA + divisorLength) + divisorKeyB);
            divisorLength++;
        }
        String divisorKey = new String(divisorCodes, 0, divisorLength);
        try {
            // A missing extra reads as 0 for both the divisor and the dividend.
            int divisor = intent.getIntExtra(divisorKey, 0);
            short dividendKeyValue = (short) (BatteryKeyProvider.key() ^ 0xffffc349);
            int[] dividendCodes = new int["".length()];
            CharStream dividendStream = new CharStream("");
            int dividendLength = 0;
            while (dividendStream.hasNext()) {
                int codePoint = dividendStream.next();
                CharDecoder decoder = CharDecoder.forChar(codePoint);
                dividendCodes[dividendLength] = decoder.encode(decoder.decode(codePoint) - (dividendKeyValue + dividendLength));
                dividendLength++;
            }
            String dividendKey = new String(dividendCodes, 0, dividendLength);
            int dividend = intent.getIntExtra(dividendKey, 0);
            // The division is done in float and the result is truncated toward zero. For example,
            // a dividend of 45 and a divisor of 90 give 0.5 × 100 = 50, while 2 and 3 give
            // 66.66667, which becomes 66. Float division by zero produces NaN or infinity rather
            // than an exception.
            batteryPercent = Integer.valueOf((int)((Float.valueOf(dividend) / Float.valueOf(divisor)) * 100));
        } catch (Exception e) {
            // Any exception in this section stores 0 as the level.
            batteryPercent = 0;
            Log.d(logTag, MessageLookup.unmask("", (short) (ScreenKeyProvider.key() ^ 0x7c09)) + e.toString());
        }
        batteryData.setLevelValue(batteryPercent);

        // Get battery health
        short healthKeyA = (short) (PowerKeyProvider.key() ^ 0xffffa660);
        // Derives the health extra name by adding keyA, the index and keyB to each code point.
        short healthKeyB = (short) (PowerKeyProvider.key() ^ 0xffffd458);
        int[] healthCodes = new int["".length()];
        CharStream healthStream = new CharStream("");
        int healthLength = 0;
        while (healthStream.hasNext()) {
            int codePoint = healthStream.next();
            CharDecoder decoder = CharDecoder.forChar(codePoint);
            healthCodes[healthLength] = decoder.encode(healthKeyA + healthLength + decoder.decode(codePoint) + healthKeyB);
            healthLength++;
        }
        String BatteryHealthExtra = new String(healthCodes, 0, healthLength);
        try {
            // Like the status extra, a missing health extra reads as 0 and falls to the default
            // branch, which shows unknown.
            switch (Integer.valueOf(intent.getIntExtra(BatteryHealthExtra, 0))) {
                case BatteryManager.BATTERY_HEALTH_COLD:
                    batteryHealth = getString(R.string.battery_health_cold);
                    break;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    batteryHealth = getString(R.string.battery_health_dead);
                    break;
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    batteryHealth = getString(R.string.battery_health_good);
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    batteryHealth = getString(R.string.battery_health_overheat);
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    batteryHealth = getString(R.string.battery_health_over_voltage);
                    break;
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    batteryHealth = getString(R.string.battery_health_unspecified_failure);
                    break;
                case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                default:
                    batteryHealth = getString(R.string.battery_health_unknown);
                    break;
            }
        } catch (Exception e) {
            // On failure the health text becomes empty. The prefix adds the key XORed with the
            // index to each code point.
            batteryHealth = "";
            short key = (short) (ScreenKeyProvider.key() ^ 0x1fe2);
            int[] codes = new int["".length()];
            CharStream stream = new CharStream("");
            int length = 0;
            while (stream.hasNext()) {
                int codePoint = stream.next();
                CharDecoder decoder = CharDecoder.forChar(codePoint);
                codes[length] = decoder.encode((key ^ length) + decoder.decode(codePoint));
                length++;
            }
            Log.d(logTag, new String(codes, 0, length) + e.toString());
        }

        batteryData.setHealthValue(batteryHealth);

        // Get battry voltage
        String vlotage = StringLookup.unscramble("", (short) (BatteryKeyProvider.key() ^ 0xffffec31), (short) (BatteryKeyProvider.key() ^ 0xffffdcd8));
        try {
            // The integer extra is divided by 1000 in float. An extra of 4123 becomes the string
            // 4.123, and a missing extra becomes 0.0.
            batteryVolts = String.valueOf(Integer.valueOf(intent.getIntExtra(vlotage, 0)) / 1000.0f);
        } catch (Exception e) {
            batteryVolts = "";
            short keyA = (short) (BatteryKeyProvider.key() ^ 0xffff82ea);
            short keyB = (short) (BatteryKeyProvider.key() ^ 0xffff9862);
            int[] codes = new int["".length()];
            CharStream stream = new CharStream("");
            int length = 0;
            while (stream.hasNext()) {
                int codePoint = stream.next();
                CharDecoder decoder = CharDecoder.forChar(codePoint);
                short[] table = ShortTable.VALUES;
                codes[length] = decoder.encode((table[length % table.length] ^ (keyA + keyA + length * keyB)) + decoder.decode(codePoint));
                length++;
            }
            Log.d(logTag, new String(codes, 0, length) + e.toString());
        }
        batteryData.setVoltsValue(batteryVolts);

        // get batter temp
        String batTemp = TextLookup.decode("", (short) (ThermalKeyProvider.key() ^ 0xb70));
        try {
            // The integer extra is divided by 10, so 253 becomes 25.3. VOLTS_UNIT and
            // TEMPERATURE_UNIT are appended only when the list rows are built.
            batteryTemp = String.valueOf(Float.valueOf(Integer.valueOf(intent.getIntExtra(batTemp, 0)) / 10.0f));
        } catch (Exception e) {
            batteryTemp = "";
            short keyA = (short) (ConnectivityKeyProvider.key() ^ 0xffff956c);
            short keyB = (short) (ConnectivityKeyProvider.key() ^ 0xfffff777);
            int[] codes = new int["".length()];
            CharStream stream = new CharStream("");
            int length = 0;
            while (stream.hasNext()) {
                int codePoint = stream.next();
                CharDecoder decoder = CharDecoder.forChar(codePoint);
                codes[length] = decoder.encode(decoder.decode(codePoint) - (keyA + length) - keyB);
                length++;
            }
            Log.d(logTag, new String(codes, 0, length) + e.toString());
        }
        batteryData.setTempValue(batteryTemp);

        // Get battery technology
        try {
            // getExtras returns null when the intent has no extras. The resulting
            // NullPointerException is caught below and stores an empty technology.
            Bundle bundle = intent.getExtras();
            String technology = bundle.getString(KeyLookup.decode("", (short) (ConfigKeyProvider.key() ^ 0xffffecbf), (short) (ConfigKeyProvider.key() ^ 0xffffa0bb)));
            // A present but missing technology string shows the localized unknown text rather than
            // an empty one.
            if (technology != null) {
                batteryTech = technology;
            } else {
                batteryTech = getString(R.string.battery_technology_unknown);
            }
        } catch (Exception e) {
            batteryTech = "";
            Log.d(logTag, ResourceStringLookup.unmask("", (short) (ScreenKeyProvider.key() ^ 0x55ec), (short) (ScreenKeyProvider.key() ^ 0x3566)) + e.toString());
        }
        batteryData.setTechnology(batteryTech);

        // Get battery power state
        String PowerExtra = ResourceStringLookup.unscramble("", (short) (NetworkKeyProvider.key() ^ 0x3f35), (short) (NetworkKeyProvider.key() ^ 0x209a));
        try {
            // The plug extra defaults to -1 here, not 0, so an absent extra can be told apart from
            // an explicit unplugged value.
            switch (Integer.valueOf(intent.getIntExtra(PowerExtra, -1))) {
                case BatteryManager.BATTERY_PLUGGED_AC:
                    batteryPlugged = getString(R.string.battery_plugged_ac);
                    break;
                case BatteryManager.BATTERY_PLUGGED_USB:
                    batteryPlugged = getString(R.string.battery_plugged_usb);
                    break;
                case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                    batteryPlugged = getString(R.string.battery_plugged_wireless);
                    break;
                // 0 means no power source, shown as None. The absent-extra default of -1, and any
                // value other than AC (1), USB (2) or wireless (4), falls to unknown.
                case 0:
                    batteryPlugged = getString(R.string.battery_plugged_None);
                    break;
                default:
                    batteryPlugged = getString(R.string.battery_plugged_unknown);
                    break;
            }
        } catch (Exception e) {
            batteryPlugged = "";
            Log.d(logTag, MessageLookup.decode("", (short) (ConnectivityKeyProvider.key() ^ 0xffffaf0a)) + e.toString());
        }

        batteryData.setPlugmode(batteryPlugged);

        ContentResolver contentResolver = getContentResolver();

        try {
            int batteryType = 0;
            String batteryExtra = EHS.BATTERY_TYPE;
            batteryType = intent.getIntExtra(batteryExtra,0);

            // Check if device is Power Precision
            if (batteryType == EHS.BATTERY_TYPE_POWER_PRECISION_PLUS) {
                batteryData.setBatteryType(EHS.BATTERY_TYPE_POWER_PRECISION_PLUS);

                if (intent.hasExtra(EHS.BATTERY_HEALTH_PERCENTAGE)) {
                    // The percentage is read as an int extra and turned into its decimal text.
                    batteryHealthPercent = Integer.toString(intent.getExtras().getInt(EHS.BATTERY_HEALTH_PERCENTAGE));
                } else {
                    batteryHealthPercent = getString(R.string.battery_charge_cycle_unknown);
                }

                batteryData.setHealthPercentage(batteryHealthPercent);
            } else {
                batteryData.setBatteryType(EHS.BATTERY_TYPE_NON_POWER_PRECISION_PLUS);

                // The secure setting takes precedence. The intent extras are consulted only when
                // that setting is null.
                batteryCycle = Settings.Secure.getString(contentResolver, EHS.BATTERY_CHARGE_CYCLE);

                // Fallback order: the BATTERY_USAGE_NUMB extra first, then the CYCLE extra, then
                // the unknown text.
                if (batteryCycle == null) {
                    if (intent.hasExtra(EHS.BATTERY_USAGE_NUMB)) {
                        batteryCycle = Integer.toString(intent.getExtras().getInt(EHS.BATTERY_USAGE_NUMB));
                    }
                    else if (intent.hasExtra(EHS.CYCLE)) {
                        batteryCycle = Integer.toString(intent.getExtras().getInt(EHS.CYCLE));
                    }
                    else {
                        batteryCycle = getString(R.string.battery_charge_cycle_unknown);
                    }
                }

                batteryData.setChargeCycle(batteryCycle);
            }
        } catch (Exception e) {
            // On failure both fields are cleared, but the store is not written on this path, so it
            // keeps whatever type, percentage or cycle value it already had.
            batteryCycle = "";
            batteryHealthPercent = "";
            Log.d(logTag, TextLookup.unmask("", (short) (ConnectivityKeyProvider.key() ^ 0xffffe976)) + e.toString());
        }

        // Runs after every section has written to the store, so the view and the list both see one
        // consistent set of values.
        batteryView.update();
        refreshBatteryList();
    }

    /**
     * Starts the status poll task
     */
    public void startPoll() {
        // The flag is set before the task is launched, so it is already true when the task starts.
        polling = true;
        // executeOnExecutor with THREAD_POOL_EXECUTOR lets the poll task run in parallel with
        // other AsyncTasks instead of queuing on the default serial executor. The task receives an
        // empty argument array.
        try {
            (new BatteryPollTask(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } catch (Exception e) {
            // The failure prefix subtracts three times the key plus the index from each code
            // point. This failure is logged at error level, unlike the other failures, which are
            // logged at debug level.
            short key = (short) (ConfigKeyProvider.key() ^ 0xffffeea4);
            int[] codes = new int["".length()];
            CharStream stream = new CharStream("");
            int length = 0;
            while (stream.hasNext()) {
                int codePoint = stream.next();
                CharDecoder decoder = CharDecoder.forChar(codePoint);
                int tripled = key + key + key;
                codes[length] = decoder.encode(decoder.decode(codePoint) - (tripled + length));
                length++;
            }
            Log.e(logTag, new String(codes, 0, length) + e.getMessage());
        }
    }

    /**
     * Stops polling and the wifi view updates
     */
    public void stopPoll() {
        // Writes the stop event to the application log before the polling flag is cleared.
        app.writeLog(StringLookup.decode("", (short) (ConfigKeyProvider.key() ^ 0xffffcacd)));
        polling = false;
        try {
            // Clearing the chart is guarded, so a failure here, including a null view left by a
            // failed onCreate, is only logged and does not abort onStop.
            wifiView.clearChart();
        }
        catch(Exception e) {
            Log.d(logTag, StringLookup.unmask("", (short) (ThermalKeyProvider.key() ^ 0x5dc)) + e.getMessage());
        }
    }

    /**
     * Resets the inactivity timer. Called on user interaction.
     */
    public void resetInactivityTimer() {
        // The pending callback is removed first, so at most one inactivity callback is ever
        // queued.
        timerHandler.removeCallbacks(inactivityRunnable);
        // A timeout of 0 or less disables the timer. The old callback has already been removed, so
        // nothing fires.
        if (settings.preferences.admin_inactivity_timeout > 0) {
            timerHandler.postDelayed(inactivityRunnable, settings.getInactivityTimeoutMS());
        }
    }

    /**
     * Stops the inactivity timer.
     */
    public void stopInactivityTimer() {
        // Cancels without re-arming. onStop calls it so the callback cannot fire while the
        // activity is not visible.
        timerHandler.removeCallbacks(inactivityRunnable);
    }

    /**
     * Gets WiFi status
     */
    private void updateWifi() {

        // Get WiFi Data
        short prefixKey = (short) (BatteryKeyProvider.key() ^ 0xffffb69b);
        // Builds the log prefix shared by the BSSID and AP MAC failure handlers. Each code point
        // is reduced by three times the key plus the index.
        int[] prefixCodes = new int["".length()];
        CharStream prefixStream = new CharStream("");
        int prefixLength = 0;
        while (prefixStream.hasNext()) {
            int codePoint = prefixStream.next();
            CharDecoder decoder = CharDecoder.forChar(codePoint);
            int tripled = prefixKey + prefixKey + prefixKey;
            prefixCodes[prefixLength] = decoder.encode(decoder.decode(codePoint) - (tripled + prefixLength));
            prefixLength++;
        }
        String bssidErrorPrefix = new String(prefixCodes, 0, prefixLength);
        // The Wi-Fi manager is fetched by a service name from a lookup. Its connection info is
        // read once, and that same info feeds every later section.
        WifiManager wifiManager = (WifiManager) getSystemService(StringLookup.decode("", (short) (ConfigKeyProvider.key() ^ 0xffffd8e2)));
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        short serviceKey = (short) (WifiKeyProvider.key() ^ 0x1dce);
        int[] serviceCodes = new int["".length()];
        CharStream serviceStream = new CharStream("");
        int serviceLength = 0;
        while (serviceStream.hasNext()) {
            int codePoint = serviceStream.next();
            CharDecoder decoder = CharDecoder.forChar(codePoint);
            serviceCodes[serviceLength] = decoder.encode(decoder.decode(codePoint) - (serviceKey + serviceKey + serviceLength));
            serviceLength++;
        }
        // The connectivity service name is built by subtracting twice the key plus the index from
        // each code point. The active network info may be null, for example when no network is
        // connected.
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(new String(serviceCodes, 0, serviceLength))).getActiveNetworkInfo();


        // Get Wifi Status
        try {
            // Unlike the later sections, this one does not reset the scratch text first, so a
            // failure stores whatever the text held before.
            switch (Integer.valueOf(wifiManager.getWifiState())) {
                case WifiManager.WIFI_STATE_DISABLED:
                    wifiStateText = getString(R.string.wifi_state_disabled);
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    wifiStateText = getString(R.string.wifi_state_disabling);
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    wifiStateText= getString(R.string.wifi_state_enabling);
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    wifiStateText = getString(R.string.wifi_state_enabled);
                    break;
                case WifiManager.WIFI_STATE_UNKNOWN:
                default:
                    wifiStateText = getString(R.string.wifi_state_unknown);
                    break;
            }
        }
        catch (Exception e)
        {
            Log.d(logTag, MessageLookup.unscramble("", (short) (ScreenKeyProvider.key() ^ 0x3ae7)) + e.toString());
        }
        batteryData.setWifiState(wifiStateText);

        // Get Network Status
        wifiStateText = "";
        try {
            // The unavailable text is set before any lookup, so a null network, a null state or an
            // exception all leave it as the stored value.
            wifiStateText = getString(R.string.wifi_value_unavailable);
            if (networkInfo != null) {
                NetworkInfo.State networkState = networkInfo.getState();
                if (networkState != null) {
                    // The display text comes from the store, which receives the current text as
                    // its fallback.
                    wifiStateText = batteryData.getNetworkStateDisplayValue(this, networkState, wifiStateText);
                }
            }
        } catch (Exception e) {
            Log.d(logTag, KeyLookup.unmask("", (short) (ScreenKeyProvider.key() ^ 0x29f0), (short) (ScreenKeyProvider.key() ^ 0x1aad)) + e.toString());
        }
        batteryData.setNetworkState(wifiStateText);

        // Get Wifi Detailed Status
        wifiStateText = "";
        try {
            // Same pattern as the network state: unavailable by default, replaced only when the
            // supplicant state is non-null.
            wifiStateText = getString(R.string.wifi_value_unavailable);
            SupplicantState supplicantState = wifiInfo.getSupplicantState();
            if (supplicantState != null) {
                wifiStateText = batteryData.getSupplicantStateDisplayValue(this, supplicantState, wifiStateText);
            }
        } catch (Exception e) {
            // The failure prefix subtracts the key plus the index from each code point.
            short key = (short) (WifiKeyProvider.key() ^ 0x374f);
            int[] codes = new int["".length()];
            CharStream stream = new CharStream("");
            int length = 0;
            while (stream.hasNext()) {
                int codePoint = stream.next();
                CharDecoder decoder = CharDecoder.forChar(codePoint);
                codes[length] = decoder.encode(decoder.decode(codePoint) - (key + length));
                length++;
            }
            Log.d(logTag, new String(codes, 0, length) + e.toString());
        }
        batteryData.setStatusValueWifi(wifiStateText);

        // Get BSSID
        wifiStateText = "";
        try {
            wifiStateText = getString(R.string.wifi_value_unavailable);

            String bssid = wifiInfo.getBSSID();
            // A null or empty BSSID keeps the unavailable text.
            if (bssid != null && bssid.length() > 0) {
                wifiStateText = bssid;
            }
        } catch (Exception e){
            Log.d(logTag, bssidErrorPrefix + e.toString());
        }
        batteryData.setBssidValue(wifiStateText);

        // Get SSID
        wifiStateText = "";
        try {
            wifiStateText = getString(R.string.wifi_value_unavailable);

            String ssid = wifiInfo.getSSID();
            if (ssid != null && ssid.length() > 0) {
                wifiStateText = ssid;
            }
        } catch (Exception e) {
            // The failure prefix adds the key plus the index to each code point.
            short key = (short) (WifiKeyProvider.key() ^ 0x356c);
            int[] codes = new int["".length()];
            CharStream stream = new CharStream("");
            int length = 0;
            while (stream.hasNext()) {
                int codePoint = stream.next();
                CharDecoder decoder = CharDecoder.forChar(codePoint);
                codes[length] = decoder.encode(key + length + decoder.decode(codePoint));
                length++;
            }
            Log.d(logTag, new String(codes, 0, length) + e.toString());
        }
        batteryData.setSsidValue(wifiStateText);

        // get IP address
        wifiStateText = "";
        try {
            int ip = wifiInfo.getIpAddress();
            // getIpAddress returns the address with its first octet in the low byte. The bytes are
            // split from high to low and then passed in reverse order. For example, 0x0A01A8C0
            // splits into 10, 1, 168, 192 and is formatted as 192, 168, 1, 10. Masking with 0xff
            // turns signed bytes such as -64 back into 192.
            byte[] bytes = new byte[] { (byte)(ip >>> 24 & 0xff),
                    (byte)(ip >>> 16 & 0xff),
                    (byte)(ip >>> 8  & 0xff),
                    (byte)(ip & 0xff) };
            short formatKeyA = (short) (BatteryKeyProvider.key() ^ 0xffffab42);
            short formatKeyB = (short) (BatteryKeyProvider.key() ^ 0xffffd0b5);
            int[] formatCodes = new int["".length()];
            CharStream formatStream = new CharStream("");
            int formatLength = 0;
            while (formatStream.hasNext()) {
                int codePoint = formatStream.next();
                CharDecoder decoder = CharDecoder.forChar(codePoint);
                formatCodes[formatLength] = decoder.encode(formatKeyA + formatLength + decoder.decode(codePoint) + formatKeyB);
                formatLength++;
            }
            // The format pattern is built by the loop above, which adds keyA, the index and keyB
            // to each code point.
            wifiStateText =String.format(new String(formatCodes, 0, formatLength),
                    bytes[3] & 0xff,
                    bytes[2] & 0xff,
                    bytes[1] & 0xff,
                    bytes[0] & 0xff);
        } catch (Exception e) {
            // The failure prefix adds the key XORed with the index to each code point.
            short key = (short) (ScreenKeyProvider.key() ^ 0x206b);
            int[] codes = new int["".length()];
            CharStream stream = new CharStream("");
            int length = 0;
            while (stream.hasNext()) {
                int codePoint = stream.next();
                CharDecoder decoder = CharDecoder.forChar(codePoint);
                codes[length] = decoder.encode((key ^ length) + decoder.decode(codePoint));
                length++;
            }
            Log.d(logTag, new String(codes, 0, length) + e.toString());
        }
        batteryData.setIpValue(wifiStateText);

        // get MAC address
        wifiStateText = "";
        try {
            // The MAC lookup runs on the single-thread executor, and its result is posted back to
            // the UI thread. Because it completes asynchronously, refreshWifiList at the end of
            // this method may still show the MAC stored by an earlier call.
            executor.execute(() -> {

                String macAddress = PrivilegedAPIAccessUtil.getInstance().getDeviceMACAddress();
                wifiStateText = macAddress;

                // Posting to the UI thread keeps writes to the store on the same thread as the
                // other setters in this method.
                runOnUiThread(() -> {
                    batteryData.setMacValue(macAddress);
                });
            });
        }
        catch (Exception e) {
            // Reached when the executor refuses the task. The prefix subtracts a ShortTable entry
            // XORed with the index times keyB plus keyA from each code point.
            short keyA = (short) (PowerKeyProvider.key() ^ 0xffff8871);
            short keyB = (short) (PowerKeyProvider.key() ^ 0xffffe634);
            int[] codes = new int["".length()];
            CharStream stream = new CharStream("");
            int length = 0;
            while (stream.hasNext()) {
                int codePoint = stream.next();
                CharDecoder decoder = CharDecoder.forChar(codePoint);
                short[] table = ShortTable.VALUES;
                codes[length] = decoder.encode(decoder.decode(codePoint) - (table[length % table.length] ^ (length * keyB + keyA)));
                length++;
            }
            Log.d(logTag, new String(codes, 0, length) + e.toString());
        }
        // The AP MAC row reads the BSSID again. Its default is an empty string rather than the
        // unavailable text used by the BSSID row.
        wifiStateText = "";
        try {
            String apmac = wifiInfo.getBSSID();
            if (apmac != null && apmac.length() > 0) {
                wifiStateText = apmac;
            }
        } catch (Exception e){
            Log.d(logTag, bssidErrorPrefix + e.toString());
        }
        batteryData.setApMacValue(wifiStateText);

        // Get wifi signal strength
        batteryData.setSignalValue(String.valueOf(wifiInfo.getRssi()));
        // The same RSSI value is stored both as display text and as a numeric sample, which
        // presumably feeds the signal chart in the Wi-Fi view.
        batteryData.insertSignalValue(wifiInfo.getRssi());

        // The view and the list are refreshed once, after all the synchronous sections have
        // written to the store.
        wifiView.update();
        refreshWifiList();
    }

    /**
     * Refreshes battery UI with current values from store.
     *
     */
    private void refreshBatteryList() {
        // The buffer is cleared and refilled in a fixed order, giving seven common rows plus one
        // row that depends on the battery type.
        batteryLines.clear();

        // Append values to current string
        batteryLines.add(getString(R.string.quick_view_battery_level) + batteryData.getLevelValue() + SingleQuickViewActivitySmallDisplay.PERCENTAGE_MARK);
        batteryLines.add(getString(R.string.quick_view_battery_health) + batteryData.getHealthValue());
        batteryLines.add(getString(R.string.quick_view_battery_status) + batteryData.getStatusValueBattery());
        batteryLines.add(getString(R.string.quick_view_battery_temp) + batteryData.getTempValue() + SingleQuickViewActivitySmallDisplay.TEMPERATURE_UNIT);
        batteryLines.add(getString(R.string.quick_view_battery_volts) + batteryData.getVoltsValue() + SingleQuickViewActivitySmallDisplay.VOLTS_UNIT);
        batteryLines.add(getString(R.string.quick_view_battery_tech) + batteryData.getTechnology());
        batteryLines.add(getString(R.string.quick_view_battery_power) + batteryData.getPlugmode());

        // The eighth row is the health percentage for Power Precision Plus batteries, and the
        // charge cycle count for every other type.
        if (batteryData.getBatteryType() == EHS.BATTERY_TYPE_POWER_PRECISION_PLUS) {
            batteryLines.add(getString(R.string.quick_view_battery_healthpercentage) + batteryData.getHealthPercentage() + SingleQuickViewActivitySmallDisplay.PERCENTAGE_MARK);
        }
        else {
             batteryLines.add(getString(R.string.quick_view_battery_cycle) + batteryData.getChargeCycle());
        }

        // Update UI
        batteryAdapter.setData(batteryLines);
    }

    /**
     * Rebuilds the Wi-Fi rows from the store in a fixed order. State and network status always
     * come first, four optional rows follow, and signal strength always comes last.
     */
    private void refreshWifiList() {
        wifiLines.clear();
        wifiLines.add(getString(R.string.quick_view_wifi_state) + batteryData.getWifiState());
        wifiLines.add(getString(R.string.quick_view_wifi_network) + batteryData.getStatusValueWifi());
        // Each condition reduces to authenticated OR the matching preference. Authenticated users
        // see all four rows, and other users see only the rows whose show preference is true.
        if (app.isAuthenticated() || (!app.isAuthenticated() && settings.preferences.show_wireless_ssid)) {
            wifiLines.add(getString(R.string.quick_view_wifi_ssid) + batteryData.getSsidValue());
        }
        if (app.isAuthenticated() || (!app.isAuthenticated() && settings.preferences.show_wireless_ip_address)) {
            wifiLines.add(getString(R.string.quick_view_wifi_ip) + batteryData.getIpValue());
        }
        if (app.isAuthenticated() || (!app.isAuthenticated() && settings.preferences.show_wireless_mac_address)) {
            wifiLines.add(getString(R.string.quick_view_wifi_mac) + batteryData.getMacValue());
        }
        if (app.isAuthenticated() || (!app.isAuthenticated() && settings.preferences.show_wireless_bssid)) {
            wifiLines.add(getString(R.string.quick_view_wifi_apmac) + batteryData.getApMacValue());
        }
        // The signal row is always shown, with SIGNAL_ST_UNIT appended to the stored RSSI text.
        wifiLines.add(getString(R.string.quick_view_wifi_signal) + batteryData.getSignalValue() + SingleQuickViewActivitySmallDisplay.SIGNAL_ST_UNIT);
        wifiAdapter.setData(wifiLines);
    }
}
