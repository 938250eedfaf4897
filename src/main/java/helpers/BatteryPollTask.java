/*
 * Chains itself: an AsyncTask instance runs only once, so onPostExecute builds a new task for each
 * round, and clearing activity.polling ends the chain after the round in progress.
 */
package helpers;

import android.os.AsyncTask;
import android.util.Log;

import com.zebra.mdna.enterprisehomescreen.SingleQuickViewActivity;

/**
 * Status poll of SingleQuickViewActivity: waits a second, refreshes the Wi-Fi status and starts
 * the next round while polling is on.
 */
public class BatteryPollTask extends AsyncTask<String, Void, String> {
    public final SingleQuickViewActivity activity;

    public BatteryPollTask(SingleQuickViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public String doInBackground(String... data) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Log.e(SingleQuickViewActivity.getLogTag(activity), String.valueOf(e.getMessage()));
            // Restores the interrupt flag the catch cleared; the task still returns and the round
            // goes on.
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public void onPostExecute(String data) {
        try {
            SingleQuickViewActivity.refreshWifi(activity);
            if (activity.polling) {
                // THREAD_POOL_EXECUTOR lets the one-second sleep run beside other AsyncTasks
                // instead of queuing behind them on the serial executor.
                new BatteryPollTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch (Exception e) {
            Log.e(SingleQuickViewActivity.getLogTag(activity), String.valueOf(e.getMessage()));
        }
    }
}
