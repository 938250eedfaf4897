/*
 * Checks that WirelessInfo shows the Wi-Fi values set on Robolectric's WifiManager shadow. It also
 * checks that an item turned off in the config stays off the screen for a non-authenticated user.
 * startWithWifi sets up the connection (SSID warehouse, RSSI -61, no scan results, Wi-Fi enabled)
 * before the activity is set up, so the activity's first read sees it. isShown checks by identity
 * whether an item's preference is on the preference screen.
 */
package com.zebra.mdna.enterprisehomescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WirelessInfoTest {

    private WirelessInfo startWithWifi() {
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("warehouse");
        shadowOf(wifiInfo).setRssi(-61);
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
        shadowOf(wifiManager).setScanResults(Collections.emptyList());
        wifiManager.setWifiEnabled(true);
        return Robolectric.buildActivity(WirelessInfo.class).setup().get();
    }

    @Test
    public void wifiValuesShowOnTheWirelessInfo() {
        WirelessInfo activity = startWithWifi();

        // contains and startsWith leave room for any text the activity adds around the raw values.
        assertTrue(activity.items[WirelessInfo.ITEM_SSID].getSummary().toString().contains("warehouse"));
        assertTrue(activity.items[WirelessInfo.ITEM_SIGNAL].getSummary().toString().startsWith("-61"));
        assertEquals(activity.getString(R.string.wifi_state_enabled), activity.items[WirelessInfo.ITEM_STATE].getSummary());
    }

    @Test
    public void aHiddenItemStaysHiddenForAUser() {
        WirelessInfo activity = startWithWifi();
        // A non-authenticated user with show_wireless_ssid off. updatePrefs runs twice, so a
        // second pass must not put the SSID item back.
        activity.ehs.setAuthenticated(false);
        activity.cfg.preferences.show_wireless_ssid = false;

        activity.updatePrefs();
        activity.updatePrefs();

        assertFalse(isShown(activity, WirelessInfo.ITEM_SSID));
        // The BSSID setting was not changed, so that item must still be listed.
        assertTrue(isShown(activity, WirelessInfo.ITEM_BSSID));
    }

    private static boolean isShown(WirelessInfo activity, int item) {
        for (int i = 0; i < activity.getPreferenceScreen().getPreferenceCount(); i++) {
            // Compares by identity: the exact preference object from items must be on the screen.
            if (activity.getPreferenceScreen().getPreference(i) == activity.items[item]) {
                return true;
            }
        }
        return false;
    }
}
