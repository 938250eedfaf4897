/*
 * Keeps one process-wide helper that binds two remote services through the same intent and exposes
 * their binder interfaces. getInstance creates the helper on its first call and returns it
 * afterwards. The synchronized getters bind on first use and then return whatever interface field
 * the connection callbacks have set, which stays null until the system delivers
 * onServiceConnected. The unBind methods release a binding, clear its flag and null the field, so
 * a later getter call binds again.
 */
package com.symbol.mxmf.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.symbol.mxmf.common.exception.BindException;
import com.symbol.mxmf.common.exception.DeviceNotSupportedException;
import com.symbol.mxmf.proxyframework.ISystemQueryService;
import com.symbol.mxmf.proxyframework.IZebraPrivAPI;

/**
 * Binds the device's MX proxy services and hands back their interfaces. The getters don't wait:
 * the first call starts the binding and each call returns the interface once it is bound, null
 * until then (the callers retry).
 */
public class ConnectToMXProxyService {

    public static ConnectToMXProxyService instance;

    public Context context;
    /**
     * These fields are volatile because the connection callbacks write them on the main thread,
     * while the getters may read them from other threads.
     */
    public volatile ISystemQueryService iSystemQueryService;
    public volatile IZebraPrivAPI iZebraPrivAPI;
    /**
     * These flags record only that bindService succeeded, not that the interface has arrived. They
     * are read and written under the instance lock.
     */
    public boolean systemQueryBound = false;
    public boolean zebraPrivAPIBound = false;

    public ServiceConnection systemQueryConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            iSystemQueryService = ISystemQueryService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            iSystemQueryService = null;
        }
    };

    public ServiceConnection zebraPrivAPIConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            iZebraPrivAPI = IZebraPrivAPI.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            iZebraPrivAPI = null;
        }
    };

    public ConnectToMXProxyService(Context context) {
        // The application context is kept when available, so the singleton does not hold an
        // activity alive; otherwise the given context is used.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Later calls ignore their context argument and return the first instance.
     */
    public static synchronized ConnectToMXProxyService getInstance(Context context) {
        if (instance == null) {
            instance = new ConnectToMXProxyService(context);
        }
        return instance;
    }

    // The service's action and package are hidden names; they stay the empty value.
    private Intent getServiceIntent() {
        Intent intent = new Intent("");
        intent.setPackage("");
        return intent;
    }

    public synchronized ISystemQueryService getSystemQueryService() throws DeviceNotSupportedException, BindException {
        if (!systemQueryBound) {
            systemQueryBound = bind(systemQueryConnection);
        }
        return iSystemQueryService;
    }

    public synchronized IZebraPrivAPI getZebraPrivAPIService() throws DeviceNotSupportedException, BindException {
        if (!zebraPrivAPIBound) {
            zebraPrivAPIBound = bind(zebraPrivAPIConnection);
        }
        return iZebraPrivAPI;
    }

    /**
     * Returns true or throws. A SecurityException from bindService becomes a BindException. A
     * false result is undone with unbindService before DeviceNotSupportedException is thrown, so
     * the connection is not left registered.
     */
    private boolean bind(ServiceConnection connection) throws DeviceNotSupportedException, BindException {
        boolean bound;
        try {
            bound = context.bindService(getServiceIntent(), connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            throw new BindException(e.getMessage());
        }
        if (!bound) {
            context.unbindService(connection);
            throw new DeviceNotSupportedException("");
        }
        return true;
    }

    public synchronized void unBindSystemQueryService() {
        if (systemQueryBound) {
            context.unbindService(systemQueryConnection);
            systemQueryBound = false;
        }
        // The field is cleared even when nothing was bound, so the getter returns null until a
        // fresh binding connects.
        iSystemQueryService = null;
    }

    public synchronized void unBindZebraPrivAPIService() {
        if (zebraPrivAPIBound) {
            context.unbindService(zebraPrivAPIConnection);
            zebraPrivAPIBound = false;
        }
        iZebraPrivAPI = null;
    }
}
