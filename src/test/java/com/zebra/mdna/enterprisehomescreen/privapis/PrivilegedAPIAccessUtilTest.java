/*
 * Checks that PrivilegedAPIAccessUtil reports an app's enabled state once the MX proxy service is
 * bound. The test clears both static instances and binds MXProxyServiceStandIn. It then installs
 * and disables one package and waits for the ready callback before querying. A disabled package
 * must come back as COMPONENT_ENABLED_STATE_DISABLED, and a package never installed as -1.
 */
package com.zebra.mdna.enterprisehomescreen.privapis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.symbol.mxmf.common.ConnectToMXProxyService;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivilegedAPIAccessUtilTest {

    @Test
    public void appStateComesFromThePrivilegedAPI() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both instances are static and outlive a single test, so they are cleared first;
        // getInstance then builds a fresh util that binds again and uses this test's callback.
        ConnectToMXProxyService.instance = null;
        PrivilegedAPIAccessUtil.mxPrivilegedAPIAccessUtilInstance = null;
        QueryServiceUtilTest.bindMXStandIn(app);
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.scanner";
        shadowOf(app.getPackageManager()).installPackage(info);
        app.getPackageManager().setApplicationEnabledSetting("org.example.scanner",
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);

        // The latch reaches zero only when onMXProxyAPIReady runs; waitFor idles the main looper,
        // where Robolectric delivers the service connection, for up to 5 s.
        CountDownLatch ready = new CountDownLatch(1);
        PrivilegedAPIAccessUtil util = PrivilegedAPIAccessUtil.getInstance(app, new IPrivAPIMXProxyReadyCallback() {
            @Override
            public void onMXProxyAPIReady() {
                ready.countDown();
            }

            @Override
            public Object dispatch(int methodId, Object... args) {
                return null;
            }
        });
        QueryServiceUtilTest.waitFor(() -> ready.getCount() == 0, 5000);

        // waitFor returns quietly on timeout, so this line is what fails the test if the ready
        // callback never came.
        assertEquals(0, ready.getCount());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, util.getApplicationState("org.example.scanner"));
        assertEquals(-1, util.getApplicationState("org.example.missing"));
    }
}
