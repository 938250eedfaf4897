/*
 * Shows a full-screen battery and Wi-Fi status screen for small displays, kept current by two
 * feeds. A broadcast receiver, registered in onCreate and removed in onDestroy, turns each battery
 * Intent into display strings. It stores them in the shared SingleViewData instance and refreshes
 * the battery view and its RecyclerView. Between onStart and onStop, a chain of AsyncTasks wakes
 * about once a second on the UI thread, reads WifiManager and ConnectivityManager, and refreshes
 * the Wi-Fi view and its list the same way. An inactivity timer, restarted on every user
 * interaction and on resume, ends an authenticated session and closes the screen.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.mdna.enterprisehomescreen.singleview.BatteryStatusView_SmallDisplay;
import com.zebra.mdna.enterprisehomescreen.singleview.SingleViewData;
import com.zebra.mdna.enterprisehomescreen.singleview.WifiStatusView_SmallDisplay;
import com.zebra.mdna.enterprisehomescreen.singleview.adapters.StatusRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import vo.CodePointIterator;
import vo.XorConstantsA;
import vo.SeedProviderD;
import vo.KeySourceD;
import vo.StringDecoderA;
import vo.StringDecoder;
import vo.KeySourceE;
import vo.KeySourceB;
import vo.SeedProviderA;
import vo.KeyTable;
import vo.StringDecoderC;
import vo.StringDecoder2;
import vo.StringDecoderB;
import vo.StringDecoderD;
import vo.KeySource;
import vo.KeySourceC;
import vo.CharDecoder;

/**
 * All fields are public and written only on the UI thread: in lifecycle callbacks, the receiver's
 * onReceive and the AsyncTask's onPostExecute.
 */
public class SingleQuickViewActivitySmallDisplay extends Activity {

    /**
     * Log tag produced by StringDecoderA; onCreate appends EHS.UserIdentifier to it, so log lines
     * written after onCreate carry that suffix.
     */
    public String TAG = StringDecoderA.decode("", (short) (KeySourceE.key() ^ 0xffff8031));
    public EHS ehs;
    public Config cfg;
    /**
     * Process-wide SingleViewData instance; every battery and Wi-Fi value is written here first,
     * and the list builders read it back from here.
     */
    public SingleViewData svdata;

    /**
     * Custom status views looked up in onCreate; they stay null until then, and update() is called
     * on them after each data refresh.
     */
    public BatteryStatusView_SmallDisplay bsv = null;
    public WifiStatusView_SmallDisplay wsv = null;

    /**
     * Battery charge as a whole percentage; 0 until the first broadcast or after a failed read.
     */
    public int batt_level = 0;
    public String batt_voltage = "";
    public String batt_health = "";
    public String batt_status = "";
    public String batt_temp = "";
    public String batt_technology = "";
    public String batt_plugmode = "";
    public String batt_healthpercentage = "";
    public String batt_chargecycle = "";
    /**
     * Unit suffixes appended to list rows; set once per class load by the static block below and
     * shared by every instance.
     */
    public static String PERCENTAGE_MARK = "";
    public static String SIGNAL_ST_UNIT = "";
    public static String TEMPERATURE_UNIT = "";
    public static String VOLTS_UNIT = "";
    /**
     * Scratch value reused by each section of updateWifiData; each section after the first resets
     * it before use.
     */
    public String retVal = "";
    /**
     * Poll loop guard: startPoll sets it and stopPoll clears it; onPostExecute starts the next
     * cycle only while it is true.
     */
    public boolean wifiPollEnable = false;

    /**
     * Orientation read once in onCreate; it picks the RecyclerView gravity and is not updated
     * afterwards.
     */
    public int appOrientation;

    public RecyclerView bsrv = null;
    public StatusRecyclerAdapter batteryStatusAdapter = null;
    public StatusRecyclerAdapter wifiStatusAdapter = null;
    public RecyclerView wsrv = null;

    /**
     * Row lists reused on each refresh: cleared, refilled, then handed to the matching adapter
     * with setData.
     */
    public List<String> batteryStatusList = new ArrayList<>();
    public List<String> wifiStatusList = new ArrayList<>();

    static {
        // Decode the unit and mark texts
        short key = (short) (KeySourceC.key() ^ 0xfffffcbe);
        // Builds the volts suffix one code point at a time into an int array sized to the source
        // length, then turns the filled prefix into a String.
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharDecoder decoder = CharDecoder.of(codePoint);
            // CharDecoder.of picks a codec for the code point; its decoded value is lowered by
            // (key XOR position) and encoded back.
            codes[length] = decoder.encode(decoder.decode(codePoint) - (key ^ length));
            length++;
        }
        VOLTS_UNIT = new String(codes, 0, length);
        // The other three suffixes come from the decoder classes, each with a short key taken from
        // XorConstantsA or SeedProviderD.
        TEMPERATURE_UNIT = StringDecoder2.decode("", (short) (XorConstantsA.key() ^ 0xffffb34c));
        SIGNAL_ST_UNIT = StringDecoderB.decode("", (short) (XorConstantsA.key() ^ 0xffffa7f1),
                (short) (XorConstantsA.key() ^ 0xffffba23));
        PERCENTAGE_MARK = StringDecoderC.decode("", (short) (SeedProviderD.key() ^ 0x1d47));
    }

    /**
     * Sets up the window, receivers, views and adapters; everything after super.onCreate sits in
     * one try, so a failure part way through is logged and leaves the later fields unset.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            short key = (short) (KeySourceE.key() ^ 0xffff9a8b);
            short step = (short) (KeySourceE.key() ^ 0xffff877d);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                // Each code point is lowered by (position times step) XOR key before re-encoding;
                // the result is the first debug log line.
                codes[length] = decoder.encode(decoder.decode(codePoint) - ((length * step) ^ key));
                length++;
            }
            Log.d(TAG, new String(codes, 0, length));

            // requestWindowFeature must run before setContentView or Android throws, so the title
            // removal and the full-screen flag come first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // The layout must be inflated before the findViewById calls below, or they return
            // null.
            setContentView(R.layout.activity_single_quick_view_small_display);

            /*
             * Receivers
             */
            short filterKey = (short) (SeedProviderD.key() ^ 0x62bb);
            short filterStep = (short) (SeedProviderD.key() ^ 0x2edc);
            int[] filterCodes = new int["".length()];
            CodePointIterator filterIterator = new CodePointIterator("");
            int filterLength = 0;
            while (filterIterator.hasNext()) {
                int codePoint = filterIterator.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                // A per-position value is taken from KeyTable.keys cyclically, index modulo table
                // length, and mixed with position times step plus key.
                short tableValue = KeyTable.keys[filterLength % KeyTable.keys.length];
                filterCodes[filterLength] = decoder.encode(decoder.decode(codePoint)
                        - (tableValue ^ (filterLength * filterStep + filterKey)));
                filterLength++;
            }
            // The filter action is the string built just above; mBatInfoReceiver then receives the
            // matching broadcasts until onDestroy unregisters it.
            registerReceiver(mBatInfoReceiver, new IntentFilter(new String(filterCodes, 0, filterLength)));

            /*
             * Low level handling
             */
            bsv = (BatteryStatusView_SmallDisplay) findViewById(R.id.batteryStatus_smallDisplay);
            // Each status view is paired with a RecyclerView that lists its values as text rows.
            bsrv = (RecyclerView) findViewById(R.id.batteryStatusSmallDisplayRecyclerView);

            wsv = (WifiStatusView_SmallDisplay)findViewById(R.id.wifiStatus_smallDisplay);
            wsrv = (RecyclerView) findViewById(R.id.wifiStatusSmallDisplayRecyclerView);

        /*
         * Initialize
         */
            ehs = (EHS)this.getApplication();
            // Config is built per activity; its preferences later drive the inactivity timeout and
            // which Wi-Fi rows are visible.
            cfg = new Config(this);
            // Applies the orientation policy held by the application object to this activity.
            ehs.setOrientation(this);
            svdata = SingleViewData.getInstance();

            /*
             * Adapters
             */
            batteryStatusAdapter = new StatusRecyclerAdapter();
            // Two separate adapters, so battery rows and Wi-Fi rows are refreshed independently
            // with setData.
            wifiStatusAdapter = new StatusRecyclerAdapter();

            /*
             * Recycler views
             */
            bsrv.setLayoutManager(new LinearLayoutManager(this));
            bsrv.setAdapter(batteryStatusAdapter);
            // With no item animator, the frequent setData refreshes redraw the rows without change
            // animations.
            bsrv.setItemAnimator(null);

            wsrv.setLayoutManager(new LinearLayoutManager(this));
            wsrv.setAdapter(wifiStatusAdapter);
            wsrv.setItemAnimator(null);

            /* Background orientation based */
            appOrientation = getResources().getConfiguration().orientation;
            // The casts assume both RecyclerViews sit inside a LinearLayout; their params are
            // changed in place before the first layout pass.
            LinearLayout.LayoutParams bsrvparams = (LinearLayout.LayoutParams) bsrv.getLayoutParams();
            LinearLayout.LayoutParams wsrvparams = (LinearLayout.LayoutParams) wsrv.getLayoutParams();

            // Portrait aligns both lists to the start edge; landscape or any other value centres
            // them.
            if (appOrientation == Configuration.ORIENTATION_PORTRAIT) {
                bsrvparams.gravity = Gravity.START;
                wsrvparams.gravity = Gravity.START;
            } else {
                bsrvparams.gravity = Gravity.CENTER;
                wsrvparams.gravity = Gravity.CENTER;
            }

        } catch (Exception e) {
            // Any setup failure is logged with the exception message appended; onCreate still
            // returns normally.
            short key = (short) (SeedProviderA.key() ^ 0xffffbccf);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                codes[length] = decoder.encode((key ^ length) + decoder.decode(codePoint));
                length++;
            }
            Log.d(TAG, new String(codes, 0, length) + e.getMessage());
        }

        // Runs after the try whether or not setup succeeded, so the suffix is appended exactly
        // once per onCreate.
        TAG += EHS.UserIdentifier;
    }

    /**
     * Unregisters before super.onDestroy so no battery broadcast reaches an activity being torn
     * down.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver(mBatInfoReceiver);
        super.onDestroy();
    }

    /**
     * On each return to the foreground, restarts the inactivity countdown and applies the current
     * full-screen setting.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, StringDecoderD.decodeString("", (short) (KeySource.key() ^ 0xae4)));
        resetInactivityTimer();
        // The full-screen choice comes from the EHS singleton, so it can differ from the flag
        // forced in onCreate.
        setWindowLayout(EHS.getInstance().isFullScreen());
    }

    /**
     * Starts the Wi-Fi poll loop when the screen becomes visible; onStop ends it.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, StringDecoderD.decodeText("", (short) (KeySourceC.key() ^ 0xffffd18e)));
        // Each onStart launches a new poll chain, and stopPoll in onStop clears the flag so the
        // chain ends.
        startPoll();
        short key = (short) (KeySourceE.key() ^ 0xffffb952);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharDecoder decoder = CharDecoder.of(codePoint);
            short tableValue = KeyTable.keys[length % KeyTable.keys.length];
            codes[length] = decoder.encode((tableValue ^ (key + key + length)) + decoder.decode(codePoint));
            length++;
        }
        Log.d(TAG, new String(codes, 0, length));
    }

    /**
     * Stops polling and the inactivity timer before super.onStop, so neither runs while the screen
     * is hidden.
     */
    @Override
    public void onStop() {
        Log.d(TAG, StringDecoderC.decodeText("", (short) (KeySourceD.key() ^ 0x6a3c)));
        // A poll task already sleeping still finishes one updateWifiData, but it sees the cleared
        // flag and does not start another.
        stopPoll();
        short key = (short) (SeedProviderA.key() ^ 0xffffdf48);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharDecoder decoder = CharDecoder.of(codePoint);
            codes[length] = decoder.encode(key + key + length + decoder.decode(codePoint));
            length++;
        }
        Log.d(TAG, new String(codes, 0, length));
        // Removing the pending callback here means a hidden screen is never finished by the timer.
        stopInactivityTimer();
        super.onStop();
    }

    /*
     * Inactivity Timer for Disconnect.
     */
    public Handler disconnectHandler = new Handler() {
        // The handler processes no messages; it is only used to post and remove disconnectCallback
        // on the thread that created it.
        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Runs when the inactivity timeout expires without user interaction.
     */
    public Runnable disconnectCallback = new Runnable() {
        @Override
        public void run() {
            // Only an authenticated session is ended: the flag is cleared and the screen closes;
            // otherwise nothing happens.
            if (ehs.isAuthenticated()) {
                ehs.setAuthenticated(false);
                finish();
            }
        }
    };

    /*
     * Set fullscreen layout.
     */
    private void setWindowLayout(boolean fullscreen) {

        // true sets the FLAG_FULLSCREEN bit; false passes value 0 with that mask, which clears
        // only that bit.
        if (fullscreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }

    /*
     * Battery Info (receive)
     */
    public BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        // Logs receipt, then hands the whole Intent to updateBatteryInfo on the UI thread.
        @Override
        public void onReceive(Context context, Intent intent) {
            short key = (short) (KeySource.key() ^ 0x56e2);
            short step = (short) (KeySource.key() ^ 0x59a8);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                codes[length] = decoder.encode(((length * step) ^ key) + decoder.decode(codePoint));
                length++;
            }
            Log.d(TAG, new String(codes, 0, length));
            // All parsing and view refresh happen in updateBatteryInfo; onReceive adds only the
            // log line.
            updateBatteryInfo(intent);
        }
    };

    /**
     * Reads each battery extra in its own try block, so one bad extra blanks only its own field.
     * Each value is stored in svdata in a fixed order, then bsv and the battery list are
     * refreshed.
     */
    private void updateBatteryInfo(Intent intent) {
                /*
                 * Battery Status
                 */

        String intentbuf = StringDecoder.decode("", (short) (KeySourceD.key() ^ 0xf3a),
                (short) (KeySourceD.key() ^ 0x217b));

        try {
            // A missing status extra reads as 0, which matches no case and falls to the unknown
            // text.
            switch (intent.getIntExtra(intentbuf, 0)) {
                case BatteryManager.BATTERY_STATUS_CHARGING: {
                    batt_status = getString(R.string.battery_status_charging);
                    break;
                }
                case BatteryManager.BATTERY_STATUS_DISCHARGING: {
                    batt_status = getString(R.string.battery_status_discharging);
                    break;
                }
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING: {
                    batt_status = getString(R.string.battery_status_not_charging);
                    break;
                }
                case BatteryManager.BATTERY_STATUS_FULL: {
                    batt_status = getString(R.string.battery_status_full);
                    break;
                }
                default: {
                    batt_status = getString(R.string.battery_status_unknown);
                    break;
                }
            }
        } catch (Exception e) {
            // On failure the status becomes empty, and the empty value is still written to svdata
            // below.
            batt_status = "";
            short key = (short) (SeedProviderD.key() ^ 0x70e3);
            short offset = (short) (SeedProviderD.key() ^ 0x605f);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                codes[length] = decoder.encode(decoder.decode(codePoint) - (key + length) + offset);
                length++;
            }
            Log.d(TAG, new String(codes, 0, length) + e.toString());
        }

        svdata.setStatusValueBattery(batt_status);

                /*
                 * Battery Level
                 */
        String intent2 = StringDecoder.decodeString("", (short) (KeySourceD.key() ^ 0x5370),
                (short) (KeySourceD.key() ^ 0x6e32));

        try {
            // The first extra is the scale and the second the raw level, both widened to float so
            // the division keeps fractions.
            float batt_scale = intent.getIntExtra(intent2, 0);
            float batt_temp = intent.getIntExtra(StringDecoderC.decode("", (short) (KeySourceD.key() ^ 0x5db)), 0);

            // Example: level 45 with scale 50 gives 45 / 50 * 100 = 90.0. A scale of 0 does not
            // throw in float division; it yields NaN or infinity instead.
            float batt_calc = (batt_temp / batt_scale) * 100;

            // Truncates toward zero, so 89.9 becomes 89; a NaN result converts to 0.
            batt_level = ((Float)batt_calc).intValue();
        } catch (Exception e) {
            batt_level = 0;
            Log.d(TAG, StringDecoderB.decode("", (short) (KeySource.key() ^ 0x612d),
                    (short) (KeySource.key() ^ 0x15db)) + e.toString());
        }

        svdata.setLevelValue(batt_level);

                /*
                 * Battery Health
                 */
        String intenthealth = StringDecoder2.decode("", (short) (KeySourceD.key() ^ 0xf2c));
        try {
            // A missing health extra reads as 0 and shows the unknown text.
            switch (intent.getIntExtra(intenthealth, 0)) {
                case BatteryManager.BATTERY_HEALTH_GOOD: {
                    batt_health = getString(R.string.battery_health_good);
                    break;
                }
                case BatteryManager.BATTERY_HEALTH_OVERHEAT: {
                    batt_health = getString(R.string.battery_health_overheat);
                    break;
                }
                case BatteryManager.BATTERY_HEALTH_DEAD: {
                    batt_health = getString(R.string.battery_health_dead);
                    break;
                }
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE: {
                    batt_health = getString(R.string.battery_health_over_voltage);
                    break;
                }
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE: {
                    batt_health = getString(R.string.battery_health_unspecified_failure);
                    break;
                }
                case BatteryManager.BATTERY_HEALTH_COLD: {
                    batt_health = getString(R.string.battery_health_cold);
                    break;
                }
                default: {
                    batt_health = getString(R.string.battery_health_unknown);
                    break;
                }
            }
        } catch (Exception e) {
            // A failure leaves health empty, and the empty value is written to svdata.
            batt_health = "";
            Log.d(TAG, StringDecoderA.decodeString("", (short) (SeedProviderA.key() ^ 0xffffc17b)) + e.toString());
        }

        svdata.setHealthValue(batt_health);

                /*
                 * Battery Voltage
                 */

        String intentvoltage = StringDecoderB.decodeString("", (short) (SeedProviderA.key() ^ 0xfffff236),
                (short) (SeedProviderA.key() ^ 0xffffb4c9));
        try {
            // The extra is in millivolts; a missing extra reads as 0 and shows as 0.0.
            int intVoltageinMv = intent.getIntExtra(intentvoltage, 0);
            // Divides by 1000 in float, so 4123 mV becomes "4.123".
            float intVoltage = ((Integer) intVoltageinMv).floatValue() / 1000;
            batt_voltage = String.valueOf(intVoltage );
        } catch (Exception e) {
            batt_voltage = "";
            short key = (short) (KeySource.key() ^ 0x5c99);
            short step = (short) (KeySource.key() ^ 0x2987);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                codes[length] = decoder.encode(decoder.decode(codePoint) - ((length * step) ^ key));
                length++;
            }
            Log.d(TAG, new String(codes, 0, length) + e.toString());
        }

        svdata.setVoltsValue(batt_voltage);

                /*
                 * Battery Temp
                 */
        String intenttemperature = StringDecoderD.decode("", (short) (KeySourceB.key() ^ 0xffffc08c),
                (short) (KeySourceB.key() ^ 0xffffadbe));

        try {
            // The extra is in tenths of a degree: 287 becomes 28.7, formatted with Float.toString.
            batt_temp = Float.valueOf(((Integer) intent.getIntExtra(intenttemperature, 0)).floatValue() / 10).toString();
        } catch (Exception e) {
            batt_temp = "";
            Log.d(TAG, StringDecoder2.decodeString("", (short) (SeedProviderD.key() ^ 0x796)) + e.toString());
        }

        svdata.setTempValue(batt_temp);

                /*
                 * Battery Technology
                 */

        try {
            // The technology key is built below, and the value is read as a String from the extras
            // Bundle.
            Bundle extras = intent.getExtras();

            short seed = (short) (KeySourceE.key() ^ 0xffffd7ce);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                codes[length] = decoder.encode(decoder.decode(codePoint) - (seed + seed + length));
                length++;
            }
            String key = new String(codes, 0, length);

            // A null Bundle throws here and the catch blanks the value; a missing key returns null
            // and shows the unknown text.
            String retvalTech = extras.getString(key);
            if (retvalTech != null) {
                batt_technology = retvalTech;
            } else {
                batt_technology = getString(R.string.battery_technology_unknown);
            }

        } catch (Exception e) {
            batt_technology = "";
            short key = (short) (XorConstantsA.key() ^ 0xffff9564);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                codes[length] = decoder.encode(key + key + key + length + decoder.decode(codePoint));
                length++;
            }
            Log.d(TAG, new String(codes, 0, length) + e.toString());
        }

        svdata.setTechnology(batt_technology);

                /*
                 * Battery Plug Mode
                 */
        short pluggedSeed = (short) (SeedProviderA.key() ^ 0xffffb441);
        // The plug-source extra key is built from KeyTable.keys cyclically, mixed with twice the
        // seed plus the position.
        int[] keyCodes = new int["".length()];
        CodePointIterator keyIterator = new CodePointIterator("");
        int keyLength = 0;
        while (keyIterator.hasNext()) {
            int codePoint = keyIterator.next();
            CharDecoder decoder = CharDecoder.of(codePoint);
            short tableValue = KeyTable.keys[keyLength % KeyTable.keys.length];
            keyCodes[keyLength] = decoder.encode((tableValue ^ (pluggedSeed + pluggedSeed + keyLength))
                    + decoder.decode(codePoint));
            keyLength++;
        }
        String intentstring = new String(keyCodes, 0, keyLength);
        try {
            // The default is -1 rather than 0, so a missing extra shows unknown while an explicit
            // 0 shows not plugged.
            switch (intent.getIntExtra(intentstring, -1)) {
                case 0: {
                    batt_plugmode = getString(R.string.battery_plugged_None);
                    break;
                }
                case BatteryManager.BATTERY_PLUGGED_AC: {
                    batt_plugmode = getString(R.string.battery_plugged_ac);
                    break;
                }
                case BatteryManager.BATTERY_PLUGGED_USB: {
                    batt_plugmode = getString(R.string.battery_plugged_usb);
                    break;
                }
                case BatteryManager.BATTERY_PLUGGED_WIRELESS: {
                    batt_plugmode = getString(R.string.battery_plugged_wireless);
                    break;
                }
                default: {
                    batt_plugmode = getString(R.string.battery_plugged_unknown);
                    break;
                }
            }
        } catch (Exception e) {
            batt_plugmode = "";
            short key = (short) (KeySourceC.key() ^ 0xffffd14d);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                codes[length] = decoder.encode(decoder.decode(codePoint) - (key + length));
                length++;
            }
            Log.d(TAG, new String(codes, 0, length) + e.toString());
        }

        svdata.setPlugmode(batt_plugmode);

                /*
                 * Additional
                 */
        ContentResolver contentResolver = getContentResolver();

        try {
            // Only the Power Precision Plus type reports a health percentage; every other value
            // takes the charge-cycle branch.
            int value = intent.getIntExtra(EHS.BATTERY_TYPE, 0);
            if (value == EHS.BATTERY_TYPE_POWER_PRECISION_PLUS) {
                svdata.setBatteryType(EHS.BATTERY_TYPE_POWER_PRECISION_PLUS);
                if (intent.hasExtra(EHS.BATTERY_HEALTH_PERCENTAGE)) {
                    // Percentage read directly from the extras Bundle when present; otherwise the
                    // charge-cycle unknown text is used.
                    batt_healthpercentage = Integer.toString(intent.getExtras().getInt(EHS.BATTERY_HEALTH_PERCENTAGE));
                } else {
                    batt_healthpercentage = getString(R.string.battery_charge_cycle_unknown);
                }
                svdata.setHealthPercentage(batt_healthpercentage);
            } else {
                svdata.setBatteryType(EHS.BATTERY_TYPE_NON_POWER_PRECISION_PLUS);
                // The secure setting takes priority; the two intent extras are tried only when it
                // returns null.
                batt_chargecycle = Settings.Secure.getString(contentResolver, EHS.BATTERY_CHARGE_CYCLE);
                // Fallback order: usage count extra, then cycle extra, then the unknown text.
                if (batt_chargecycle == null) {
                    if (intent.hasExtra(EHS.BATTERY_USAGE_NUMB)) {
                        batt_chargecycle = Integer.toString(intent.getExtras().getInt(EHS.BATTERY_USAGE_NUMB));
                    } else if (intent.hasExtra(EHS.CYCLE)) {
                        batt_chargecycle = Integer.toString(intent.getExtras().getInt(EHS.CYCLE));
                    } else {
                        batt_chargecycle = getString(R.string.battery_charge_cycle_unknown);
                    }
                }
                svdata.setChargeCycle(batt_chargecycle);
            }
        } catch (Exception e) {
            batt_chargecycle = "";
            batt_healthpercentage = "";
            Log.d(TAG, StringDecoderC.decodeString("", (short) (SeedProviderD.key() ^ 0x36e0)) + e.toString());
        }

        // Runs after every svdata setter for this broadcast, followed by the battery list rebuild.
        bsv.update();
        updateBatteryInfoList();
    }

    /*
     * Start the poll timers/threads
     */
    public void startPoll() {

        // The flag is set before the first task runs, so its onPostExecute will schedule the next
        // one.
        wifiPollEnable = true;
        try {
            // THREAD_POOL_EXECUTOR lets the sleep run in parallel with other AsyncTasks instead of
            // waiting in the serial queue.
            new pollWifiStatus().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            Log.e(TAG, StringDecoder2.decodeText("", (short) (KeySourceE.key() ^ 0xffffc69c),
                    (short) (KeySourceE.key() ^ 0xffffeb44)) + e.getMessage());
        }
    }

    /**
     * Ends the poll chain by clearing the flag and resets the Wi-Fi chart; the stop is also
     * written to the EHS log.
     */
    public void stopPoll() {

        short key = (short) (KeySourceC.key() ^ 0xffffd73a);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharDecoder decoder = CharDecoder.of(codePoint);
            codes[length] = decoder.encode(key + length + decoder.decode(codePoint));
            length++;
        }
        ehs.writeLog(new String(codes, 0, length));
        // Tasks already in flight are not cancelled; they check this flag when they finish.
        wifiPollEnable = false;
        try {
            // Chart clearing is guarded so a failure here only logs and does not stop onStop.
            wsv.clearChart();
        } catch (Exception e) {
            short errorKey = (short) (KeySourceB.key() ^ 0xffff8b6d);
            short errorOffset = (short) (KeySourceB.key() ^ 0xffffc62e);
            int[] errorCodes = new int["".length()];
            CodePointIterator errorIterator = new CodePointIterator("");
            int errorLength = 0;
            while (errorIterator.hasNext()) {
                int codePoint = errorIterator.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                errorCodes[errorLength] = decoder.encode(errorKey + errorLength + decoder.decode(codePoint) - errorOffset);
                errorLength++;
            }
            Log.d(TAG, new String(errorCodes, 0, errorLength) + e.getMessage());
        }
    }

    /*
     * Inactivity Timer methods.
     */
    public void resetInactivityTimer() {

        // Removing first guarantees at most one pending disconnect callback, however often this is
        // called.
        disconnectHandler.removeCallbacks(disconnectCallback);
        // A timeout of 0 or less disables the timer; only a positive value schedules the callback,
        // using the millisecond value from Config.
        if (cfg.preferences.admin_inactivity_timeout > 0) {
            disconnectHandler.postDelayed(disconnectCallback, cfg.getInactivityTimeoutMS());
        }
    }

    /**
     * Cancels the pending disconnect without scheduling a new one.
     */
    public void stopInactivityTimer() {
        disconnectHandler.removeCallbacks(disconnectCallback);
    }

    /**
     * Android calls this on every touch or key event, so any input restarts the countdown.
     */
    @Override
    public void onUserInteraction() {
        resetInactivityTimer();
        super.onUserInteraction();
    }

    /**
     * Rebuilds the battery rows from svdata, not from the fields, so it shows whatever svdata
     * holds.
     */
    private void updateBatteryInfoList () {
        batteryStatusList.clear();
        // Each row is a label resource plus the value, with a unit suffix where one applies: level
        // 90 becomes label + "90" + PERCENTAGE_MARK.
        batteryStatusList.add(getString(R.string.quick_view_battery_level) + svdata.getLevelValue() + PERCENTAGE_MARK);
        batteryStatusList.add(getString(R.string.quick_view_battery_health) + svdata.getHealthValue());
        batteryStatusList.add(getString(R.string.quick_view_battery_status) + svdata.getStatusValueBattery());
        batteryStatusList.add(getString(R.string.quick_view_battery_temp) + svdata.getTempValue() + TEMPERATURE_UNIT);
        batteryStatusList.add(getString(R.string.quick_view_battery_volts) + svdata.getVoltsValue() + VOLTS_UNIT);
        batteryStatusList.add(getString(R.string.quick_view_battery_tech) + svdata.getTechnology());
        batteryStatusList.add(getString(R.string.quick_view_battery_power) + svdata.getPlugmode());
        // The eighth row depends on the stored battery type: health percentage for Power Precision
        // Plus, charge cycle for all others.
        if (svdata.getBatteryType() == EHS.BATTERY_TYPE_POWER_PRECISION_PLUS) {
            batteryStatusList.add(getString(R.string.quick_view_battery_healthpercentage) + svdata.getHealthPercentage() + PERCENTAGE_MARK);
        } else {
            batteryStatusList.add(getString(R.string.quick_view_battery_cycle) + svdata.getChargeCycle());
        }
        // The same list object is passed on every refresh; the adapter receives it after it is
        // refilled.
        batteryStatusAdapter.setData(batteryStatusList);
    }

    /**
     * Builds between three and seven Wi-Fi rows: state, status and signal always appear, and the
     * four identifier rows are conditional.
     */
    private void updateWifiInfoList () {
        wifiStatusList.clear();
        wifiStatusList.add(getString(R.string.quick_view_wifi_state) + svdata.getWifiState());
        wifiStatusList.add(getString(R.string.quick_view_wifi_network) + svdata.getStatusValueWifi());

        //Only display these to an Authenticated user or if configured to do so.
        if (ehs.isAuthenticated() ||
                (!ehs.isAuthenticated() && cfg.preferences.show_wireless_ssid)) {
            // The condition reduces to authenticated OR the matching show preference; the same
            // rule gates IP, MAC and access point MAC.
            wifiStatusList.add(getString(R.string.quick_view_wifi_ssid) + svdata.getSsidValue());
        }
        if (ehs.isAuthenticated() ||
                (!ehs.isAuthenticated() && cfg.preferences.show_wireless_ip_address)) {
            wifiStatusList.add(getString(R.string.quick_view_wifi_ip) + svdata.getIpValue());
        }
        if (ehs.isAuthenticated() ||
                (!ehs.isAuthenticated() && cfg.preferences.show_wireless_mac_address)) {
            wifiStatusList.add(getString(R.string.quick_view_wifi_mac) + svdata.getMacValue());
        }
        if (ehs.isAuthenticated() ||
                (!ehs.isAuthenticated() && cfg.preferences.show_wireless_bssid)) {
            wifiStatusList.add(getString(R.string.quick_view_wifi_apmac) + svdata.getApMacValue());
        }
        // The signal row uses the RSSI string stored by updateWifiData, followed by
        // SIGNAL_ST_UNIT.
        wifiStatusList.add(getString(R.string.quick_view_wifi_signal) + svdata.getSignalValue() + SIGNAL_ST_UNIT);
        wifiStatusAdapter.setData(wifiStatusList);
    }

    /**
     * Reads the Wi-Fi and network state once, then stores each value in svdata under its own try
     * block. It ends by refreshing wsv and the Wi-Fi list; it runs on the UI thread from
     * onPostExecute.
     */
    private void updateWifiData () {
        String TAG2 = StringDecoder2.decodeText("", (short) (SeedProviderA.key() ^ 0xffffb450),
                (short) (SeedProviderA.key() ^ 0xffffebd0));

        WifiManager wifiManager = (WifiManager) getSystemService(StringDecoderA.decode("",
                (short) (KeySource.key() ^ 0x6549)));
        // A single WifiInfo snapshot serves every later section, so all values in one refresh
        // describe the same moment.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        ConnectivityManager connManager = (ConnectivityManager) getSystemService(StringDecoder.decode("",
                (short) (SeedProviderA.key() ^ 0xffff9dcb), (short) (SeedProviderA.key() ^ 0xffffae20)));
        // The active network may be null when there is no connection; the network state section
        // handles that.
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        /*
         * WIFI State
         */
        try {
            // Maps the four known Wi-Fi adapter states to text; any other value shows as unknown.
            switch (wifiManager.getWifiState()) {
                case WifiManager.WIFI_STATE_DISABLING: {
                    retVal = getString(R.string.wifi_state_disabling);
                    break;
                }
                case WifiManager.WIFI_STATE_DISABLED: {
                    retVal = getString(R.string.wifi_state_disabled);
                    break;
                }
                case WifiManager.WIFI_STATE_ENABLING: {
                    retVal = getString(R.string.wifi_state_enabling);
                    break;
                }
                case WifiManager.WIFI_STATE_ENABLED: {
                    retVal = getString(R.string.wifi_state_enabled);
                    break;
                }
                default: {
                    retVal = getString(R.string.wifi_state_unknown);
                    break;
                }
            }
        }  catch (Exception e) {
            short key = (short) (KeySourceB.key() ^ 0xffff9134);
            short offset = (short) (KeySourceB.key() ^ 0xffffddf9);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                codes[length] = decoder.encode(decoder.decode(codePoint) - (key + length) + offset);
                length++;
            }
            Log.d(TAG, new String(codes, 0, length) + e.toString());
        }

        svdata.setWifiState(retVal);

        /*
         * Network State
         */
        retVal = "";
        // Preset to the unavailable text, so a null NetworkInfo or null state keeps that text.
        try {
            retVal = getString(R.string.wifi_value_unavailable);
            NetworkInfo.State nes = networkInfo==null? null : networkInfo.getState();
            if (nes!=null)
            {
                // svdata turns the state into display text, with the current text as fallback.
                retVal = svdata.getNetworkStateDisplayValue(this, nes, retVal);
            }
        } catch (Exception e) {
            Log.d(TAG, StringDecoder.decodeString("", (short) (XorConstantsA.key() ^ 0xffff8f81),
                    (short) (XorConstantsA.key() ^ 0xffffc756)) + e.toString());
        }

        svdata.setNetworkState(retVal);

        /*
         * SUPPLICANT State
         */
        retVal = "";
        try {
            retVal = getString(R.string.wifi_value_unavailable);
            // The supplicant state is stored as the Wi-Fi status value, which feeds the second row
            // of the Wi-Fi list.
            SupplicantState ss = wifiInfo.getSupplicantState();
            if (ss != null) {
                retVal = svdata.getSupplicantStateDisplayValue(this, ss, retVal);
            }
        } catch (Exception e) {
            Log.d(TAG, StringDecoderC.decode("", (short) (SeedProviderA.key() ^ 0xffffd007)) + e.toString());
        }

        svdata.setStatusValueWifi(retVal);

        /*
         * BSSID MAC State
         */
        retVal = "";
        try {
            retVal = getString(R.string.wifi_value_unavailable);
            // A null or empty BSSID keeps the unavailable text.
            String v = wifiInfo.getBSSID();
            if (v != null) {
                if (v.length() > 0) {
                    retVal = v;
                }
            }
        } catch (Exception e) {
            Log.d(TAG, TAG2 + e.toString());
        }

        svdata.setBssidValue(retVal);

        /*
         * SSID
         */
        retVal = "";
        try {
            retVal = getString(R.string.wifi_value_unavailable);
            String v = wifiInfo.getSSID();
            if (v != null) {
                if (v.length() > 0) {
                    retVal = v;
                }
            }
        } catch (Exception e) {
            Log.d(TAG, StringDecoderB.decode("", (short) (XorConstantsA.key() ^ 0xffff8117),
                    (short) (XorConstantsA.key() ^ 0xffffce8e)) + e.toString());
        }

        svdata.setSsidValue(retVal);

        /*
         * IP Address
         */
        retVal = "";
        try {
            // WifiInfo returns the IPv4 address as an int with the first octet in the lowest byte.
            int v = wifiInfo.getIpAddress();

            // b[0] holds the highest byte and b[3] the lowest, so passing b[3] first restores
            // network order.
            byte[] b = new byte[]{
                    (byte) (0xff & (v >> 24)),
                    (byte) (0xff & (v >> 16)),
                    (byte) (0xff & (v >> 8)),
                    (byte) (0xff & (v))
            };

            String format = StringDecoder2.decode("", (short) (KeySourceB.key() ^ 0xfffff507));
            // Example: 0x0101A8C0 splits to {0x01, 0x01, 0xA8, 0xC0} and is passed as 192, 168, 1,
            // 1; the 0xFF mask turns the signed byte -64 back into 192.
            retVal = String.format(format, b[3] & 0xFF, b[2] & 0xFF, b[1] & 0xFF, b[0] & 0xFF);
        } catch (Exception e) {
            short key = (short) (SeedProviderD.key() ^ 0x6aaa);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                codes[length] = decoder.encode(decoder.decode(codePoint) - (key ^ length));
                length++;
            }
            Log.d(TAG, new String(codes, 0, length) + e.toString());
        }
        svdata.setIpValue(retVal);

        /*
         * MAC Address
         */
        retVal = "";
        try {
            // The MAC comes from the application object; svdata is written only when that call
            // succeeds, otherwise it keeps its earlier value.
            retVal = ehs.getMACaddressofDevice();
            svdata.setMacValue(retVal);
        } catch (Exception e) {
            short key = (short) (SeedProviderA.key() ^ 0xffff866e);
            short offset = (short) (SeedProviderA.key() ^ 0xffffbd7c);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                codes[length] = decoder.encode(key + length + decoder.decode(codePoint) + offset);
                length++;
            }
            Log.d(TAG, new String(codes, 0, length) + e.toString());
        }

        /*
         * Access Point MAC Address
         */
        retVal = "";
        // Same BSSID as above, but stored as the access point MAC; when absent it stays empty
        // instead of showing the unavailable text.
        try {
            String v = wifiInfo.getBSSID();
            if (v != null) {
                if (v.length() > 0) {
                    retVal = v;
                }
            }
        } catch (Exception e) {
            Log.d(TAG, TAG2 + e.toString());
        }

        svdata.setApMacValue(retVal);

        /*
         * Signal Strength
         */
        svdata.setSignalValue(String.valueOf(wifiInfo.getRssi()));

        // The same RSSI is passed again as an int. Signal calls sit outside any try, so an
        // exception here reaches onPostExecute's catch.
        svdata.insertSignalValue(wifiInfo.getRssi());

        // The view and list are refreshed only after every svdata write in this pass.
        wsv.update();
        updateWifiInfoList();

    }

    /**
     * One poll cycle: sleep on a pool thread, then refresh on the UI thread and start the next
     * instance while polling is enabled.
     */
    private class pollWifiStatus extends AsyncTask<String, Void, String> {

        private pollWifiStatus() {}

        @Override
        public void onPreExecute() {

        }

        @Override
        public String doInBackground(String... data) {
            try {
                // One-second wait between refreshes; the real period is this plus the UI-thread
                // time of updateWifiData.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                short key = (short) (KeySourceB.key() ^ 0xffffc0cd);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    codes[length] = decoder.encode(decoder.decode(codePoint) - (key + length));
                    length++;
                }
                Log.e(TAG, new String(codes, 0, length) + e.getMessage());
                // Restores the interrupt flag that InterruptedException cleared; the task still
                // returns, so one refresh follows.
                Thread.currentThread().interrupt();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }

        @Override
        public void onPostExecute(String data) {
            try {
                // Runs on the UI thread, so updateWifiData can touch views directly.
                updateWifiData();
                // The re-launch is inside the try, so an exception from updateWifiData skips it
                // and polling ends until the next startPoll.
                if (wifiPollEnable) {
                    new pollWifiStatus().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } catch (Exception e) {
                Log.e(TAG, StringDecoderC.decodeString("", (short) (KeySourceC.key() ^ 0xffffce1c)) + e.getMessage());
            }
        }
    }

}
