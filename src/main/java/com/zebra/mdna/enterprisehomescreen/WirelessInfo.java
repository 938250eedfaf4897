/*
 * Shows Wi-Fi details as the summaries of a fixed list of preferences: adapter state, active
 * network state, supplicant status, SSID, BSSID, IP address, MAC address, signal strength and scan
 * results. Each onResume reloads Config and refills the summaries in updatePrefs. The MAC address
 * is read on a single background thread and posted back to the UI thread. An inactivity timer is
 * restarted on resume and on each touch and stopped in onStop; when it fires, it logs out an
 * authenticated user and closes the screen.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.WindowManager;

import com.zebra.mdna.enterprisehomescreen.privapis.PrivilegedAPIAccessUtil;
import com.zebra.mdna.enterprisehomescreen.singleview.SingleViewData;
import com.zebra.mdna.enterprisehomescreen.util.CustomActionBarHandler;
import com.zebra.mdna.enterprisehomescreen.util.UiUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Wi-Fi counterpart of BatteryInfo: state, network, SSID, BSSID, IP, MAC, signal and scan results.
 * Items the admin hides (show_wireless_* off) are removed for a user who is not logged in.
 */
public class WirelessInfo extends PreferenceActivity {
    public static String TAG = "";
    // Order of the items in R.xml.wireless_prefs
    public static final int ITEM_STATE = 0, ITEM_NETWORK = 1, ITEM_STATUS = 2, ITEM_SSID = 3, ITEM_BSSID = 4,
            ITEM_IP = 5, ITEM_MAC = 6, ITEM_SIGNAL = 7, ITEM_SCAN_RESULT = 8;

    public Config cfg;
    public EHS ehs;
    public CustomActionBarHandler customActionBarHandler = null;
    public UiUtil uiUtil = null;
    /**
     * Sized one past the last index, so there is one slot per item; onCreate fills it from the
     * preference screen.
     */
    public Preference[] items = new Preference[ITEM_SCAN_RESULT + 1];
    /**
     * A single thread runs the MAC reads one at a time and in order; it is shut down in onDestroy.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Used only to post and cancel disconnectCallback; it handles no messages.
     */
    public Handler disconnectHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
        }
    };
    public Runnable disconnectCallback = new Runnable() {
        @Override
        public void run() {
            // Only an authenticated session is ended; for a plain user the timeout does nothing.
            if (ehs.isAuthenticated()) {
                ehs.setAuthenticated(false);
                WirelessInfo.this.finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setTitle(R.string.wireless_info_title);
        addPreferencesFromResource(R.xml.wireless_prefs);
        PreferenceScreen screen = getPreferenceScreen();
        for (int i = 0; i < items.length; i++) {
            // Taken before showItem removes anything, so index i is the i-th preference of the
            // XML, and removed items stay reachable here to be added back.
            items[i] = screen.getPreference(i);
        }
        EHS.getInstance().setOrientation(this);
        ehs = (EHS) getApplication();
        uiUtil = UiUtil.getInstance();
        customActionBarHandler = CustomActionBarHandler.getInstance();
        TAG = TAG + EHS.UserIdentifier;
    }

    @Override
    public void onPause() {
        super.onPause();
        HomeScreenActivity.getInstance().setCallDoOnResumeAtOnResume();
        // Dropped while paused and rebuilt in onResume, so each resume sees the current config;
        // resetInactivityTimer checks for null.
        cfg = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        cfg = new Config(this);
        // Runs after cfg is rebuilt, because the timeout is read from it.
        resetInactivityTimer();
        uiUtil.setWindowLayout(getWindow(), null, EHS.getInstance().isFullScreen(), false);
        customActionBarHandler.setCustomActionBar(getString(R.string.wireless_info_title), this, cfg);
        updatePrefs();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopInactivityTimer();
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        resetInactivityTimer();
    }

    public void updatePrefs() {
        String unavailable = getString(R.string.wifi_value_unavailable);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Null when no network is active, and the network item then shows the unavailable text.
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        SingleViewData svdata = SingleViewData.getInstance();

        String state;
        switch (wifiManager.getWifiState()) {
            case WifiManager.WIFI_STATE_DISABLING:
                state = getString(R.string.wifi_state_disabling);
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                state = getString(R.string.wifi_state_disabled);
                break;
            case WifiManager.WIFI_STATE_ENABLING:
                state = getString(R.string.wifi_state_enabling);
                break;
            case WifiManager.WIFI_STATE_ENABLED:
                state = getString(R.string.wifi_state_enabled);
                break;
            default:
                state = getString(R.string.wifi_state_unknown);
                break;
        }
        items[ITEM_STATE].setSummary(state);

        String network = unavailable;
        if (networkInfo != null && networkInfo.getState() != null) {
            network = svdata.getNetworkStateDisplayValue(this, networkInfo.getState(), unavailable);
        }
        items[ITEM_NETWORK].setSummary(network);

        SupplicantState supplicantState = wifiInfo.getSupplicantState();
        items[ITEM_STATUS].setSummary(svdata.getSupplicantStateDisplayValue(this, supplicantState, unavailable));

        String ssid = wifiInfo.getSSID();
        // A null or empty SSID shows the unavailable text instead of a blank summary.
        items[ITEM_SSID].setSummary(ssid != null && ssid.length() > 0 ? ssid : unavailable);
        String bssid = wifiInfo.getBSSID();
        items[ITEM_BSSID].setSummary(bssid != null && bssid.length() > 0 ? bssid : unavailable);

        int ip = wifiInfo.getIpAddress();
        // The int holds the address lowest byte first, so the bytes are printed from bit 0 up.
        // Example: 0x0100A8C0 prints 192.168.0.1.
        items[ITEM_IP].setSummary((ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff));

        // The RSSI number is followed by the unit string.
        items[ITEM_SIGNAL].setSummary(String.valueOf(wifiInfo.getRssi()) + SingleQuickViewActivitySmallDisplay.SIGNAL_ST_UNIT);

        StringBuilder scanResults = new StringBuilder();
        // Each network becomes one line made of its SSID, a space and its level. An empty list
        // leaves the builder empty, and the item then shows the unavailable text.
        for (ScanResult scanResult : wifiManager.getScanResults()) {
            if (scanResults.length() > 0) {
                scanResults.append('\n');
            }
            scanResults.append(scanResult.SSID).append(' ').append(scanResult.level);
        }
        items[ITEM_SCAN_RESULT].setSummary(scanResults.length() > 0 ? scanResults.toString() : unavailable);

        // The MAC address is read through the privileged API, off the UI thread
        executor.execute(new ReadMacAddress(this));

        // An authenticated user sees every item; otherwise each of these five depends on its
        // show_wireless flag. The state, network, status and signal items are never passed here,
        // so they always stay.
        boolean admin = ehs.isAuthenticated();
        showItem(ITEM_SSID, admin || cfg.preferences.show_wireless_ssid);
        showItem(ITEM_BSSID, admin || cfg.preferences.show_wireless_bssid);
        showItem(ITEM_IP, admin || cfg.preferences.show_wireless_ip_address);
        showItem(ITEM_MAC, admin || cfg.preferences.show_wireless_mac_address);
        showItem(ITEM_SCAN_RESULT, admin || cfg.preferences.show_wireless_scan_result);
    }

    public void showItem(int item, boolean show) {
        PreferenceScreen screen = getPreferenceScreen();
        // Removing first means a visible item is never added twice, even though updatePrefs runs
        // on every resume.
        screen.removePreference(items[item]);
        if (show) {
            screen.addPreference(items[item]);
        }
    }

    public void readMacAddress() {
        String mac = PrivilegedAPIAccessUtil.getInstance().getDeviceMACAddress();
        // Called on the executor thread; the preference is changed only on the UI thread, through
        // ShowMacAddress.
        runOnUiThread(new ShowMacAddress(this, mac));
    }

    public void showMacAddress(String mac) {
        // Sets the summary even when the MAC item is hidden, so it is current if the item is shown
        // again.
        items[ITEM_MAC].setSummary(mac);
    }

    public void resetInactivityTimer() {
        try {
            disconnectHandler.removeCallbacks(disconnectCallback);
            // The pending callback is always cancelled first, so at most one is queued. Without a
            // config, or with a timeout of zero or less, the timer stays off.
            if (cfg != null && cfg.preferences.admin_inactivity_timeout > 0) {
                disconnectHandler.postDelayed(disconnectCallback, cfg.getInactivityTimeoutMS().longValue());
            }
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(e.getMessage()));
        }
    }

    public void stopInactivityTimer() {
        // Cancels a pending logout so it cannot fire while the screen is not visible.
        disconnectHandler.removeCallbacks(disconnectCallback);
    }

    /**
     * Runs the deferred part of WirelessInfo.updatePrefs.
     */
    public static final class ReadMacAddress implements Runnable {
        public final WirelessInfo activity;

        public ReadMacAddress(final WirelessInfo activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Nothing is captured besides the WirelessInfo instance, so state is read when this runs.
            activity.readMacAddress();
        }
    }

    public static final class ShowMacAddress implements Runnable {
        public final WirelessInfo activity;
        /**
         * Read on the executor thread and handed to the UI thread unchanged.
         */
        public final String mac;

        public ShowMacAddress(final WirelessInfo activity, final String mac) {
            this.activity = activity;
            this.mac = mac;
        }

        @Override
        public void run() {
            // Passes the string captured at construction, not a value read later.
            activity.showMacAddress(mac);
        }
    }
}
