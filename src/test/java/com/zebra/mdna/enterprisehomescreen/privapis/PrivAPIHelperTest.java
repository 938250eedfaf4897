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

import java.util.concurrent.atomic.AtomicBoolean;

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
        PrivAPIHelper helper = PrivAPIHelper.getInstance();
        assertTrue(ready.get());

        // The stand-in disables the app; the names in its answer are hidden (""), so the code
        // reads the answer as a failure.
        assertFalse(helper.enableDisableApp("org.example.settings", true));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getApplicationEnabledSetting("org.example.settings"));
    }
}
