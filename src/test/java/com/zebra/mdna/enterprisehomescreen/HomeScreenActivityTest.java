/*
 * Robolectric tests of the home screen. setUp registers one launchable scanner activity and a
 * bindable service. startHome drives the activity through its lifecycle while waiting for the
 * service connection and the grid adapter, and gridItem finds a grid cell by its label. The tests
 * cover the admin and user grids, taps and long presses, the options menu, the small-display quick
 * view, MX lock-down and kiosk mode.
 */
package com.zebra.mdna.enterprisehomescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symbol.mxmf.common.ConnectToMXProxyService;
import com.zebra.mdna.enterprisehomescreen.icongrid.AppData;
import com.zebra.mdna.enterprisehomescreen.privapis.QueryServiceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import standin.MXProxyServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {
    /**
     * The one launcher activity setUp registers; tests compare started intents with it.
     */
    static final ComponentName SCANNER = new ComponentName("com.example.scanner", "com.example.scanner.Main");

    EHS ehs;

    @Before
    public void setUp() {
        ehs = (EHS) RuntimeEnvironment.getApplication();
        // Static singletons left by earlier tests are cleared, so each test makes its own query
        // service object.
        QueryServiceUtil.queryServiceUtilInstance = null;
        ActivityInfo info = shadowOf(ehs.getPackageManager()).addActivityIfNotPresent(SCANNER);
        // A plain label lets gridItem find the cell by the text "Scanner".
        info.nonLocalizedLabel = "Scanner";
        shadowOf(ehs.getPackageManager()).addOrUpdateActivity(info);
        // the launcher query's action and category are hidden names: the same empty value
        IntentFilter filter = new IntentFilter("");
        filter.addCategory("");
        shadowOf(ehs.getPackageManager()).addIntentFilterForActivity(SCANNER, filter);
        // Cleared for the same reason, so startHome binds afresh to the service registered on the
        // next line.
        ConnectToMXProxyService.instance = null;
        // Any bindService call that matches this intent receives the given service object and
        // component name.
        shadowOf(ehs).setComponentNameAndServiceForBindServiceForIntent(new Intent("").setPackage(""),
                new ComponentName("", ""), new MXProxyServiceStandIn(ehs));
    }

    HomeScreenActivity startHome() throws Exception {
        ActivityController<HomeScreenActivity> controller = Robolectric.buildActivity(HomeScreenActivity.class).create();
        // the MX service binds on the main looper: the grid is bound only once it is there
        for (int i = 0; i < 100 && controller.get().queryServiceUtil.iSystemQueryService == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        HomeScreenActivity activity = controller.start().postCreate(null).resume().visible().get();
        RecyclerView grid = activity.iconGrid;
        // The same bounded poll, this time for the grid adapter, which can arrive after the
        // activity is visible.
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Checks only the children the RecyclerView currently has, and returns null when no label
     * matches, so a missing app shows up as a null item.
     */
    View gridItem(HomeScreenActivity activity, String label) {
        for (int i = 0; i < activity.iconGrid.getChildCount(); i++) {
            View item = activity.iconGrid.getChildAt(i);
            if (((TextView) item.findViewById(R.id.grid_item_label)).getText().toString().equals(label)) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void adminModeGridShowsTheInstalledLauncherApps() throws Exception {
        ehs.setAuthenticated(true);
        assertNotNull(gridItem(startHome(), "Scanner"));
    }

    @Test
    public void tapOnAnItemStartsThatApp() throws Exception {
        ehs.setAuthenticated(true);
        gridItem(startHome(), "Scanner").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(ehs).getNextStartedActivity();
        assertEquals(SCANNER, started.getComponent());
    }

    @Test
    public void adminsLongPressAddsTheAppToTheUserModeAndASecondTakesItOut() throws Exception {
        ehs.setAuthenticated(true);
        HomeScreenActivity activity = startHome();
        // The first long press adds the app with the scanner's package; the second, on the same
        // cell, removes it again.
        gridItem(activity, "Scanner").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.config.user_app_list.size());
        assertEquals(SCANNER.getPackageName(), activity.config.user_app_list.get(0).getPackageName());
        gridItem(activity, "Scanner").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.config.user_app_list.isEmpty());
    }

    @Test
    public void userModeLongPressChangesNothing() throws Exception {
        // Not authenticated here, so the grid is the user-mode one, filled from user_app_list once
        // loadGridItems reloads it.
        HomeScreenActivity activity = startHome();
        activity.config.user_app_list.add(new AppData("Scanner", SCANNER.getPackageName(), SCANNER.getClassName()));
        activity.loadGridItems();
        shadowOf(Looper.getMainLooper()).idle();
        gridItem(activity, "Scanner").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list still holds its one entry: a user's long press neither adds nor removes.
        assertEquals(1, activity.config.user_app_list.size());
    }

    @Test
    public void menuStartsEachScreenAndOffersThePreferencesOnlyToTheAdmin() throws Exception {
        HomeScreenActivity activity = startHome();
        RoboMenu menu = new RoboMenu(activity);
        activity.onPrepareOptionsMenu(menu);
        assertNull(menu.findItem(R.string.ehs_prefs_title));
        // Preparing the menu again after authentication must add the preferences item, giving the
        // five entries checked below.
        ehs.setAuthenticated(true);
        activity.onPrepareOptionsMenu(menu);
        Class<?>[] screens = {ToolsActivity.class, EHSPrefsActivity.class, SingleQuickViewActivity.class,
                BatteryInfo.class, WirelessInfo.class};
        assertEquals(screens.length, menu.size());
        // Menu items are matched to screens by position, so the screens array must follow the
        // menu's order.
        for (int i = 0; i < screens.length; i++) {
            activity.onOptionsItemSelected(menu.getItem(i));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * The 240 by 320 dp qualifiers give a small screen, which together with the feature flag below
     * sends quick view to its small-display screen.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w240dp-h320dp")
    public void quickViewOnASmallDisplayStartsItsSmallScreen() throws Exception {
        // the small-display feature's name is hidden: the empty value
        shadowOf(ehs.getPackageManager()).setSystemFeature("", true);
        HomeScreenActivity activity = startHome();
        activity.onOptionsItemSelected(new RoboMenuItem(R.string.quick_view_title));
        assertEquals(SingleQuickViewActivitySmallDisplay.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mxLockDownShowsTheMxWaitingScreen() throws Exception {
        // MX_LOCK_DOWN is static, so it is reset in finally to keep later tests unaffected even if
        // the assertion fails.
        EHS.MX_LOCK_DOWN = true;
        try {
            startHome();
            Intent started = shadowOf(ehs).getNextStartedActivity();
            assertEquals(DummyMxWaitingActivity.class.getName(), started.getComponent().getClassName());
        } finally {
            EHS.MX_LOCK_DOWN = false;
        }
    }

    @Test
    public void kioskModeStartsTheConfigsKioskApp() throws Exception {
        HomeScreenActivity activity = startHome();
        // Activities started during startHome are cleared, so the next one read is the kiosk
        // launch.
        shadowOf(ehs).clearNextStartedActivities();
        ehs.setKioskMode(true);
        // Kiosk mode plus one kiosk app entry should make startMxWaitingOrKioskApp launch that
        // app's component.
        activity.config.kiosk_app_list.add(new AppData("Scanner", SCANNER.getPackageName(), SCANNER.getClassName()));
        activity.startMxWaitingOrKioskApp();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SCANNER, shadowOf(ehs).getNextStartedActivity().getComponent());
    }
}
