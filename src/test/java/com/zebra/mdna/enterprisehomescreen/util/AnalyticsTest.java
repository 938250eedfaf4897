/*
 * Checks that Analytics.init sends its start event only once the ZDS_ENABLE_SETTING global setting
 * turns on. Right after init no service has started; after the setting is written as 1, its URI
 * notified and the main looper idled, a started service must appear.
 */
package com.zebra.mdna.enterprisehomescreen.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void theStartEventGoesOutWhenZdsIsTurnedOn() {
        Application app = RuntimeEnvironment.getApplication();
        Analytics.init(app);
        assertNull(shadowOf(app).getNextStartedService());

        Settings.Global.putInt(app.getContentResolver(), Analytics.ZDS_ENABLE_SETTING, 1);
        app.getContentResolver().notifyChange(Settings.Global.getUriFor(Analytics.ZDS_ENABLE_SETTING), null);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(shadowOf(app).getNextStartedService());
    }
}
