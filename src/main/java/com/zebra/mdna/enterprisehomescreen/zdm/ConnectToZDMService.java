/*
 * getInstance gives one shared object whose getZDMService binds once and returns the Messenger
 * stored by the ServiceConnection; unBindZDM drops the binding and the Messenger so the next
 * getZDMService binds afresh. The connected ConditionVariable, opened on connect and closed on
 * disconnect or unbind, is what the bounded wait blocks on.
 */
package com.zebra.mdna.enterprisehomescreen.zdm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.ConditionVariable;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

/**
 * Binds the device's ZDM service and hands back its Messenger.
 */
public class ConnectToZDMService {

    public static class BindException extends Exception {
        public BindException(String message) {
            super(message);
        }
    }

    public static class NotSupportedException extends Exception {
        public NotSupportedException(String message) {
            super(message);
        }
    }

    public static ConnectToZDMService instance;

    public Context context;
    public Messenger mZDMService;
    public boolean bound = false;
    public ConditionVariable connected = new ConditionVariable(false);

    public ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A null binder leaves mZDMService null but still opens the condition, so a waiting
            // caller wakes and gets BindException.
            mZDMService = service != null ? new Messenger(service) : null;
            connected.open();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mZDMService = null;
            connected.close();
        }
    };

    public ConnectToZDMService(Context context) {
        // With an application context available, the long-lived singleton keeps no activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ConnectToZDMService getInstance(Context context) {
        // Only the first caller's context is kept; contexts passed later are ignored.
        if (instance == null) {
            instance = new ConnectToZDMService(context);
        }
        return instance;
    }

    /**
     * Binds the ZDM service when needed and waits for it off the main thread (up to five seconds).
     */
    public synchronized Messenger getZDMService() throws BindException, NotSupportedException {
        if (!bound) {
            // the service's package and class are hidden names; they stay the empty value
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("", ""));
            if (!context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)) {
                // bound stays false after this throw, so the next call tries to bind again.
                context.unbindService(mConnection);
                throw new NotSupportedException("");
            }
            bound = true;
        }
        // The main thread never waits: onServiceConnected is delivered there, so blocking it could
        // not see the connection arrive.
        if (mZDMService == null && Looper.myLooper() != Looper.getMainLooper()) {
            connected.block(5000L);
        }
        // Also reached when the five-second wait ends without a connection.
        if (mZDMService == null) {
            throw new BindException("");
        }
        return mZDMService;
    }

    public synchronized void unBindZDM() {
        if (bound) {
            context.unbindService(mConnection);
            bound = false;
        }
        // Cleared even when not bound, so no old Messenger is handed out later.
        mZDMService = null;
        connected.close();
    }

    public boolean isPackageAvailable(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
