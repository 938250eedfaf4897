/*
 * Checks that ZDMHelper.enableDisableApp disables a package by messaging the ZDM service.
 * ZDMServiceStandIn's Messenger binder is bound for the service's component, and that component's
 * package is installed. The target package is installed as enabled. The call runs on a worker
 * thread while the test idles the main looper, and afterwards the package manager must report the
 * target as disabled.
 */
package com.zebra.mdna.enterprisehomescreen.zdm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.ZDMServiceStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZDMHelperTest {

    @Test
    public void appIsDisabledThroughTheZDMService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the ZDM service's package and class are hidden names: "" (installed and bound as such)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(new ComponentName("", "")), new ComponentName("", ""),
                new ZDMServiceStandIn(app).getBinder());
        PackageInfo zdm = new PackageInfo();
        zdm.packageName = "";
        shadowOf(app.getPackageManager()).installPackage(zdm);
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.settings";
        shadowOf(app.getPackageManager()).installPackage(info);

        // the helper waits for the service's answer, which the main looper delivers: call it off the main thread
        Thread call = new Thread(() -> ZDMHelper.getInstance().enableDisableApp(app, "org.example.settings", true));
        call.start();
        // Pumps the main looper so the service's reply can reach the waiting helper; join(20)
        // bounds each wait so that idling continues, and the loop has no time limit of its own.
        while (call.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            call.join(20);
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getApplicationEnabledSetting("org.example.settings"));
    }
}
