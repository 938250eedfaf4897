package com.zebra.mdna.enterprisehomescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symbol.mxmf.common.ConnectToMXProxyService;
import com.zebra.mdna.enterprisehomescreen.icongrid.AppData;
import com.zebra.mdna.enterprisehomescreen.icongrid.GridItem;
import com.zebra.mdna.enterprisehomescreen.icongrid.helper.GridConfigUtil;
import com.zebra.mdna.enterprisehomescreen.icongrid.helper.GridHelper;
import com.zebra.mdna.enterprisehomescreen.privapis.QueryServiceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MXProxyServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {
    static final ComponentName SCANNER = new ComponentName("com.example.scanner", "com.example.scanner.Main");

    EHS ehs;

    @Before
    public void setUp() {
        ehs = (EHS) RuntimeEnvironment.getApplication();
        QueryServiceUtil.queryServiceUtilInstance = null;
        ActivityInfo info = shadowOf(ehs.getPackageManager()).addActivityIfNotPresent(SCANNER);
        info.nonLocalizedLabel = "Scanner";
        shadowOf(ehs.getPackageManager()).addOrUpdateActivity(info);
        // the launcher query's action and category are hidden names: the same empty value
        IntentFilter filter = new IntentFilter("");
        filter.addCategory("");
        shadowOf(ehs.getPackageManager()).addIntentFilterForActivity(SCANNER, filter);
        ConnectToMXProxyService.instance = null;
        shadowOf(ehs).setComponentNameAndServiceForBindServiceForIntent(new Intent("").setPackage(""),
                new ComponentName("", ""), new MXProxyServiceStandIn(ehs));
    }

    HomeScreenActivity startHome() throws Exception {
        HomeScreenActivity activity = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        RecyclerView grid = activity.iconGrid;
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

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
    public void userModeAppAddedThroughGridHelperJoinsTheUserList() {
        Config config = new Config(ehs);
        AppData scanner = new AppData("Scanner", SCANNER.getPackageName(), SCANNER.getClassName(), false);
        GridHelper.getInstance().addToUserMode(new Handler(Looper.getMainLooper()), new GridItem<AppData>(scanner),
                config, ehs, new GridConfigUtil(ehs));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(config.user_app_list.contains(scanner));
    }

    @Test
    public void mxLockDownShowsTheMxWaitingScreen() throws Exception {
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
        shadowOf(ehs).clearNextStartedActivities();
        ehs.setKioskMode(true);
        activity.config.kiosk_app_list.add(new AppData("Scanner", SCANNER.getPackageName(), SCANNER.getClassName()));
        activity._lambda$onStart$0$HomeScreenActivity();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SCANNER, shadowOf(ehs).getNextStartedActivity().getComponent());
    }
}
