/*
 * Holds one role's settings as read from its config XML and writes changed preferences back.
 * Either constructor sets the role and file path and then calls loadConfig. The current role's
 * path comes from the application object, another role's from the config folder. loadConfig parses
 * the file once: leaf preferences fill prefsMap, the two list preferences fill the enabled and
 * disabled app lists, and user options fill userOptionsMap. applyPrefs then copies prefsMap into
 * the typed Prefs fields, and the app, link, group and service sections fill their lists. Callers
 * change prefsMap or userOptionsMap and call savePrefsToXml2, which rereads the file and updates
 * its elements in place.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.zebra.mdna.enterprisehomescreen.icongrid.AppData;
import com.zebra.mdna.enterprisehomescreen.icongrid.GridItem;
import com.zebra.mdna.enterprisehomescreen.icongrid.GroupData;
import com.zebra.mdna.enterprisehomescreen.icongrid.LinkData;
import com.zebra.mdna.enterprisehomescreen.managedconfig.ConfigFileHandler;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

// The settings of one role, read from and written to the role's config XML
// (the file managedconfig/ConfigFileHandler and ConfigUtil write).
public class Config {
    public static final String TAG = Config.class.getSimpleName();

    /**
     * The default for Prefs.admin_lockout_recovery_timeout when the file has no readable value for
     * it.
     */
    public static final Integer DEFAULT_ADMIN_LOCKOUT_RECOVERY_TIMEOUT = 5;
    public static final int MIN_ADMIN_LOCKOUT_RECOVERY_TIMEOUT = 1;
    /**
     * Measured in seconds: getInactivityTimeoutMS multiplies the stored value by 1000, so this
     * default gives 0 ms.
     */
    public static final Integer DEFAULT_INACTIVITY_TIMEOUT = 0;
    /**
     * EHS.onCreate copies the loaded value into its logFileSize, and writeLog passes it to the
     * event logger as the roll-over size.
     */
    public static final Integer DEFAULT_LOG_FILE_SIZE = 1;

    // Element, attribute and key names of the config XML. The code hides them (ConfigFileHandler, ConfigUtil,
    // GridConfigUtil and XmlUtils decode them from ""), so they are the same empty values here.
    static final String TAG_PREFERENCES = "";           // ConfigFileHandler: the preferences section
    static final String TAG_USER_OPTIONS = "";          // ConfigFileHandler: the user options section
    static final String TAG_USER_OPTION = "";
    static final String TAG_PREF_LIST = "";             // ConfigFileHandler: list-valued preference
    static final String TAG_PREF_NESTED_LIST = "";
    static final String TAG_PREF_LIST_ITEM = "";
    static final String ATTR_PREF_LIST_ITEM = "";
    /**
     * readPrefElements joins a list preference's items with this into one prefsMap value.
     * writePrefList splits the value on it again with String.split, which reads it as a regular
     * expression.
     */
    static final String PREF_LIST_SEPARATOR = "";
    static final String TAG_PASSWORDS = "";             // ConfigUtil.saveAdminPassword
    static final String TAG_ADMIN_PASSWORD = "";
    static final String TAG_USER_APPS = "";             // ConfigUtil.setUserModeApplications
    static final String TAG_USER_APP = "";
    static final String TAG_TOOLS = "";                 // ConfigUtil.setToolsApplications
    static final String TAG_TOOL = "";
    static final String TAG_KIOSK = "";                 // ConfigUtil.setKioskApplication
    static final String TAG_KIOSK_APP = "";
    static final String TAG_AUTO_LAUNCH = "";           // ConfigUtil.setALApplications
    static final String TAG_AUTO_LAUNCH_APPS = "";
    static final String TAG_AUTO_LAUNCH_APP = "";
    static final String TAG_SERVICES = "";              // ConfigUtil.setServicesOrFgServicesAutoLaunch
    static final String TAG_FG_SERVICES = "";
    static final String TAG_SERVICE = "";
    static final String TAG_LINKS = "";                 // ConfigUtil.setLinks, GridConfigUtil
    static final String TAG_LINK = "";
    static final String TAG_GROUPS = "";                // ConfigUtil.setApplicationGroups, GridConfigUtil
    static final String TAG_GROUP = "";
    static final String ATTR_LABEL = "";
    static final String ATTR_PACKAGE = "";
    static final String ATTR_ACTIVITY = "";
    static final String ATTR_DELAY = "";
    static final String ATTR_ACTION = "";
    static final String ATTR_LINK_TYPE = "";
    static final String ATTR_LINK_URL = "";
    static final String ATTR_GROUP_ID = "";
    static final String ATTR_GROUP_ROLE = "";
    static final String ATTR_GROUP_TITLE = "";
    static final String USER_ROLE = "";                 // GridHelper: the role a group gets in user mode
    /**
     * getBoolean yields true only for text equal to this; any other text that is present reads as
     * false, not as the default.
     */
    static final String VALUE_ENABLED = "";             // the screens' enabledValue

    // preference keys (prefsMap keys = element names in the preferences section), hidden as well
    static final String KEY_TITLE = "";
    static final String KEY_TITLE_DYNAMIC = "";
    static final String KEY_FULLSCREEN = "";
    static final String KEY_ORIENTATION = "";
    static final String KEY_HIDE_STATUS_BAR = "";
    static final String KEY_HIDE_NAV_BAR = "";
    static final String KEY_DISABLE_USB = "";
    static final String KEY_WALLPAPER = "";
    static final String KEY_HIDE_RECENT_APPS = "";
    static final String KEY_BACKGROUND_COLOR = "";
    static final String KEY_TEXT_COLOR = "";
    static final String KEY_LOG_FILE_SIZE = "";
    static final String KEY_ADMIN_INACTIVITY_TIMEOUT = "";
    static final String KEY_ALL_PRIV_SETTINGS = "";
    static final String KEY_RESTRICT_SYSTEM_SETTINGS = "";
    static final String KEY_FULL_SYSTEM_SETTINGS = "";
    static final String KEY_DISABLE_RECENT_APPS = "";
    static final String KEY_RECENT_APPS_ACCESS_DISABLED = "";
    static final String KEY_ZOOM = "";
    static final String KEY_DEVICE_ID = "";
    static final String KEY_AUTO_START = "";
    static final String KEY_DISABLE_USER_MODE_ADB = "";
    static final String KEY_TITLE_ICON_FILE = "";
    static final String KEY_TITLE_ICON_DISABLED = "";
    static final String KEY_REUSE_CUSTOM_ICON = "";
    static final String KEY_SHOW_WIRELESS_SSID = "";
    static final String KEY_SHOW_WIRELESS_IP_ADDRESS = "";
    static final String KEY_SHOW_WIRELESS_MAC_ADDRESS = "";
    static final String KEY_SHOW_WIRELESS_BSSID = "";
    static final String KEY_SHOW_WIRELESS_SCAN_RESULT = "";
    static final String KEY_ADMIN_LOCKOUT_RECOVERY_ENABLED = "";
    static final String KEY_ADMIN_LOCKOUT_RECOVERY_TIMEOUT = "";
    static final String KEY_PIN_SHORTCUTS_ENABLED = "";
    static final String KEY_BYPASS_PIN_CONFIRMATION = "";
    static final String KEY_ICON_SETTINGS_DISABLED = "";
    static final String KEY_BLANKING_ENABLED = "";
    static final String KEY_BLANKING_MODE = "";
    static final String KEY_SPEED_THRESHOLD = "";
    static final String KEY_KIOSK_MODE = "";
    static final String KEY_SERVICE_AUTO_LAUNCH = "";
    static final String KEY_FG_SERVICE_AUTO_LAUNCH = "";
    /**
     * These two keys hold the joined disabled and enabled lists; savePrefsToXml2 sends them to
     * writePrefList instead of setElementText.
     */
    static final String KEY_DISABLED_APPS = "";
    static final String KEY_ENABLED_APPS = "";

    public Context context;
    public String role = "";
    public String configFilePath;
    /**
     * A typed copy of prefsMap, filled once by applyPrefs during loading; later changes to
     * prefsMap don't reach it.
     */
    public Prefs preferences = new Prefs();
    /**
     * The text of the password element as stored; it stays empty when the file has none.
     */
    public String admin_passwd = "";
    /**
     * Maps an element name to its trimmed text for every leaf preference at any depth below the
     * preferences section, plus the two joined list entries. A later element with the same name
     * overwrites an earlier one.
     */
    public HashMap<String, String> prefsMap = new HashMap<>();
    public HashMap<String, String> userOptionsMap = new HashMap<>();
    public ArrayList<AppData> user_app_list = new ArrayList<>();
    public ArrayList<LinkData> user_link_list = new ArrayList<>();
    public ArrayList<GroupData> groups_list = new ArrayList<>();
    public ArrayList<AppData> tools_app_list = new ArrayList<>();
    public ArrayList<AppData> kiosk_app_list = new ArrayList<>();
    public ArrayList<AppData> auto_launch_list = new ArrayList<>();
    /**
     * Both service lists are read from sections below the auto-launch element; a missing section
     * leaves them empty.
     */
    public ArrayList<ServiceData> service_auto_launch_list = new ArrayList<>();
    public ArrayList<ServiceData> foreground_service_auto_launch_list = new ArrayList<>();
    /**
     * TAG_PREF_NESTED_LIST items land here, and TAG_PREF_LIST items land in disabled_apps_list.
     */
    public ArrayList<String> enabled_apps_list = new ArrayList<>();
    public ArrayList<String> disabled_apps_list = new ArrayList<>();

    // the current role's config
    public Config(Context context) {
        this.context = context;
        // The cast assumes the application object is EHS. currentRole picks the file through
        // getConfigFilename, which builds the same folder, role and suffix path as
        // getRoleConfigFilePath.
        EHS ehs = (EHS) context.getApplicationContext();
        role = ehs.currentRole;
        configFilePath = ehs.getConfigFilename();
        // Loading comes last because loadConfig reads configFilePath and applyPrefs needs context.
        loadConfig();
    }

    // the config of the given role
    public Config(Context context, String role) {
        this.context = context;
        this.role = role;
        configFilePath = getRoleConfigFilePath(context, role);
        loadConfig();
    }

    public static String getRoleConfigFilePath(Context context, String role) {
        // Example: role r gives the files directory, then r, then CONFIG_FILE_SUFFIX; the folder
        // path already ends with the separator.
        return ((EHS) context.getApplicationContext()).getConfigFolderPath() + role + ConfigFileHandler.CONFIG_FILE_SUFFIX;
    }

    // Creates the role's config file from this config's file; new Config(context, role) then reads it.
    public void createNewConfig(String role) {
        String roleFilePath = getRoleConfigFilePath(context, role);
        try {
            // REPLACE_EXISTING overwrites a file the role already has. On failure the error is
            // logged and no permission is set.
            Files.copy(new File(configFilePath).toPath(), new File(roleFilePath).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return;
        }
        setFilePermission(roleFilePath);
    }

    // Config files are read by other apps: readable by everyone, writable by the owner.
    public void setFilePermission(String filePath) {
        File file = new File(filePath);
        // The false argument drops the owner-only limit, so every app may read the file.
        file.setReadable(true, false);
        // The true argument limits writing to the owner.
        file.setWritable(true, true);
    }

    public Long getInactivityTimeoutMS() {
        // Converts seconds to milliseconds. The 1000L makes the product a long, so a large int
        // timeout can't overflow. Example: 300 gives 300000.
        return preferences.admin_inactivity_timeout * 1000L;
    }

    public boolean isAppDataDuplicate(AppData appData) {
        // Only the user app list is searched. isSameApp ignores labels, so an entry with the same
        // package and activity counts even if its label differs.
        for (AppData app : user_app_list) {
            if (isSameApp(app, appData)) {
                return true;
            }
        }
        return false;
    }

    // A group is a duplicate when the user mode already has it.
    public boolean isGroupNotDuplicate(GroupData groupData) {
        for (GroupData group : groups_list) {
            // A match needs both the same id and the user role on the listed group; a group with
            // the same id but another role doesn't block. Listed groups must have non-null ids.
            if (group.getGroupId().equals(groupData.getGroupId()) && USER_ROLE.equals(group.getRole())) {
                return false;
            }
        }
        return true;
    }

    public void removeFromUserAppList(AppData appData) {
        // Removes every entry that matches by package and activity, not just the first.
        user_app_list.removeIf(app -> isSameApp(app, appData));
    }

    private static boolean isSameApp(AppData a, AppData b) {
        // String.valueOf maps a null name to the text null, so two null activity names match each
        // other and no comparison throws.
        return String.valueOf(a.getPackageName()).equals(String.valueOf(b.getPackageName()))
                && String.valueOf(a.getActivityName()).equals(String.valueOf(b.getActivityName()));
    }

    // ---- loading ----

    private void loadConfig() {
        Document doc = XmlUtils.file2Document(new File(configFilePath));
        // A missing or unparseable file leaves every field at its initializer.
        if (doc == null) {
            // no file: the defaults stay
            return;
        }
        Element prefsElement = firstElement(doc.getDocumentElement(), TAG_PREFERENCES);
        if (prefsElement != null) {
            readPrefElements(prefsElement);
        }
        // firstElement returns null for a null parent, so a missing section chains through to null
        // and childElements yields an empty list.
        Element userOptions = firstElement(firstElement(doc.getDocumentElement(), TAG_USER_OPTIONS), TAG_USER_OPTION);
        for (Element option : childElements(userOptions)) {
            userOptionsMap.put(option.getTagName(), option.getTextContent().trim());
        }
        // Must run after readPrefElements, since it reads only prefsMap; the sections read below
        // don't affect it.
        applyPrefs();
        // the stored (encrypted) admin password
        Element password = firstElement(firstElement(doc.getDocumentElement(), TAG_PASSWORDS), TAG_ADMIN_PASSWORD);
        if (password != null) {
            admin_passwd = password.getTextContent().trim();
        }

        // items takes only the direct children with the item tag of the first matching section,
        // wherever that section sits in the document.
        for (Element e : items(doc, TAG_USER_APPS, TAG_USER_APP)) {
            user_app_list.add(new AppData(e.getAttribute(ATTR_LABEL), e.getAttribute(ATTR_PACKAGE), e.getAttribute(ATTR_ACTIVITY)));
        }
        for (Element e : items(doc, TAG_TOOLS, TAG_TOOL)) {
            tools_app_list.add(new AppData(e.getAttribute(ATTR_LABEL), e.getAttribute(ATTR_PACKAGE), e.getAttribute(ATTR_ACTIVITY)));
        }
        for (Element e : items(doc, TAG_KIOSK, TAG_KIOSK_APP)) {
            kiosk_app_list.add(new AppData(e.getAttribute(ATTR_LABEL), e.getAttribute(ATTR_PACKAGE), e.getAttribute(ATTR_ACTIVITY)));
        }
        Element autoLaunch = firstElement(doc.getDocumentElement(), TAG_AUTO_LAUNCH);
        for (Element e : childElements(firstElement(autoLaunch, TAG_AUTO_LAUNCH_APPS), TAG_AUTO_LAUNCH_APP)) {
            // Auto-launch entries build AppData from a delay instead of a label; a missing or
            // non-numeric delay becomes 0.
            auto_launch_list.add(new AppData(parseInt(e.getAttribute(ATTR_DELAY), 0), e.getAttribute(ATTR_PACKAGE), e.getAttribute(ATTR_ACTIVITY)));
        }
        // Looked up below the auto-launch element; if that element is absent, both service lists
        // stay empty.
        readServices(firstElement(autoLaunch, TAG_SERVICES), service_auto_launch_list);
        readServices(firstElement(autoLaunch, TAG_FG_SERVICES), foreground_service_auto_launch_list);
        for (Element e : items(doc, TAG_LINKS, TAG_LINK)) {
            user_link_list.add(new LinkData(e.getAttribute(ATTR_LINK_TYPE), e.getAttribute(ATTR_LABEL),
                    e.getAttribute(ATTR_LINK_URL), e.getAttribute(ATTR_PACKAGE)));
        }
        for (Element e : items(doc, TAG_GROUPS, TAG_GROUP)) {
            GroupData group = new GroupData(e.getAttribute(ATTR_GROUP_TITLE), e.getAttribute(ATTR_GROUP_ROLE), e.getAttribute(ATTR_GROUP_ID));
            // Every direct child element of a group becomes an app item, whatever its tag.
            for (Element item : childElements(e)) {
                group.addItem(new GridItem<>(new AppData(item.getAttribute(ATTR_LABEL), item.getAttribute(ATTR_PACKAGE), item.getAttribute(ATTR_ACTIVITY))));
            }
            groups_list.add(group);
        }
    }

    // Leaf elements become prefsMap entries; grouped preferences are read from their children.
    private void readPrefElements(Element parent) {
        for (Element e : childElements(parent)) {
            String name = e.getTagName();
            // The two list tags are tested first, so a list element is never stored in prefsMap
            // under its own name.
            if (name.equals(TAG_PREF_LIST) || name.equals(TAG_PREF_NESTED_LIST)) {
                ArrayList<String> list = name.equals(TAG_PREF_LIST) ? disabled_apps_list : enabled_apps_list;
                for (Element item : childElements(e)) {
                    list.add(item.getAttribute(ATTR_PREF_LIST_ITEM));
                }
                // Example: items a and b give a, the separator, then b. A list element with no
                // items gives an empty string.
                prefsMap.put(name.equals(TAG_PREF_LIST) ? KEY_DISABLED_APPS : KEY_ENABLED_APPS, String.join(PREF_LIST_SEPARATOR, list));
            } else if (childElements(e).isEmpty()) {
                prefsMap.put(name, e.getTextContent().trim());
            } else {
                // Grouping elements get no entry themselves; recursion flattens their leaves into
                // the same map.
                readPrefElements(e);
            }
        }
    }

    private void readServices(Element section, List<ServiceData> list) {
        // Only direct TAG_SERVICE children count. An absent attribute comes back as an empty
        // string from DOM getAttribute, and an absent delay as 0.
        for (Element e : childElements(section, TAG_SERVICE)) {
            list.add(new ServiceData(parseInt(e.getAttribute(ATTR_DELAY), 0), e.getAttribute(ATTR_PACKAGE),
                    e.getAttribute(ATTR_ACTIVITY), e.getAttribute(ATTR_ACTION)));
        }
    }

    // Sets the preference fields from prefsMap; a missing or unreadable value keeps its default.
    private void applyPrefs() {
        Prefs p = preferences;
        p.title = getString(KEY_TITLE, p.title);
        p.title_dynamic = getString(KEY_TITLE_DYNAMIC, p.title_dynamic);
        p.fullscreen = getBoolean(KEY_FULLSCREEN, p.fullscreen);
        // Orientation is stored as a localized label, and EHS maps it back to an ActivityInfo
        // constant. A label other than the first two entries becomes sensor.
        if (prefsMap.get(KEY_ORIENTATION) != null) {
            p.orientation = ((EHS) context.getApplicationContext()).getOrientationValueForLocalizedString(prefsMap.get(KEY_ORIENTATION));
        }
        p.hide_status_bar = getBoolean(KEY_HIDE_STATUS_BAR, p.hide_status_bar);
        p.hide_nav_bar = getBoolean(KEY_HIDE_NAV_BAR, p.hide_nav_bar);
        p.disable_usb = getBoolean(KEY_DISABLE_USB, p.disable_usb);
        p.wallpaper = getString(KEY_WALLPAPER, p.wallpaper);
        p.hide_recent_apps = getBoolean(KEY_HIDE_RECENT_APPS, p.hide_recent_apps);
        // Colors fall back to black background and white text when the key is missing or the text
        // isn't a color.
        p.background_color = getColor(KEY_BACKGROUND_COLOR, p.background_color);
        p.text_color = getColor(KEY_TEXT_COLOR, p.text_color);
        p.log_file_size = getInt(KEY_LOG_FILE_SIZE, p.log_file_size);
        p.admin_inactivity_timeout = getInt(KEY_ADMIN_INACTIVITY_TIMEOUT, p.admin_inactivity_timeout);
        p.all_priv_settings = getBoolean(KEY_ALL_PRIV_SETTINGS, p.all_priv_settings);
        p.restrictSystemSettingsOptions_2 = getInt(KEY_RESTRICT_SYSTEM_SETTINGS, p.restrictSystemSettingsOptions_2);
        p.fullSystemSettingsOptions = getInt(KEY_FULL_SYSTEM_SETTINGS, p.fullSystemSettingsOptions);
        p.disable_recent_apps = getInt(KEY_DISABLE_RECENT_APPS, p.disable_recent_apps);
        p.recent_apps_access_disabled = getBoolean(KEY_RECENT_APPS_ACCESS_DISABLED, p.recent_apps_access_disabled);
        p.zoom = getBoolean(KEY_ZOOM, p.zoom);
        p.device_id = getInt(KEY_DEVICE_ID, p.device_id);
        p.auto_start = getBoolean(KEY_AUTO_START, p.auto_start);
        p.disable_user_mode_adb = getBoolean(KEY_DISABLE_USER_MODE_ADB, p.disable_user_mode_adb);
        p.title_icon_file = getString(KEY_TITLE_ICON_FILE, p.title_icon_file);
        p.title_icon_disabled = getBoolean(KEY_TITLE_ICON_DISABLED, p.title_icon_disabled);
        p.reuse_custom_icon = getInt(KEY_REUSE_CUSTOM_ICON, p.reuse_custom_icon);
        p.show_wireless_ssid = getBoolean(KEY_SHOW_WIRELESS_SSID, p.show_wireless_ssid);
        p.show_wireless_ip_address = getBoolean(KEY_SHOW_WIRELESS_IP_ADDRESS, p.show_wireless_ip_address);
        p.show_wireless_mac_address = getBoolean(KEY_SHOW_WIRELESS_MAC_ADDRESS, p.show_wireless_mac_address);
        p.show_wireless_bssid = getBoolean(KEY_SHOW_WIRELESS_BSSID, p.show_wireless_bssid);
        p.show_wireless_scan_result = getBoolean(KEY_SHOW_WIRELESS_SCAN_RESULT, p.show_wireless_scan_result);
        p.admin_lockout_recovery_enabled = getBoolean(KEY_ADMIN_LOCKOUT_RECOVERY_ENABLED, p.admin_lockout_recovery_enabled);
        p.admin_lockout_recovery_timeout = getInt(KEY_ADMIN_LOCKOUT_RECOVERY_TIMEOUT, p.admin_lockout_recovery_timeout);
        p.pin_shortcuts_enabled = getBoolean(KEY_PIN_SHORTCUTS_ENABLED, p.pin_shortcuts_enabled);
        p.bypass_pin_confirmation = getBoolean(KEY_BYPASS_PIN_CONFIRMATION, p.bypass_pin_confirmation);
        p.icon_settings_disabled = getBoolean(KEY_ICON_SETTINGS_DISABLED, p.icon_settings_disabled);
        p.blanking_enabled = getBoolean(KEY_BLANKING_ENABLED, p.blanking_enabled);
        p.blanking_mode = getInt(KEY_BLANKING_MODE, p.blanking_mode);
        p.speed_threshold = getInt(KEY_SPEED_THRESHOLD, p.speed_threshold);
        p.kiosk_mode_enabled = getBoolean(KEY_KIOSK_MODE, p.kiosk_mode_enabled);
        p.service_auto_launch_enable = getBoolean(KEY_SERVICE_AUTO_LAUNCH, p.service_auto_launch_enable);
        p.foreground_service_auto_launch_enable = getBoolean(KEY_FG_SERVICE_AUTO_LAUNCH, p.foreground_service_auto_launch_enable);
    }

    private String getString(String key, String def) {
        String value = prefsMap.get(key);
        return value != null ? value : def;
    }

    private boolean getBoolean(String key, boolean def) {
        String value = prefsMap.get(key);
        // Example: a value equal to VALUE_ENABLED gives true, other present text gives false, and
        // an absent key gives def.
        return value != null ? value.equals(VALUE_ENABLED) : def;
    }

    private int getInt(String key, int def) {
        // Integer.parseInt throws NumberFormatException for null too, so an absent key also yields
        // def.
        return parseInt(prefsMap.get(key), def);
    }

    private int getColor(String key, int def) {
        try {
            // Color.parseColor throws for null as well as for unknown text, so the broad catch
            // covers both. Example: #FF0000 gives opaque red.
            return Color.parseColor(prefsMap.get(key));
        } catch (Exception e) {
            return def;
        }
    }

    private static int parseInt(String value, int def) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---- saving ----

    // Writes prefsMap and userOptionsMap into this config's file: each value goes to its element in the
    // preferences (or user options) section, a new element is added for a key the file doesn't have yet.
    public void savePrefsToXml2() {
        File file = new File(configFilePath);
        Document doc = XmlUtils.file2Document(file);
        // With no file or no preferences section nothing is written, so no keys are created
        // outside an existing section.
        if (doc == null) {
            return;
        }
        Element prefsElement = firstElement(doc.getDocumentElement(), TAG_PREFERENCES);
        if (prefsElement == null) {
            return;
        }
        try {
            // Every entry is written, including ones unchanged since loading. setElementText finds
            // existing elements at any depth, so a nested leaf is updated where it sits; a new key
            // goes directly under the preferences section.
            for (Map.Entry<String, String> entry : prefsMap.entrySet()) {
                if (entry.getKey().equals(KEY_DISABLED_APPS) || entry.getKey().equals(KEY_ENABLED_APPS)) {
                    writePrefList(doc, prefsElement, entry.getKey().equals(KEY_DISABLED_APPS) ? TAG_PREF_LIST : TAG_PREF_NESTED_LIST, entry.getValue());
                } else {
                    setElementText(doc, prefsElement, entry.getKey(), entry.getValue());
                }
            }
            // The user-option sections are created only when there are options to write.
            if (!userOptionsMap.isEmpty()) {
                Element optionsSection = firstElement(doc.getDocumentElement(), TAG_USER_OPTIONS);
                if (optionsSection == null) {
                    optionsSection = (Element) doc.getDocumentElement().appendChild(doc.createElement(TAG_USER_OPTIONS));
                }
                Element options = firstElement(optionsSection, TAG_USER_OPTION);
                if (options == null) {
                    options = (Element) optionsSection.appendChild(doc.createElement(TAG_USER_OPTION));
                }
                for (Map.Entry<String, String> entry : userOptionsMap.entrySet()) {
                    setElementText(doc, options, entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            // e.g. an element name the file can't hold
            Log.e(TAG, e.toString());
            // On an exception the file is left untouched, and the partly changed document is
            // dropped.
            return;
        }
        // The whole document is written back, and the file permissions are applied again after the
        // write.
        XmlUtils.document2File(doc, file);
        setFilePermission(configFilePath);
    }

    private static void setElementText(Document doc, Element parent, String name, String value) {
        // Matches the first element of that name at any depth below parent; if none exists, a new
        // direct child is appended. setTextContent then replaces all of its children with the
        // text.
        Element element = firstElement(parent, name);
        if (element == null) {
            element = (Element) parent.appendChild(doc.createElement(name));
        }
        element.setTextContent(value);
    }

    private static void writePrefList(Document doc, Element prefsElement, String listTag, String csv) {
        // The old list element is removed and rebuilt, so item order follows the value. A null or
        // empty value leaves no list element at all.
        Element list = firstElement(prefsElement, listTag);
        if (list != null) {
            prefsElement.removeChild(list);
        }
        if (csv == null || csv.isEmpty()) {
            return;
        }
        list = (Element) prefsElement.appendChild(doc.createElement(listTag));
        // Example: a value holding a and b around the separator gives two items whose attribute is
        // a and b.
        for (String value : csv.split(PREF_LIST_SEPARATOR)) {
            Element item = (Element) list.appendChild(doc.createElement(TAG_PREF_LIST_ITEM));
            item.setAttribute(ATTR_PREF_LIST_ITEM, value);
        }
    }

    // ---- DOM helpers ----

    // the first element of the given name below parent (at any depth), or null
    private static Element firstElement(Element parent, String name) {
        if (parent == null) {
            return null;
        }
        // getElementsByTagName searches all descendants in document order, and item(0) is null
        // when there is no match.
        return (Element) parent.getElementsByTagName(name).item(0);
    }

    private static List<Element> items(Document doc, String sectionTag, String itemTag) {
        // Returns only the direct children with itemTag of the first section found; a missing
        // section gives an empty list.
        return childElements(firstElement(doc.getDocumentElement(), sectionTag), itemTag);
    }

    private static List<Element> childElements(Element parent) {
        // A null name selects all child elements.
        return childElements(parent, null);
    }

    // the direct child elements of parent (of the given name, if not null)
    private static List<Element> childElements(Element parent, String name) {
        ArrayList<Element> result = new ArrayList<>();
        if (parent == null) {
            return result;
        }
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            // Text, comment and other non-element nodes are skipped. The returned list is a copy,
            // so later DOM changes don't alter it.
            if (child instanceof Element && (name == null || ((Element) child).getTagName().equals(name))) {
                result.add((Element) child);
            }
        }
        return result;
    }

    /**
     * Defaults used when the file lacks a key or holds an unreadable value; applyPrefs overwrites
     * only the fields whose keys it finds.
     */
    public static class Prefs {
        public String title = "";
        public String title_dynamic = "";
        public boolean fullscreen;
        /**
         * Without an orientation key this stays 0, which equals
         * ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so EHS.setOrientation then requests
         * landscape.
         */
        public int orientation;
        public boolean hide_status_bar;
        public boolean hide_nav_bar;
        public boolean disable_usb;
        public String wallpaper = "";
        public boolean hide_recent_apps;
        public int background_color = Color.BLACK;
        public int text_color = Color.WHITE;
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
        /**
         * The five wireless info flags default to shown; a present value other than VALUE_ENABLED
         * turns one off.
         */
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
        public int blanking_mode = 1;
        public int speed_threshold = 10;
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

    /**
     * One service entry from an auto-launch section: a delay (0 when unreadable) plus package,
     * class and action from the attributes.
     */
    public static class ServiceData {
        public int delay;
        public String packageName;
        public String classname;
        public String action;

        public ServiceData(int delay, String packageName, String classname, String action) {
            this.delay = delay;
            this.packageName = packageName;
            this.classname = classname;
            this.action = action;
        }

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
