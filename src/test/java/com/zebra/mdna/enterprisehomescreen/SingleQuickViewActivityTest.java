package com.zebra.mdna.enterprisehomescreen;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleQuickViewActivityTest {

    @Test
    public void theBatteryBroadcastShowsOnTheQuickView() {
        SingleQuickViewActivity activity = Robolectric.buildActivity(SingleQuickViewActivity.class).setup().get();

        // The battery action and its extra names are hidden (""), as is every other action of the app:
        // the intent goes straight to the activity's battery receiver, with its values under ""
        activity.batteryReceiver.onReceive(activity, new Intent("").putExtra("", BatteryManager.BATTERY_STATUS_CHARGING));

        List<String> lines = activity.batteryAdapter.statusList;
        assertTrue(lines.contains(activity.getString(R.string.quick_view_battery_status) + activity.getString(R.string.battery_status_charging)));
        assertTrue(lines.contains(activity.getString(R.string.quick_view_battery_power) + activity.getString(R.string.battery_plugged_usb)));
        assertTrue(lines.contains(activity.getString(R.string.quick_view_battery_level) + 100));
    }
}
