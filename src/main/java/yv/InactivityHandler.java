package yv;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * EHSPrefsActivity's inactivity handler: it only carries the delayed logout callback.
 */
public class InactivityHandler extends Handler {
    public final EHSPrefsActivity activity;

    public InactivityHandler(EHSPrefsActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
