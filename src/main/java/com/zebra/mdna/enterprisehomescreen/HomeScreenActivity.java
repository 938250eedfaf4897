/*
 * Builds and refreshes the home screen grid, and sends the device to the lock-down screen, the
 * kiosk app or the waiting screen when the activity starts. onCreate loads the config and binds
 * the query service. The grid is then filled by loadGridItems, either at once or from
 * MxServiceBoundCallback once the service connects. Later screens ask for a refresh through
 * setCallDoOnResumeAtOnResume and setLoadConfig, which onResume acts on with a posted
 * PostponedResume. Several small static runnables carry each deferred call back to the activity.
 * The activity, reporter and bitmap size are kept in static fields, so other classes can reach the
 * last-created instance.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.enterprise.feedback.KeyedAppStatesReporter;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.mdna.enterprisehomescreen.icongrid.AppData;
import com.zebra.mdna.enterprisehomescreen.icongrid.AppRepository;
import com.zebra.mdna.enterprisehomescreen.icongrid.AutoGridLayoutManager;
import com.zebra.mdna.enterprisehomescreen.icongrid.GridAdapter;
import com.zebra.mdna.enterprisehomescreen.icongrid.GridItem;
import com.zebra.mdna.enterprisehomescreen.icongrid.GroupData;
import com.zebra.mdna.enterprisehomescreen.icongrid.LinkData;
import com.zebra.mdna.enterprisehomescreen.privapis.QueryServiceUtil;
import com.zebra.mdna.enterprisehomescreen.util.CustomActionBarHandler;
import com.zebra.mdna.enterprisehomescreen.util.EHSUtility;
import com.zebra.mdna.enterprisehomescreen.util.IPrivillageCallback;
import com.zebra.mdna.enterprisehomescreen.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

import xf.ConstantsC;

// The home screen: the grid of the apps, links and groups of the current mode
public class HomeScreenActivity extends Activity {
    public static String TAG = HomeScreenActivity.class.getSimpleName();
    /**
     * Set in each onCreate, so getInstance returns the most recently created activity, or null
     * before the first one is created.
     */
    public static HomeScreenActivity homeScreenActivity;
    public static KeyedAppStatesReporter keyedAppStatesReporter;
    /**
     * Filled from EHSUtility.getMaxTextureSize in onCreate; it stays 0 until an instance has been
     * created.
     */
    public static int SYSTEM_MAX_BITMAP_SIZE;
    public static final int GRID_COLUMNS = 4;

    public EHS ehs;
    public Config config;
    public QueryServiceUtil queryServiceUtil;
    public AppRepository appRepository = new AppRepository();
    public RecyclerView iconGrid;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One-shot flag: onResume clears it before posting the reload, so each
     * setCallDoOnResumeAtOnResume call leads to exactly one doOnResume.
     */
    public boolean callDoOnResume = false;
    /**
     * When false, the next doOnResume keeps the current config; doOnResume sets it back to true,
     * so a skip lasts one reload only.
     */
    public boolean loadConfig = true;

    public static HomeScreenActivity getInstance() {
        return homeScreenActivity;
    }

    public static KeyedAppStatesReporter getKeyedAppStatesReporterInstance() {
        return keyedAppStatesReporter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeScreenActivity = this;
        ehs = (EHS) getApplication();
        keyedAppStatesReporter = KeyedAppStatesReporter.create(this);
        SYSTEM_MAX_BITMAP_SIZE = EHSUtility.getMaxTextureSize();
        ehs.setOrientation(this);
        setContentView(R.layout.activity_main);
        iconGrid = (RecyclerView) findViewById(R.id.icon_grid);
        iconGrid.setLayoutManager(new AutoGridLayoutManager(this, GRID_COLUMNS));
        config = new Config(this);
        // The title comes from the preferences only when it is non-empty; otherwise the activity's
        // own title stays, and that title is what the action bar gets next.
        if (!config.preferences.title.isEmpty()) {
            setTitle(config.preferences.title);
        }
        CustomActionBarHandler.getInstance().setCustomActionBar(getTitle().toString(), this, config);
        // The callback is what fills the grid once the service binds.
        queryServiceUtil = QueryServiceUtil.getInstance(this, new MxServiceBoundCallback(this));
        if (queryServiceUtil.iSystemQueryService != null) {
            // already bound by an earlier instance: its callback won't come again
            loadGridItems();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posting to the main looper defers the launch decision until after onStart returns.
        handler.post(new StartMxWaitingOrKioskAppRunnable(this));
    }

    public void startMxWaitingOrKioskApp() {
        // Lock-down wins over kiosk mode; when neither applies, nothing is launched and the grid
        // stays on screen.
        if (EHS.MX_LOCK_DOWN) {
            ehs.launchDummyMxNotReadyActivity();
        } else if (ehs.getKioskMode() && !config.kiosk_app_list.isEmpty()) {
            // Kiosk mode: the config's kiosk app takes the screen; until the boot has completed, the waiting screen shows
            if (ehs.isSystemBootCompleted()) {
                // Only the first kiosk entry is launched; any further entries are ignored here.
                ehs.launchApplication(config.kiosk_app_list.get(0));
            } else {
                startActivity(new Intent(this, DummyWaitingActivity.class));
            }
        }
    }

    public void logMxCall(String first, String second, String third) {
        // The three parts are joined with no separator: "a", "b", "c" logs "abc".
        Log.d(TAG, first + second + third);
    }

    @Override
    public void onResume() {
        super.onResume();
        UiUtil.getInstance().setWindowLayout(getWindow(), getWindow().getDecorView(), ehs.isFullScreen(), true);
        if (callDoOnResume) {
            callDoOnResume = false;
            // The handler post makes the reload run after onResume has finished.
            handler.post(new PostponedResume(this));
        }
    }

    public void setCallDoOnResumeAtOnResume() {
        callDoOnResume = true;
    }

    public void setLoadConfig(boolean load) {
        loadConfig = load;
    }

    // Reloads the config (unless told not to) and the grid after another screen changed them
    public void doOnResume() {
        if (loadConfig) {
            // A fresh Config re-reads the stored settings, so edits made in other screens show up
            // here.
            config = new Config(this);
        }
        loadConfig = true;
        // Orientation and action bar are reapplied because the new config may change them.
        ehs.setOrientation(this);
        CustomActionBarHandler.getInstance().setCustomActionBar(getTitle().toString(), this, config);
        loadGridItems();
    }

    // Admin mode shows every launcher app; user mode the config's apps, links and groups that are still there
    public void loadGridItems() {
        List<GridItem<GroupData>> groupItems = new ArrayList<>();
        List<GridItem<AppData>> appItems = new ArrayList<>();
        // The icon cache is prepared before either branch, so both admin and user items can use
        // it.
        appRepository.prepareIconCache(queryServiceUtil, getPackageManager());
        if (ehs.isAuthenticated()) {
            appItems = appRepository.getAllAppsList(queryServiceUtil, getPackageManager());
            appRepository.appendGridItems(groupItems, appItems);
        } else {
            for (AppData appData : config.user_app_list) {
                appItems.add(new GridItem<AppData>(appData));
            }
            for (GroupData groupData : config.groups_list) {
                if (groupData.getRole().equals("")) {
                    groupItems.add(new GridItem<GroupData>(groupData));
                }
            }
            appRepository.appendGridItems(groupItems, appItems);
            for (LinkData linkData : config.user_link_list) {
                // Links are added straight to the shared EHS.getAppList(), after the apps and
                // groups, which is the same list the adapter below is given.
                EHS.getAppList().add(new GridItem<LinkData>(linkData));
            }
            // This pruning runs only in user mode; the admin list from getAllAppsList is shown as
            // returned.
            appRepository.removeDisabledUninstalledDuplicateItems(ehs, queryServiceUtil, getApplicationContext());
        }
        // A new adapter is set on each call, so every reload replaces the whole grid.
        iconGrid.setAdapter(new GridAdapter(EHS.getAppList(), queryServiceUtil, ehs));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // each item's id is its label's id
        menu.add(0, R.string.tools, 0, R.string.tools);
        if (ehs.isAuthenticated()) {
            menu.add(0, R.string.ehs_prefs_title, 0, R.string.ehs_prefs_title);
        }
        menu.add(0, R.string.quick_view_title, 0, R.string.quick_view_title);
        menu.add(0, R.string.battery_info_title, 0, R.string.battery_info_title);
        menu.add(0, R.string.wireless_info_title, 0, R.string.wireless_info_title);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared and rebuilt each time it opens, so the preferences entry appears or
        // disappears as the authentication state changes.
        menu.clear();
        return onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.string.ehs_prefs_title) {
            startActivity(new Intent(this, EHSPrefsActivity.class));
        } else if (id == R.string.quick_view_title) {
            startActivity(new Intent(this, EHSUtility.isSmallDisplay() ? SingleQuickViewActivitySmallDisplay.class : SingleQuickViewActivity.class));
        } else if (id == R.string.battery_info_title) {
            startActivity(new Intent(this, BatteryInfo.class));
        } else if (id == R.string.wireless_info_title) {
            startActivity(new Intent(this, WirelessInfo.class));
        } else {
            startToolsActivity();
        }
        return true;
    }

    // The admin's way in: ToolsActivity lists the config's tools and adds its own admin entries
    public void startToolsActivity() {
        ArrayList<String> tools = new ArrayList<>();
        ArrayList<String> toolsIntents = new ArrayList<>();
        String separator = ""; // the hidden separator ToolsActivity splits the entries on
        for (AppData appData : config.tools_app_list) {
            tools.add(appData.getLabelName());
            // Each entry packs package and activity name into one string, in that order, for
            // ToolsActivity to split apart.
            toolsIntents.add(appData.getPackageName() + separator + appData.getActivityName() + separator + separator);
        }
        Intent intent = new Intent(this, ToolsActivity.class);
        intent.putStringArrayListExtra("", tools);
        intent.putStringArrayListExtra("", toolsIntents);
        startActivity(intent);
    }

    // Told by QueryServiceUtil once the MX system-query service is bound
    private static class MxServiceBoundCallback implements IPrivillageCallback {
        /**
         * The class is static and holds the activity explicitly, so the service callback keeps it
         * reachable until the callback is dropped.
         */
        public final HomeScreenActivity activity;

        public MxServiceBoundCallback(final HomeScreenActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConnected() {
            // The connect callback is not assumed to arrive on the UI thread, so the grid load is
            // handed to runOnUiThread.
            activity.runOnUiThread(new LoadGridRunnable(this));
        }

        public void loadGrid() {
            activity.loadGridItems();
        }

        @Override
        public Object dispatch(int index, Object... args) {
            // Only an index whose remainder is 1 routes to onConnected; every other index does
            // nothing, and every index returns null.
            switch (index % (0x164ebf11 ^ ConstantsC.value())) {
                case 1:
                    onConnected();
                    break;
            }
            return null;
        }
    }

    private static final class LoadGridRunnable implements Runnable {
        public final MxServiceBoundCallback callback;

        public LoadGridRunnable(final MxServiceBoundCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // Goes back through the callback to its activity rather than holding the activity
            // directly.
            callback.loadGrid();
        }
    }

    // Runs the postponed onResume work (config and grid reload) on the UI thread
    private static class PostponedResume implements Runnable {
        public final HomeScreenActivity activity;

        public PostponedResume(final HomeScreenActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The handler has already put this on the main thread, and runOnUiThread runs at once
            // when called there, so doOnResume runs inside this post without another delay.
            activity.runOnUiThread(new DoOnResumeRunnable(this));
        }

        public void doOnResume() {
            activity.doOnResume();
        }
    }

    private static final class DoOnResumeRunnable implements Runnable {
        public final PostponedResume postponedResume;

        public DoOnResumeRunnable(final PostponedResume postponedResume) {
            this.postponedResume = postponedResume;
        }

        @Override
        public void run() {
            // Reaches doOnResume through PostponedResume, which holds the activity.
            postponedResume.doOnResume();
        }
    }

    // The deferred part of onStart; reads the activity's state when it runs, not when posted
    private static final class StartMxWaitingOrKioskAppRunnable implements Runnable {
        public final HomeScreenActivity activity;

        public StartMxWaitingOrKioskAppRunnable(final HomeScreenActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Reads the kiosk and lock-down state only now, when the handler runs it.
            activity.startMxWaitingOrKioskApp();
        }
    }

    // Logs first, second and third in that order (nothing creates it: the app has no callMX)
    private static final class LogMxCallRunnable implements Runnable {
        public final HomeScreenActivity activity;
        public final String first;
        public final String second;
        public final String third;

        public LogMxCallRunnable(final HomeScreenActivity activity, final String first,
                                 final String second, final String third) {
            this.activity = activity;
            this.first = first;
            this.second = second;
            this.third = third;
        }

        @Override
        public void run() {
            // The three strings are fixed when the runnable is built, so the log shows the values
            // as they were then, not at run time.
            activity.logMxCall(first, second, third);
        }
    }
}
