/*
 * Bound to the one activity it was built for; onReceive does no filtering of its own and passes
 * every intent it gets to the activity's static handleBatteryIntent.
 */
package helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zebra.mdna.enterprisehomescreen.SingleQuickViewActivity;

/**
 * Battery broadcast receiver of SingleQuickViewActivity: hands each battery intent to the activity.
 */
public class BatteryStatusReceiver extends BroadcastReceiver {
    public final SingleQuickViewActivity activity;

    public BatteryStatusReceiver(SingleQuickViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SingleQuickViewActivity.handleBatteryIntent(activity, intent);
    }
}
