package com.zebra.mdna.enterprisehomescreen;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.preference.Preference;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoTest {

    @Test
    public void theChargeCyclesShowOnTheBatteryInfo() {
        BatteryInfo activity = Robolectric.buildActivity(BatteryInfo.class).create().get();
        Settings.Secure.putString(activity.getContentResolver(), EHS.BATTERY_CHARGE_CYCLE, "57");

        // Every item key, action and extra name is hidden (""): the intent goes straight to the battery receiver,
        // and the one item found with "" takes each value in turn
        activity.batteryInfoReceiver.onReceive(activity, new Intent("").putExtra("", EHS.BATTERY_TYPE_NON_POWER_PRECISION_PLUS));

        Preference item = activity.findPreference("");
        assertEquals(activity.getString(R.string.battery_charge_cycle_title), item.getTitle());
        assertEquals("57", item.getSummary());
    }
}
