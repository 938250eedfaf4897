package helpers;

import android.os.Handler;
import android.os.Message;

import com.zebra.mdna.enterprisehomescreen.SingleQuickViewActivity;

/**
 * Inactivity timer handler of SingleQuickViewActivity; it only schedules the inactivity runnable.
 */
public class ActivityHandler extends Handler {
    public final SingleQuickViewActivity activity;

    public ActivityHandler(SingleQuickViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
