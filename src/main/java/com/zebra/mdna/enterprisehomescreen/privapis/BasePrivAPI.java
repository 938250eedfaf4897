/*
 * Abstract contract for privileged device operations: reboot, settings restriction, recent-apps
 * control, ADB toggling and package enable or disable, each returning a boolean. It also declares
 * connection teardown and a generic id-based dispatch hook.
 */
package com.zebra.mdna.enterprisehomescreen.privapis;

import java.util.ArrayList;

abstract public class BasePrivAPI {

    abstract public boolean grantSystemUIPermission();
    abstract public boolean systemReboot();
    abstract public boolean restrictSystemSettings(int restrictionMode);
    abstract public boolean clearRecentAppList();
    abstract public boolean disableRecentAppsButton(int flags);
    abstract public boolean disableADB(boolean status);
    abstract public boolean enableDisableApp(String pkgName, boolean enableDisable);
    abstract public boolean enableDisableApps(ArrayList<String> pkgNameList, boolean enableDisable);
    abstract public void deinitConnection();
    abstract public Object dispatch(int methodId, Object... args);

}
