package com.zebra.mdna.enterprisehomescreen.util;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.zebra.mdna.enterprisehomescreen.Config;
import com.zebra.mdna.enterprisehomescreen.EHS;

import xf.ConstantsC;

public final class Analytics$1 extends ContentObserver {

    public Analytics$1(final Handler handler) {
        super(handler);
    }

    // Re-reads the ZDS state and sends the analytics start event once it becomes enabled
    private Object handleChange(int index, Object... args) {
        switch (index % (0x164ebf11 ^ ConstantsC.value())) {
            case 2: {
                final boolean selfChange = (java.lang.Boolean) args[0];
                final Uri uri = (Uri) args[1];
                super.onChange(selfChange, uri);
                Analytics.zdsEnable = Analytics.isZDSEnable(Analytics.context);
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

    public Object dispatch(int index, Object... args) {
        return handleChange(index, args);
    }
}
