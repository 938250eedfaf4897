/*
 * Keeps one process-wide helper that forwards privileged operations to a BasePrivAPIEx built from
 * the caller's context and ready callback. Each public wrapper passes a numeric id to
 * dispatchInternal. That method picks a case from the id's remainder and calls the matching
 * BasePrivAPI method, unboxing arguments from the varargs array. Static access goes through
 * dispatchStatic. One of its cases returns the shared instance as it stands, possibly null. The
 * other creates it on first use, so a creating call must come before any call that only reads it.
 */
package com.zebra.mdna.enterprisehomescreen.privapis;

import android.content.Context;

import java.util.ArrayList;

import xf.ConstantsC;

public  class PrivAPIHelper {

    /**
     * Shared instance, null until a creating call reaches dispatchStatic; it is public and
     * mutable, so other code can replace or clear it.
     */
    public static  PrivAPIHelper instance = null;

    public static  PrivAPIHelper getInstance(Context context, IPrivAPIReadyCallback callback) {

        return (PrivAPIHelper) dispatchStatic(73003, context, callback);

    }

    public BasePrivAPI privAPI;
    /**
     * Each helper owns one BasePrivAPIEx built from the caller's callback and context, and every
     * wrapper below forwards to it.
     */
    public PrivAPIHelper(Context context, IPrivAPIReadyCallback callback) {

        privAPI = new BasePrivAPIEx(callback, context);
    }

    /**
     * Wrappers unbox the dispatch result to boolean, so a wrapper whose id reaches a case that
     * returns null would throw NullPointerException.
     */
    public  boolean grantSystemUIPermission() {

        return  (Boolean) dispatchInternal(223843);
    }
    public  boolean systemReboot() {

        return  (Boolean) dispatchInternal(197082);
    }
    public  boolean restrictSystemSettings(int restrictionMode) {

        return  (Boolean) dispatchInternal(223844, restrictionMode);
    }
    public  boolean clearRecentAppList() {

        return  (Boolean) dispatchInternal(4867);
    }
    public  boolean disableRecentAppsButton(int flags) {

        return  (Boolean) dispatchInternal(143551, flags);
    }
    public  boolean disableADB(boolean status) {

        return  (Boolean) dispatchInternal(116787, status);
    }
    /**
     * The result is discarded here, so a null return does no harm.
     */
    public void deinit() {
        dispatchInternal(97322);
    }
    public  boolean enableDisableApp(String pkgName, boolean enableDisable) {

        return  (Boolean) dispatchInternal(97325, pkgName, enableDisable);
    }

    public  boolean enableDisableApps(ArrayList<String> pkgNameList, boolean enableDisable) {

        return  (Boolean) dispatchInternal(141120, pkgNameList, enableDisable);
    }
    public static  PrivAPIHelper getInstance() {

        return (PrivAPIHelper) dispatchStatic(236013);

    }

    /**
     * The args array is passed on as the varargs array itself, not wrapped again, so args[0]
     * inside is still the caller's first argument.
     */
    public Object dispatch(int methodId, Object... args) {

        return dispatchInternal(methodId, args);
    }

    private Object dispatchInternal(int methodId, Object... args) {

        // The divisor is computed at runtime from ConstantsC.value(), and the id's remainder picks
        // the case. Casting args throws ClassCastException on wrong types, and any remainder
        // without a case returns null.
        switch (methodId%(0x164ebf11^ ConstantsC.value())) {
            case 1:

                return  (privAPI.clearRecentAppList());
            case 2:

                privAPI.deinitConnection();
                break;
            case 3:

                return  (privAPI.disableADB((Boolean) args[0]));
            case 4:

                return  (privAPI.disableRecentAppsButton((Integer) args[0]));
            case 5:

                return  (privAPI.enableDisableApp((String) args[0], (Boolean) args[1]));
            case 6:

                // Raw ArrayList cast, so element types are not checked at this point.
                return  (privAPI.enableDisableApps((ArrayList) args[0], (Boolean) args[1]));
            case 7:

                return  (privAPI.grantSystemUIPermission());
            case 8:

                return  (privAPI.restrictSystemSettings((Integer) args[0]));
            case 9:

                return  (privAPI.systemReboot());
        }
        return null;
    }

    public static Object dispatchStatic(int methodId, Object... args) {

        switch (methodId%(0x164ebf11^ ConstantsC.value())) {
            case 12:

                return (instance);
            case 13:

                // Created only on the first creating call; later calls return the existing
                // instance and ignore their context and callback.
                if (instance == null)
                    instance = new PrivAPIHelper((Context) args[0], (IPrivAPIReadyCallback) args[1]);
                return (instance);
        }
        return null;
    }

}
