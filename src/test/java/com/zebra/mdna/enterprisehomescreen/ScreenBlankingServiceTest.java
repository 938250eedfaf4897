/*
 * Robolectric tests of ScreenBlankingService covering three things: its Google Play services
 * client, the route from the screen blanking settings to the service, and how location speed
 * decides whether the blanking view is shown. The helper at builds a LocationResult holding one
 * location with the given speed in metres per second. That result is fed straight to the service's
 * location callback. Tests read the service's package-visible fields directly after calling
 * updateScreenBlankingAttribute or the callback.
 */
package com.zebra.mdna.enterprisehomescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationResult;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenBlankingServiceTest {

    private static LocationResult at(float metresPerSecond) {
        Location location = new Location("fused");
        location.setSpeed(metresPerSecond);
        return LocationResult.create(Collections.singletonList(location));
    }

    @Test
    public void withoutGooglePlayServicesTheClientFailsToConnect() throws InterruptedException {
        ScreenBlankingService service = Robolectric.buildService(ScreenBlankingService.class).create().get();
        // The client checks for Google Play services off the main thread, then reports on it
        for (int i = 0; i < 50 && service.googleApiClient.isConnecting(); i++) {
            // Polls up to 50 times with 100 ms sleeps, about five seconds, and leaves early once
            // connecting ends. The assertions then require a connection attempt that has finished
            // without connecting.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The created service must register itself as the static instance.
        assertEquals(service, ScreenBlankingService.getInstance());
        assertFalse(service.googleApiClient.isConnected());
        assertFalse(service.googleApiClient.isConnecting());
    }

    @Test
    public void theScreenBlankingSettingsReachTheService() {
        ScreenBlankingService service = Robolectric.buildService(ScreenBlankingService.class).create().get();
        EHSPrefsActivity prefs = Robolectric.buildActivity(EHSPrefsActivity.class).create().get();
        // Installs a Config built on the prefs activity, so EHSPrefsActivity.getConfig() returns
        // it. The threshold and mode are written on that Config before the change is reported.
        EHSPrefsActivity.setPrefsConfig(prefs, new Config(prefs));
        ScreenBlankingActivity settings = Robolectric.buildActivity(ScreenBlankingActivity.class).create().get();
        EHSPrefsActivity.getConfig().preferences.speed_threshold = 25;
        EHSPrefsActivity.getConfig().preferences.blanking_mode = 2;

        // The preference keys are hidden (""), like the key the change is reported under
        settings.onSharedPreferenceChanged(settings.getPreferenceScreen().getSharedPreferences(), "");

        // The change notification must reach the service created above, which now holds the config
        // values 25 and 2.
        assertEquals(25, service.speedThreshold);
        assertEquals(2, service.blankingMode);
    }

    @Test
    public void theScreenBlanksAboveTheSpeedThreshold() {
        ScreenBlankingService service = Robolectric.buildService(ScreenBlankingService.class).create().get();
        // Threshold 20 in mode 1. Speeds are in m/s and the comments give km/h (×3.6): 10 m/s is
        // 36 km/h, above 20, so a blanking view appears; 2 m/s is 7.2 km/h, below 20, so the view
        // is removed.
        service.updateScreenBlankingAttribute(20, 1);

        service.locationCallback.onLocationResult(at(10f)); // 36 km/h
        assertNotNull(service.blankingView);

        service.locationCallback.onLocationResult(at(2f)); // 7.2 km/h
        assertNull(service.blankingView);
    }

    @Test
    public void aThresholdUnderFiveFallsBackToTheDefault() {
        ScreenBlankingService service = Robolectric.buildService(ScreenBlankingService.class).create().get();

        // A threshold of 3 falls back to DEFAULT_SPEED_THRESHOLD while mode 2 is still taken, so
        // the two values are checked separately.
        service.updateScreenBlankingAttribute(3, 2);

        assertEquals(ScreenBlankingService.DEFAULT_SPEED_THRESHOLD, service.speedThreshold);
        assertEquals(2, service.blankingMode);
    }
}
