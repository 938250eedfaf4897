package com.zebra.mdna.enterprisehomescreen.zdm;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON requests sent to the ZDM service. Each request is one JSON object under the
 * request's name; requests for several apps are sent one after the other in one message.
 * The request names are hidden names and stay the empty value.
 */
public class JSHelper {

    private static String request(Object value) {
        try {
            return new JSONObject().put("", value).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Request to grant the system-UI permission to the given package; empty when the package
     * isn't installed.
     */
    public static String getGrantSystemUIPermissionRequest(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        return request(packageName);
    }

    public static String getDisableRecentAppsButtonRequest(int index) {
        return request(index);
    }

    public static String getDisableADBRequest(boolean disable) {
        return request(disable);
    }

    public static String getRestrictSystemSettingsRequest(int index) {
        return request(index);
    }

    /**
     * Request to change the state of one app: the package name with true to disable it, false to
     * enable it.
     */
    public static String getEnableDisableAppRequest(String packageName, boolean disable) {
        try {
            return request(new JSONObject().put(packageName, disable));
        } catch (JSONException e) {
            return "";
        }
    }
}
