package kp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zebra.mdna.enterprisehomescreen.ToolsActivity;

/**
 * ToolsActivity's inactivity handler: it only carries the delayed logout callback.
 */
public class InactivityHandler extends Handler {
    public final ToolsActivity activity;

    public InactivityHandler(ToolsActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
