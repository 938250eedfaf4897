package com.zebra.mdna.enterprisehomescreen;

import android.content.Context;

import com.zebra.mdna.enterprisehomescreen.icongrid.AppData;
import com.zebra.mdna.enterprisehomescreen.icongrid.GroupData;
import com.zebra.mdna.enterprisehomescreen.icongrid.LinkData;

import java.util.ArrayList;
import java.util.HashMap;

public class Config {
    public static final Integer DEFAULT_ADMIN_LOCKOUT_RECOVERY_TIMEOUT = 5;
    public static final int MIN_ADMIN_LOCKOUT_RECOVERY_TIMEOUT = 1;
    public static final Integer DEFAULT_INACTIVITY_TIMEOUT = 0;
    public static final Integer DEFAULT_LOG_FILE_SIZE = 1;

    public Context context;
    public String role = "";
    public Prefs preferences = new Prefs();
    public String admin_passwd = "";
    public HashMap<String, String> prefsMap = new HashMap<>();
    public HashMap<String, String> userOptionsMap = new HashMap<>();
    public ArrayList<AppData> user_app_list = new ArrayList<>();
    public ArrayList<LinkData> user_link_list = new ArrayList<>();
    public ArrayList<GroupData> groups_list = new ArrayList<>();
    public ArrayList<AppData> tools_app_list = new ArrayList<>();
    public ArrayList<AppData> kiosk_app_list = new ArrayList<>();
    public ArrayList<AppData> auto_launch_list = new ArrayList<>();
    public ArrayList<ServiceData> service_auto_launch_list = new ArrayList<>();
    public ArrayList<ServiceData> foreground_service_auto_launch_list = new ArrayList<>();
    public ArrayList<String> enabled_apps_list = new ArrayList<>();
    public ArrayList<String> disabled_apps_list = new ArrayList<>();

    public Config(Context context) {
        this.context = context;
    }

    public Config(Context context, String role) {
        this.context = context;
        this.role = role;
    }

    public void createNewConfig(String role) {
    }

    public void setFilePermission(String filePath) {
    }

    public void savePrefsToXml2() {
    }

    public Long getInactivityTimeoutMS() {
        return (long) preferences.admin_inactivity_timeout * 60 * 1000;
    }

    public boolean isAppDataDuplicate(AppData appData) {
        return false;
    }

    public boolean isGroupNotDuplicate(GroupData groupData) {
        return true;
    }

    public void removeFromUserAppList(AppData appData) {
    }

    public static class Prefs {
        public String title = "";
        public String title_dynamic = "";
        public boolean fullscreen;
        public int orientation;
        public boolean hide_status_bar;
        public boolean hide_nav_bar;
        public boolean disable_usb;
        public String wallpaper = "";
        public boolean hide_recent_apps;
        public int background_color;
        public int text_color;
        public int log_file_size = DEFAULT_LOG_FILE_SIZE;
        public int admin_inactivity_timeout = DEFAULT_INACTIVITY_TIMEOUT;
        public boolean all_priv_settings;
        public int restrictSystemSettingsOptions_2;
        public int fullSystemSettingsOptions;
        public int disable_recent_apps;
        public boolean recent_apps_access_disabled;
        public boolean zoom;
        public int device_id;
        public boolean auto_start;
        public boolean disable_user_mode_adb;
        public String title_icon_file = "";
        public boolean title_icon_disabled;
        public int reuse_custom_icon;
        public boolean show_wireless_ssid = true;
        public boolean show_wireless_ip_address = true;
        public boolean show_wireless_mac_address = true;
        public boolean show_wireless_bssid = true;
        public boolean show_wireless_scan_result = true;
        public boolean admin_lockout_recovery_enabled;
        public int admin_lockout_recovery_timeout = DEFAULT_ADMIN_LOCKOUT_RECOVERY_TIMEOUT;
        public boolean pin_shortcuts_enabled;
        public boolean bypass_pin_confirmation;
        public boolean icon_settings_disabled;
        public boolean blanking_enabled;
        public int blanking_mode;
        public int speed_threshold;
        public boolean kiosk_mode_enabled;
        public boolean service_auto_launch_enable;
        public boolean foreground_service_auto_launch_enable;

        public boolean isKiosk_mode_enabled() {
            return kiosk_mode_enabled;
        }

        public boolean isIcon_settings_disabled() {
            return icon_settings_disabled;
        }

        public boolean isForeground_service_auto_launch_enable() {
            return foreground_service_auto_launch_enable;
        }
    }

    public static class ServiceData {
        public int delay;
        public String packageName;
        public String classname;
        public String action;

        public int getDelay() {
            return delay;
        }

        public String getPackage() {
            return packageName;
        }

        public String getClassname() {
            return classname;
        }

        public String getAction() {
            return action;
        }
    }
}
