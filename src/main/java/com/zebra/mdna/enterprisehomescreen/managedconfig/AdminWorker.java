package com.zebra.mdna.enterprisehomescreen.managedconfig;

import android.content.Context;
import android.content.RestrictionEntry;
import android.content.RestrictionsManager;
import android.os.Handler;
import android.os.Looper;

import com.zebra.mdna.enterprisehomescreen.Config;
import com.zebra.mdna.enterprisehomescreen.EHS;
import com.zebra.mdna.enterprisehomescreen.R;
import com.zebra.mdna.enterprisehomescreen.privapis.PrivAPIHelper;

import java.util.List;

/**
 * Applies the admin's restrictions (managed configuration) and parameters to a working copy of the config, then persists it.
 */
public class AdminWorker {
    public static final int NO_ERROR = 0;
    public static final int ERROR_UNSUPPORTED = 3;

    public enum AdminOperationType {
        MC
    }

    public AdminOperationType operationType;
    public Context context;
    public Config tempConfig;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdminWorker(AdminOperationType operationType) {
        this.operationType = operationType;
        setContext(EHS.getInstance());
    }

    public AdminWorker() {
        this(AdminOperationType.MC);
    }

    public void setContext(Context context) {
        this.context = context;
        if (context != null) {
            tempConfig = new Config(context);
            // The file handler writes these again from the restrictions: start them empty. An empty password leaves the
            // stored one as it is (the config holds it encrypted, and the handler would encrypt it again).
            tempConfig.admin_passwd = "";
            tempConfig.user_app_list.clear();
            tempConfig.user_link_list.clear();
            tempConfig.groups_list.clear();
            tempConfig.tools_app_list.clear();
            tempConfig.kiosk_app_list.clear();
            tempConfig.auto_launch_list.clear();
            tempConfig.service_auto_launch_list.clear();
            tempConfig.foreground_service_auto_launch_list.clear();
        }
    }

    /** The restriction keys this app declares in its manifest restrictions. */
    public String[] getValidRestrictionKeys() {
        RestrictionsManager manager = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        List<RestrictionEntry> entries = manager.getManifestRestrictions(context.getPackageName());
        String[] keys = new String[entries.size()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = entries.get(i).getKey();
        }
        return keys;
    }

    /** Puts one restriction's value into the working config; an undeclared key is unsupported. */
    public int handleRestrictionOrParam(String key, String value) {
        for (String validKey : getValidRestrictionKeys()) {
            if (validKey.equals(key)) {
                tempConfig.prefsMap.put(key, value);
                return NO_ERROR;
            }
        }
        return ERROR_UNSUPPORTED;
    }

    public String getMCErrorString(int error) {
        String[] messages = context.getResources().getStringArray(R.array.mc_error_messages);
        return error >= 0 && error < messages.length ? messages[error] : messages[messages.length - 1];
    }

    /** Saves the working config, then enables and disables the apps it lists. */
    public void persistConfigFile() {
        tempConfig.savePrefsToXml2();
        for (String packageName : tempConfig.enabled_apps_list) {
            handler.post(new EnableAppsRunnable(this, packageName));
        }
        for (String packageName : tempConfig.disabled_apps_list) {
            handler.post(new DisableAppsRunnable(this, packageName));
        }
    }

    public final void disableApp(String packageName) {
        PrivAPIHelper helper = PrivAPIHelper.getInstance();
        if (helper != null) {
            helper.enableDisableApp(packageName, true);
        }
    }

    public final void enableApp(String packageName) {
        PrivAPIHelper helper = PrivAPIHelper.getInstance();
        if (helper != null) {
            helper.enableDisableApp(packageName, false);
        }
    }
}
