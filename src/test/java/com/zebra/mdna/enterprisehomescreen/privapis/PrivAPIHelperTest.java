package com.zebra.mdna.enterprisehomescreen.privapis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.ZDMServiceStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivAPIHelperTest {

    @Test
    public void appIsDisabledThroughTheZDMService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivAPIHelper.instance = null;
        // the ZDM service's package and class are hidden names: ""
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("", ""));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("", ""), new ZDMServiceStandIn(app).getBinder());
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.settings";
        shadowOf(app.getPackageManager()).installPackage(info);

        PrivAPIHelper helper = connect(app);

        // The stand-in disables the app; the names in its answer are hidden (""), so the code
        // reads the answer as a failure.
        assertFalse(helper.enableDisableApp("org.example.settings", true));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getApplicationEnabledSetting("org.example.settings"));
    }

    private static PrivAPIHelper connect(Application app) throws InterruptedException {
        AtomicBoolean ready = new AtomicBoolean();
        IPrivAPIReadyCallback callback = new IPrivAPIReadyCallback() {
            @Override
            public void onAPIReady() {
                ready.set(true);
            }

            @Override
            public Object dispatch(int methodId, Object... args) {
                return null;
            }
        };
        // BasePrivAPIEx waits for the connection, which the main looper delivers: create it off the main thread
        new Thread(() -> PrivAPIHelper.getInstance(app, callback)).start();
        QueryServiceUtilTest.waitFor(ready::get, 5000);
        assertTrue(ready.get());
        return PrivAPIHelper.getInstance();
    }

    /** A ZDM service that takes the request and never answers: the call gives up after a while, as failed. */
    @Test
    public void aServiceThatNeverAnswersDoesNotHoldTheCaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivAPIHelper.instance = null;
        Messenger silent = new Messenger(new Handler(Looper.getMainLooper()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(new ComponentName("", "")),
                new ComponentName("", ""), silent.getBinder());
        PrivAPIHelper helper = connect(app);

        AtomicReference<Boolean> answer = new AtomicReference<>();
        new Thread(() -> answer.set(helper.enableDisableApp("org.example.settings", true))).start();
        // the wait is timed by the system clock, which only moves here when the test moves it
        long end = System.currentTimeMillis() + 20000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(10);
        }
        assertEquals(Boolean.FALSE, answer.get());
        PrivAPIHelper.instance = null; // later tests are not to reach the silent service
    }
}
