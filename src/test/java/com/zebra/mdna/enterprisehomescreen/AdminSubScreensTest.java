/*
 * Robolectric test of one admin path. With the app authenticated, a click on the first preference
 * item starts a sub-screen, and that screen shows a checkbox from the config. After the admin
 * inactivity timeout, both screens finish and authentication is dropped.
 */
package com.zebra.mdna.enterprisehomescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdminSubScreensTest {

    @Test
    public void aSubScreenShowsTheConfigAndLogsOutOnInactivity() {
        EHS ehs = (EHS) RuntimeEnvironment.getApplication();
        ehs.setAuthenticated(true);
        ActivityController<EHSPrefsActivity> prefsController = Robolectric.buildActivity(EHSPrefsActivity.class).create();
        EHSPrefsActivity prefs = prefsController.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The config is set before the click, so the sub-screen can find blanking_enabled true and
        // the 60-second timeout in it.
        Config config = EHSPrefsActivity.setPrefsConfig(prefs, new Config(prefs));
        config.preferences.blanking_enabled = true;
        config.preferences.admin_inactivity_timeout = 60; // seconds

        prefs.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(ehs).getNextStartedActivity();
        // every opener's key is hidden (""), so the first item carries the last opener set: screen blanking
        assertEquals(ScreenBlankingActivity.class.getName(), started.getComponent().getClassName());
        prefsController.stop(); // the sub-screen covers it
        ScreenBlankingActivity screen = Robolectric.buildActivity(ScreenBlankingActivity.class, started).setup().get();
        assertTrue(((CheckBoxPreference) screen.findPreference("")).isChecked());

        // 61 seconds is one past the 60-second timeout set above, enough for the logout to fire.
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        assertFalse(ehs.isAuthenticated());
        // Logout finishes both the sub-screen and the stopped preferences screen beneath it.
        assertTrue(screen.isFinishing());
        assertTrue(prefs.isFinishing());
    }
}
