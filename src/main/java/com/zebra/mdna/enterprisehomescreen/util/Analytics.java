/*
 * Mirrors the global ZDS setting in the static zdsEnable flag and sends a single started event
 * once it is on. init stores the application context, registers a ZdsSettingObserver on the main
 * looper and calls its onChange once itself, since registering reports only later changes. The
 * observer's work sits in handleChange case 2: it re-reads the setting and, the first time it
 * finds it enabled, loads a Config and sends the version, the user operating mode and the
 * kiosk-mode flag as "1" or "0".
 */
package com.zebra.mdna.enterprisehomescreen.util;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.symbol.dataanalytics.simpleinterface.SimpleInterfaceManager;
import com.zebra.mdna.enterprisehomescreen.Config;
import com.zebra.mdna.enterprisehomescreen.EHS;

import xf.ConstantsC;

/**
 * Sends the app's analytics events to ZDS through SimpleInterfaceManager while ZDS is enabled.
 * ZdsSettingObserver is the observer of the ZDS setting.
 */
public class Analytics {
    public static String TAG = "";
    // Names of the ZDS setting and of the event's data keys are hidden
    public static final String ZDS_ENABLE_SETTING = "";
    public static final String OPERATING_MODE_USER = "";
    public static final String KEY_VERSION = "";
    public static final String KEY_OPERATING_MODE = "";
    public static final String KEY_MODE = "";

    public static boolean zdsEnable = false;
    public static boolean sendAnalyticsStartedEvent = false;
    public static Context context = null;
    public static Config cfg = null;

    /**
     * Watches the ZDS setting and reads its current state once.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        Uri uri = Settings.Global.getUriFor(ZDS_ENABLE_SETTING);
        // A main-looper Handler makes later change callbacks run on the main thread, whichever
        // thread called init.
        ZdsSettingObserver observer = new ZdsSettingObserver(new Handler(Looper.getMainLooper()));
        context.getContentResolver().registerContentObserver(uri, false, observer);
        observer.onChange(false, uri);
    }

    public static boolean isZDSEnable(Context ctx) {
        // A missing setting reads as 0, so it counts as disabled; only exactly 1 counts as
        // enabled.
        return Settings.Global.getInt(ctx.getContentResolver(), ZDS_ENABLE_SETTING, 0) == 1;
    }

    public static String getModeEnumValue(boolean enabled) {
        return String.valueOf(enabled ? 1 : 0);
    }

    public static void sendAnalyticsEventStarted(Context ctx, String version, String operatingMode, String mode) {
        if (!zdsEnable) {
            return;
        }
        Bundle data = new Bundle();
        data.putString(KEY_VERSION, version);
        data.putString(KEY_OPERATING_MODE, operatingMode);
        data.putString(KEY_MODE, mode);
        // Failures while building or sending are logged and not rethrown.
        try {
            new SimpleInterfaceManager.Builder()
                    .setData(data)
                    .setTimeStamp(String.valueOf(System.currentTimeMillis()))
                    .build()
                    .sendToZds(ctx);
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }

    // Told when the ZDS setting changes
    private static final class ZdsSettingObserver extends ContentObserver {

        public ZdsSettingObserver(final Handler handler) {
            super(handler);
        }

        // Re-reads the ZDS state and sends the analytics start event once it becomes enabled
        private Object handleChange(int index, Object... args) {
            // The index is reduced by a modulus computed at run time; only case 2 does work, and
            // it falls through to default, so every call returns null.
            switch (index % (0x164ebf11 ^ ConstantsC.value())) {
                case 2: {
                    final boolean selfChange = (Boolean) args[0];
                    final Uri uri = (Uri) args[1];
                    super.onChange(selfChange, uri);
                    Analytics.zdsEnable = Analytics.isZDSEnable(Analytics.context);
                    // The sent flag is set before sending, so a later off-and-on change of the
                    // setting does not send the event again.
                    if (!Analytics.sendAnalyticsStartedEvent && Analytics.zdsEnable) {
                        Analytics.sendAnalyticsStartedEvent = true;
                        Analytics.cfg = new Config(Analytics.context);
                        Analytics.sendAnalyticsEventStarted(Analytics.context, EHS.EHS_VERSION, Analytics.OPERATING_MODE_USER, Analytics.getModeEnumValue(Analytics.cfg.preferences.isKiosk_mode_enabled()));
                    }
                }
                default:
                    return null;
            }
        }

        @Override
        public void onChange(final boolean selfChange, final Uri uri) {
            handleChange(14600, selfChange, uri);
        }

        /**
         * Same switch with any index; case 2 expects a Boolean and then a Uri in args.
         */
        public Object dispatch(int index, Object... args) {
            return handleChange(index, args);
        }
    }
}
