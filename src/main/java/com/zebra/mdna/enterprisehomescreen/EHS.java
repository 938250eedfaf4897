/*
 * Holds process-wide home-screen state and the services the screens share. onCreate publishes the
 * instance and creates the preferences editor, event logger and internal data file. It then makes
 * the config folder, reads the lock-down flag and the current role's Config to seed cached flags,
 * registers receivers and starts the boot and readiness tasks. Most settings getters build a fresh
 * Config per call and so see the file as it is now, while kioskMode, fullScreen and logFileSize
 * are copies changed only by setters. Config edits are read-modify-write through XmlUtils, and
 * launches and ADB changes are posted to a main-looper Handler.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.os.UserManager;
import android.provider.Settings;
import android.util.Log;

import com.zebra.mdna.enterprisehomescreen.auth.UserAuth;
import com.zebra.mdna.enterprisehomescreen.icongrid.AppData;
import com.zebra.mdna.enterprisehomescreen.icongrid.GridItem;
import com.zebra.mdna.enterprisehomescreen.icongrid.LinkData;
import com.zebra.mdna.enterprisehomescreen.managedconfig.AppRestrictionsReceiver;
import com.zebra.mdna.enterprisehomescreen.managedconfig.ConfigFileHandler;
import com.zebra.mdna.enterprisehomescreen.managedconfig.ConfigUtil;
import com.zebra.mdna.enterprisehomescreen.privapis.IPrivAPIMXProxyReadyCallback;
import com.zebra.mdna.enterprisehomescreen.privapis.IPrivAPIReadyCallback;
import com.zebra.mdna.enterprisehomescreen.privapis.PrivilegedAPIAccessUtil;
import com.zebra.mdna.enterprisehomescreen.privapis.PrivAPIHelper;
import com.zebra.mdna.enterprisehomescreen.util.Analytics;
import com.zebra.mdna.enterprisehomescreen.util.ElsBroadcastReceiverForPackage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import yv.RecentAppsMode;
import yv.RestrictSystemSettingsMode;

/**
 * The application: app-wide state (admin login, kiosk and MX flags, the grid's items) and the services the screens share
 * (config paths, logging, the internal data file, app launching).
 */
public class EHS extends Application implements IPrivAPIReadyCallback, IPrivAPIMXProxyReadyCallback {
    public static String TAG = "";
    /**
     * Set first in onCreate; startActivityOrLog dereferences it, so it needs onCreate to have run.
     */
    public static EHS instance;

    // Hidden names: the keys and delimiters the code looks up are encoded literals, so they stay "".
    public static String UserIdentifier = "";
    public static String EHS_VERSION = "";
    public static String BATTERY_TYPE = "";
    public static String BATTERY_HEALTH_PERCENTAGE = "";
    public static String BATTERY_CHARGE_CYCLE = "";
    public static String BATTERY_USAGE_NUMB = "";
    public static String CYCLE = "";
    public static String BATTERY_SERIAL_NUMBER = "";
    public static String SERIAL_NUMBER = "";
    public static String SERIAL_NUM = "";
    public static String IMEI_NUM = "";
    public static String MAC_ADDR = "";
    public static String BT_ADDR = "";
    public static String BT_NAME = "";
    public static String DEVICE_NAME = "";
    public static String NET_HOST_NAME = "";
    public static String DEV_IDENTIFIER_DELI_FRONT = "";
    public static String DEV_IDENTIFIER_DELI_BACK = "";
    public static String MX_INIT_DONE_PROPERTY = "";
    public static String MX_LOCK_DOWN_FILE = "";
    public static String MX_LOCK_DOWN_ATTRIBUTE = "";
    public static final int BATTERY_TYPE_NON_POWER_PRECISION_PLUS = 0;
    public static final int BATTERY_TYPE_POWER_PRECISION_PLUS = 1;

    public static final int ADB_DISABLED = 0;
    public static final int ADB_ENABLED = 1;
    /**
     * Attempts start at 1, so exceededAdminLoginMaxAttempts turns true after the tenth increment,
     * when the counter reaches 11.
     */
    public static final int ADMIN_LOGIN_MAX_ATTEMPTS = 10;
    public static final int REATTEMPT_COUNT_IN_LOCKED_OUT_MODE = 1;

    public static boolean MX_READY = false;
    public static boolean MX_LOCK_DOWN = false;
    public static boolean KIOSK_APP_LAUNCHED = false;
    public static boolean isDeviceRebootRequired = false;
    public static boolean allPrivSettingsEnabled = false;
    /**
     * Set by startCountdownTimer and its onFinish. They are static so any screen can poll them.
     */
    public static boolean isInAdminLockedoutMode = false;
    public static boolean isCountDownTimerRunning = false;
    public static boolean countDownCompleted = false;

    /**
     * The shared grid items. getAppList hands out this list itself, so a caller that mutates it
     * changes what every screen sees; setAppList swaps the reference.
     */
    private static ArrayList<GridItem> appList = new ArrayList<>();

    public String searchAppName = "";
    public String mMD5ChecksumXml = "";
    public Date mConfigFileModifiedTime;
    /**
     * An editor for the app-private preferences named after the package. It is created once in
     * onCreate, and callers must apply or commit their changes.
     */
    public SharedPreferences.Editor sharedPrefEditor;
    /**
     * Selects the config file in getConfigFilename; launchHomeScreenActivity sets it from
     * UserAuth.
     */
    public String currentRole = "";

    private boolean authenticated = false;
    private boolean fullScreen = false;
    private boolean kioskMode = false;
    private boolean recentAppsAccessDisabled = false;
    /**
     * The number of the attempt in progress, counted from 1; resetAdminLoginAttempt puts it back
     * to 1.
     */
    private int adminLoginAttempt = 1;
    private int logFileSize = Config.DEFAULT_LOG_FILE_SIZE;
    /**
     * Taken from elapsedRealtime, so getRemainingTime isn't affected by wall-clock changes.
     */
    private long countDownStartedAt;
    private CountDownTimer countDownTimer;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ConfigFileEventLogger eventLogger;
    private EHSInternalDataFileManagement internalDataFile;

    public static EHS getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        try {
            EHS_VERSION = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        // versionName can be null, so it is turned into an empty string for string use.
        if (EHS_VERSION == null) {
            EHS_VERSION = "";
        }
        sharedPrefEditor = getSharedPreferences(getPackageName(), MODE_PRIVATE).edit();
        eventLogger = new ConfigFileEventLogger(this);
        internalDataFile = new EHSInternalDataFileManagement(this, this);
        // mkdirs creates the folder for the role config files and does nothing if it already
        // exists.
        new File(getConfigFolderPath()).mkdirs();
        MX_LOCK_DOWN = readBooleanValueFromInternalDataFile(MX_LOCK_DOWN_FILE, MX_LOCK_DOWN_ATTRIBUTE, false);
        // Reads the file for currentRole as it stands at startup; these values seed the cached
        // flags, which later change only through their setters.
        Config config = new Config(this);
        logFileSize = config.preferences.log_file_size;
        fullScreen = config.preferences.fullscreen;
        kioskMode = config.preferences.isKiosk_mode_enabled();
        allPrivSettingsEnabled = config.preferences.all_priv_settings;
        recentAppsAccessDisabled = config.preferences.recent_apps_access_disabled;
        Analytics.init(this);
        if (config.preferences.blanking_enabled) {
            startService(new Intent(this, ScreenBlankingService.class));
        }

        // Registered as exported so broadcasts of that action from other apps reach it.
        registerReceiver(new ElsBroadcastReceiverForPackage(this, getContentResolver()),
                new IntentFilter(ElsBroadcastReceiverForPackage.INTENT_ACTION_ELS_CHANGE), RECEIVER_EXPORTED);
        new AppRestrictionsReceiver().registerReceiver(this);

        // The waiting screen closes once the boot has completed.
        CheckBootCompletedAsyncTask.BroadcastObserver.getInstance().addObserver((o, arg) -> DummyWaitingActivity.closeActivity());
        // Both tasks run on the shared thread pool, so they may run in parallel and finish in any
        // order.
        new CheckBootCompletedAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new CheckMxReadyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // ---- grid items ----

    public static ArrayList<GridItem> getAppList() {
        return appList;
    }

    public static void setAppList(ArrayList<GridItem> list) {
        appList = list;
    }

    // ---- logging, config files ----

    public void writeLog(String text) {
        // Logcat always gets the text; the file gets it only once onCreate has created
        // eventLogger.
        Log.d(TAG, text);
        if (eventLogger != null) {
            // the logger rolls the file over at this size (MB)
            eventLogger.appendLog(logFileSize, text);
        }
    }

    /** The folder of the roles' config files, ending with the separator. */
    public String getConfigFolderPath() {
        return getFilesDir().getAbsolutePath() + File.separator;
    }

    /** The config file of the current role. */
    public String getConfigFilename() {
        // Example: role r gives the files directory, then r, then CONFIG_FILE_SUFFIX, the same
        // path as Config.getRoleConfigFilePath(this, r).
        return getConfigFolderPath() + currentRole + ConfigFileHandler.CONFIG_FILE_SUFFIX;
    }

    /** Adds a user-mode application under the element named target of the current config file. */
    public void addAppToXml(String label, String packageName, String activityName, String target) {
        File file = new File(getConfigFilename());
        Document doc = XmlUtils.file2Document(file);
        // The parent is the first element with that tag anywhere in the document; a missing file
        // or element logs and leaves the file unchanged.
        Node parent = doc == null ? null : doc.getElementsByTagName(target).item(0);
        if (parent == null) {
            writeLog(getString(R.string.ehs_config_not_updated) + file.getPath());
            return;
        }
        ConfigUtil.addUserModeApplication(doc, (Element) parent, new AppData(label, packageName, activityName));
        XmlUtils.document2File(doc, file);
    }

    /** Adds a pinned shortcut of the given app as a link of the current config file. */
    public void addLinkPinnedShortcutToXml(String label, String packageName) {
        File file = new File(getConfigFilename());
        Document doc = XmlUtils.file2Document(file);
        if (doc == null) {
            writeLog(getString(R.string.ehs_config_not_updated) + file.getPath());
            return;
        }
        // The link's type and URL are left empty; only the label and package describe the pinned
        // shortcut.
        ConfigUtil.getInstance().setLinks(doc, Collections.singletonList(new LinkData("", label, "", packageName)));
        XmlUtils.document2File(doc, file);
    }

    /** Sets the text of the first element of the given name in the current config file. */
    public void updateNodeTextValue(String nodeName, String nodeText) {
        File file = new File(getConfigFilename());
        Document doc = XmlUtils.file2Document(file);
        Node node = doc == null ? null : doc.getElementsByTagName(nodeName).item(0);
        if (node == null) {
            writeLog(getString(R.string.ehs_config_not_updated) + file.getPath());
            return;
        }
        // setTextContent replaces all child nodes of the element with the text.
        node.setTextContent(nodeText);
        XmlUtils.document2File(doc, file);
    }

    public boolean getPinShortcutsEnabled() {
        // Reads the file anew on each call, so it reflects edits made since startup.
        return new Config(this).preferences.pin_shortcuts_enabled;
    }

    public boolean getBypassPinConfirmation() {
        return new Config(this).preferences.bypass_pin_confirmation;
    }

    public void setKioskMode(boolean enabled) {
        kioskMode = enabled;
    }

    public boolean getKioskMode() {
        return kioskMode;
    }

    // ---- internal data file ----

    public boolean readBooleanValueFromInternalDataFile(String filename, String attribName, Boolean defaultResult) {
        // This overload is chosen for a Boolean argument; the primitive one boxes its value and
        // calls the same reader.
        return internalDataFile.readBooleanValueFromInternalDataFile(filename, attribName, defaultResult);
    }

    public boolean readBooleanValueFromInternalDataFile(String filename, String attribName, boolean defaultResult) {
        return internalDataFile.readBooleanValueFromInternalDataFile(filename, attribName, Boolean.valueOf(defaultResult));
    }

    public void writeToInternalDataFile(String filename, String attr) {
        internalDataFile.writeToInternalDataFile(filename, attr);
    }

    public void writeMxLockDownStateinFile(boolean locked) {
        // Stores the attribute name followed directly by true or false, e.g. the name then true.
        writeToInternalDataFile(MX_LOCK_DOWN_FILE, MX_LOCK_DOWN_ATTRIBUTE + locked);
    }

    // ---- screen ----

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullscreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setOrientation(Activity activity) {
        // Reads the orientation from a fresh Config of the current role.
        setOrientation(activity, new Config(this).preferences.orientation);
    }

    public void setOrientation(Activity activity, int orientation) {
        // Only portrait and landscape pass through; any other value, including reverse variants,
        // becomes SCREEN_ORIENTATION_SENSOR.
        activity.setRequestedOrientation(orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? orientation : ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    public void setOrientation(int orientation) {
        // Does nothing while no HomeScreenActivity instance exists.
        if (HomeScreenActivity.getInstance() != null) {
            setOrientation(HomeScreenActivity.getInstance(), orientation);
        }
    }

    public void setRecentAppsAccessDisabled(boolean disabled) {
        recentAppsAccessDisabled = disabled;
    }

    // ---- localised values of the settings lists (entries in the order of their values) ----

    public String getLocalizedStringForOrientationValue(int value) {
        // Entry 0 stands for portrait, entry 1 for landscape, and the last entry for any other
        // value.
        String[] entries = getResources().getStringArray(R.array.ehs_pref_orientation_entries);
        if (value == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            return entries[0];
        }
        return value == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? entries[1] : entries[entries.length - 1];
    }

    public int getOrientationValueForLocalizedString(String text) {
        String[] entries = getResources().getStringArray(R.array.ehs_pref_orientation_entries);
        // Matching ignores case; null or unknown text gives sensor, since equalsIgnoreCase(null)
        // is false.
        if (entries[0].equalsIgnoreCase(text)) {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        return entries[1].equalsIgnoreCase(text) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR;
    }

    public String getLocalizedStringForRestrictSystemSettingsValue(int value) {
        String[] entries = getResources().getStringArray(R.array.ehs_pref_restrict_system_settings_entries);
        // A mode's ordinal indexes the entries, so the array must list labels in the enum's
        // declaration order. A value that matches no mode gives the first label.
        for (RestrictSystemSettingsMode mode : RestrictSystemSettingsMode.values()) {
            if (mode.getValue() == value) {
                return entries[mode.ordinal()];
            }
        }
        return entries[0];
    }

    public int getRestrictSystemSettingsValueForLocalizedString(String text) {
        int index = Arrays.asList(getResources().getStringArray(R.array.ehs_pref_restrict_system_settings_entries)).indexOf(text);
        // For unknown text indexOf returns -1, which is clamped to 0, the first mode's value.
        return RestrictSystemSettingsMode.values()[Math.max(index, 0)].getValue();
    }

    public String getLocalizedStringForDisableRecentAppValue(int value) {
        String[] entries = getResources().getStringArray(R.array.ehs_pref_disable_recent_apps_entries);
        for (RecentAppsMode mode : RecentAppsMode.values()) {
            if (mode.getValue() == value) {
                // Like the restrict-settings lookup, the labels must follow RecentAppsMode's
                // declaration order.
                return entries[mode.ordinal()];
            }
        }
        return entries[0];
    }

    public int getDisableRecentAppValueForLocalizedString(String text) {
        int index = Arrays.asList(getResources().getStringArray(R.array.ehs_pref_disable_recent_apps_entries)).indexOf(text);
        // Unknown text falls back to the first mode's value.
        return RecentAppsMode.values()[Math.max(index, 0)].getValue();
    }

    // ---- title text: prefix, device-id token between the delimiters, suffix ----

    public String convertToValidDisplayString(String text) {
        // Null becomes an empty string; other text is only trimmed.
        return text == null ? "" : text.trim();
    }

    public String convertToValidDisplayDynamicTitleString(String text) {
        if (text == null) {
            return "";
        }
        // Text without a complete token is trimmed. With a token, the prefix and suffix are kept
        // untrimmed around the rebuilt token.
        String devId = extractOnlyTitleDynamicDevId(text);
        if (devId.isEmpty()) {
            return convertToValidDisplayString(text);
        }
        return extractOnlyTitleDynamicPrefix(text) + DEV_IDENTIFIER_DELI_FRONT + devId + DEV_IDENTIFIER_DELI_BACK
                + extractOnlyTitleDynamicSuffix(text);
    }

    public String convertToValidXMLWritableString(String text) {
        // The ampersand is replaced first so the entities added for < and > aren't escaped again.
        // Example: a<b&c gives a&lt;b&amp;c.
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private int[] titleTokenBounds(String text) {
        // There is no token when either delimiter is empty or the text is null.
        if (text == null || DEV_IDENTIFIER_DELI_FRONT.isEmpty() || DEV_IDENTIFIER_DELI_BACK.isEmpty()) {
            return null;
        }
        int front = text.indexOf(DEV_IDENTIFIER_DELI_FRONT);
        // The back delimiter is searched only after the front one. Example with delimiters F and B
        // in aFxyzBb: front 1, back 5, so the id is xyz, the prefix a and the suffix b.
        int back = front < 0 ? -1 : text.indexOf(DEV_IDENTIFIER_DELI_BACK, front + DEV_IDENTIFIER_DELI_FRONT.length());
        return back < 0 ? null : new int[]{front, back};
    }

    public String extractOnlyTitleDynamicPrefix(String text) {
        int[] bounds = titleTokenBounds(text);
        // Without a token the whole text counts as the prefix, and null gives an empty string.
        return bounds == null ? (text == null ? "" : text) : text.substring(0, bounds[0]);
    }

    public String extractOnlyTitleDynamicDevId(String text) {
        int[] bounds = titleTokenBounds(text);
        return bounds == null ? "" : text.substring(bounds[0] + DEV_IDENTIFIER_DELI_FRONT.length(), bounds[1]);
    }

    public String extractOnlyTitleDynamicSuffix(String text) {
        int[] bounds = titleTokenBounds(text);
        return bounds == null ? "" : text.substring(bounds[1] + DEV_IDENTIFIER_DELI_BACK.length());
    }

    public boolean isValidDevId(String devId) {
        // Exact, case-sensitive match against the seven identifier names.
        return Arrays.asList(SERIAL_NUM, IMEI_NUM, MAC_ADDR, BT_ADDR, BT_NAME, DEVICE_NAME, NET_HOST_NAME).contains(devId);
    }

    // ---- admin login ----

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        // Held only in memory, so a restart of the process clears it.
        this.authenticated = authenticated;
    }

    public String getAdminPasswd() {
        return new Config(this).admin_passwd;
    }

    public void setAdminPasswd(String passwd) {
        File file = new File(getConfigFilename());
        Document doc = XmlUtils.file2Document(file);
        if (doc == null) {
            writeLog(getString(R.string.ehs_config_not_updated) + file.getPath());
            return;
        }
        // saveAdminPassword returns the document, which is then written in full.
        XmlUtils.document2File(ConfigUtil.getInstance().saveAdminPassword(doc, passwd), file);
    }

    public Integer getAdminLoginAttempt() {
        return adminLoginAttempt;
    }

    public Integer getAdminLoginMaxAttempts() {
        return ADMIN_LOGIN_MAX_ATTEMPTS;
    }

    public void incAdminLoginAttempt() {
        adminLoginAttempt++;
    }

    public void resetAdminLoginAttempt() {
        adminLoginAttempt = 1;
    }

    public boolean exceededAdminLoginMaxAttempts() {
        return adminLoginAttempt > getAdminLoginMaxAttempts();
    }

    public boolean invalidAdminLoginMaxAttempts() {
        // True only if the max-attempts constant is below 1.
        return getAdminLoginMaxAttempts() < 1;
    }

    /** Starts the lock-out countdown of the given minutes; when it ends, the admin may try again. */
    public void startCountdownTimer(int minutes) {
        // Cancels any running countdown so only one is active, and resets both flags before the
        // new one starts.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isCountDownTimerRunning = true;
        countDownCompleted = false;
        countDownStartedAt = SystemClock.elapsedRealtime();
        // Example: 5 minutes gives 300000 ms ticking each second. onFinish sets the flags that
        // callers poll.
        countDownTimer = new CountDownTimer(minutes * 60000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                isCountDownTimerRunning = false;
                countDownCompleted = true;
            }
        }.start();
    }

    /** Minutes left of the lock-out countdown of the given minutes, rounded up. */
    public int getRemainingTime(int minutes) {
        // Must get the same minutes passed to startCountdownTimer. Example: 5 minutes with 61 s
        // gone leaves 239000 ms, and (239000 + 59999) / 60000 gives 4.
        long left = minutes * 60000L - (SystemClock.elapsedRealtime() - countDownStartedAt);
        return left <= 0 ? 0 : (int) ((left + 59999) / 60000);
    }

    public int getInactivityTimeout() {
        return new Config(this).preferences.admin_inactivity_timeout;
    }

    public long getInactivityTimeoutMS() {
        return new Config(this).getInactivityTimeoutMS();
    }

    public boolean isCurrentActiveUserPrimary() {
        return ((UserManager) getSystemService(USER_SERVICE)).isSystemUser();
    }

    // ---- device ----

    public int getADBEnabled() {
        // Returns -1 when the setting is absent; 1 and 0 match ADB_ENABLED and ADB_DISABLED.
        return Settings.Global.getInt(getContentResolver(), Settings.Global.ADB_ENABLED, -1);
    }

    public String getMACaddressofDevice() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // Empty when no WifiManager is available; otherwise whatever the connection info reports.
        return wifiManager == null ? "" : wifiManager.getConnectionInfo().getMacAddress();
    }

    public boolean getPropMxInitDone() {
        // An unset property reads as false.
        return SystemProperties.getBoolean(MX_INIT_DONE_PROPERTY, false);
    }

    public boolean isSystemBootCompleted() {
        // An unlocked user is treated as a completed boot.
        return ((UserManager) getSystemService(USER_SERVICE)).isUserUnlocked();
    }

    public void systemReboot() {
        PrivAPIHelper helper = PrivAPIHelper.getInstance();
        // A missing helper and a false result both log the failure.
        if (helper == null || !helper.systemReboot()) {
            writeLog(getString(R.string.ehs_reboot_failed));
        }
    }

    /** Once MX is ready: the privileged API, then the settings that depend on it. */
    public void callDependencyOperations() {
        // Passes this, which implements both ready callbacks, to each privileged-API helper.
        PrivAPIHelper.getInstance(this, this);
        // the screens read app states and the MAC address through its getInstance()
        PrivilegedAPIAccessUtil.getInstance(this, this);
    }

    @Override
    public void onMXProxyAPIReady() {
        Log.d(TAG, String.valueOf(MX_READY));
    }

    @Override
    public void onAPIReady() {
        // Applies the current role's ADB preference once the privileged API reports ready.
        disableADB(new Config(this).preferences.disable_user_mode_adb);
    }

    @Override
    public Object dispatch(int methodId, Object... args) {
        return null;
    }

    public void disableADB(boolean disable) {
        // The flag is fixed in the posted runnable, which then runs on the main thread.
        handler.post(new DisableAdbRunnable(this, disable));
    }

    public final void disableAdbNow(boolean disable) {
        PrivAPIHelper helper = PrivAPIHelper.getInstance();
        // Only a helper that reports failure is logged; without a helper the call is skipped
        // silently.
        if (helper != null && !helper.disableADB(disable)) {
            writeLog(getString(R.string.ehs_adb_state_not_changed));
        }
    }

    public boolean disableAppsSync(ArrayList<String> packages, boolean disable) {
        PrivAPIHelper helper = PrivAPIHelper.getInstance();
        // Returns false when no helper exists.
        return helper != null && helper.enableDisableApps(packages, disable);
    }

    public void launchDummyMxNotReadyActivity() {
        // NEW_TASK is required to start an activity from the application context.
        startActivity(new Intent(this, DummyMxWaitingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** After a user switch: the new user's role selects the config file, then the home screen reloads. */
    public void launchHomeScreenActivity(boolean reload) {
        String role = UserAuth.getInstance().getRole();
        // A null role keeps the previous currentRole and so the previous config file.
        if (role != null) {
            currentRole = role;
        }
        if (HomeScreenActivity.getInstance() != null) {
            // The reload flag is set on the running instance before the start intent reaches it.
            HomeScreenActivity.getInstance().setLoadConfig(reload);
        }
        startActivity(new Intent(this, HomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // ---- launching ----

    /** Starts the activity of the given app (its launcher activity when none is named), with its bundle. */
    public void launchApplication(AppData appData) {
        Intent intent;
        // A null or empty activity falls back to the launcher intent. That intent is null for a
        // package without one, in which case the failure is logged.
        if (appData.getActivityName() != null && !appData.getActivityName().isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).setClassName(appData.getPackageName(), appData.getActivityName());
        } else {
            intent = getPackageManager().getLaunchIntentForPackage(appData.getPackageName());
        }
        if (intent == null) {
            writeLog(getString(R.string.ehs_app_not_launched) + appData.getPackageName());
            return;
        }
        // The app's bundle is added on both paths before the flags.
        intent.putExtras(appData.getBundle());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // KIOSK_APP_LAUNCHED is only set here, and only while kiosk mode is cached as on.
        if (kioskMode) {
            KIOSK_APP_LAUNCHED = true;
        }
        // The start goes through two posts: LaunchAppRunnable calls launchAppOnMainThread, which
        // posts StartActivityRunnable through callStartActivity.
        launchAppViaIntent(intent, this);
    }

    public void launchAppViaIntent(Intent intent, Context context) {
        handler.post(new LaunchAppRunnable(this, intent, context));
    }

    public final void launchAppOnMainThread(Intent intent, Context context) {
        callStartActivity(context, intent);
    }

    public void callStartActivity(Context context, Intent intent) {
        handler.post(new StartActivityRunnable(context, intent));
    }

    public static void startActivityOrLog(Context context, Intent intent) {
        try {
            // A missing activity or a denied start is logged instead of thrown; this needs
            // instance to be set.
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            instance.writeLog(instance.getString(R.string.ehs_app_not_launched) + e.getMessage());
        }
    }

    // The deferred part of disableADB; the flag is fixed when it is posted
    private static final class DisableAdbRunnable implements Runnable {
        public final EHS ehs;
        public final boolean disable;

        public DisableAdbRunnable(final EHS ehs, final boolean disable) {
            this.ehs = ehs;
            this.disable = disable;
        }

        @Override
        public void run() {
            // Runs on the main looper with the value captured when disableADB posted it.
            ehs.disableAdbNow(disable);
        }
    }

    // The deferred part of launchAppViaIntent
    private static final class LaunchAppRunnable implements Runnable {
        public final EHS ehs;
        public final Intent intent;
        public final Context context;

        public LaunchAppRunnable(final EHS ehs, final Intent intent, final Context context) {
            this.ehs = ehs;
            this.intent = intent;
            this.context = context;
        }

        @Override
        public void run() {
            // Runs on the main thread and posts again through callStartActivity.
            ehs.launchAppOnMainThread(intent, context);
        }
    }

    // The deferred part of callStartActivity; it calls a static method, so it holds no EHS
    private static final class StartActivityRunnable implements Runnable {
        public final Context context;
        public final Intent intent;

        public StartActivityRunnable(final Context context, final Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        @Override
        public void run() {
            // Failures are logged by startActivityOrLog rather than thrown.
            startActivityOrLog(context, intent);
        }
    }
}
