/*
 * Robolectric tests of the preferences screen. A helper creates the screen with a fresh config and
 * waits for its background executor and main looper. The tests cover the log-file-size dialog,
 * logout after the admin inactivity timeout, and how the disable-app dialog's OK moves the
 * temporary lists into the config lists.
 */
package com.zebra.mdna.enterprisehomescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.EditTextPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EHSPrefsActivityTest {
    EHS ehs = (EHS) RuntimeEnvironment.getApplication();

    // Every preference key is hidden (""), so findPreference gives the first item of ehs_prefs for each of them;
    // onResume then stops at its first cast, so the screen is only created here and given its config.
    EHSPrefsActivity create() throws Exception {
        EHSPrefsActivity activity = Robolectric.buildActivity(EHSPrefsActivity.class).create().get();
        EHSPrefsActivity.setPrefsConfig(activity, new Config(activity));
        // Shutting the executor down and waiting up to 5 seconds lets tasks already started by
        // create finish before the queued main-thread work runs.
        activity.executorService.shutdown();
        activity.executorService.awaitTermination(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void anInvalidLogFileSizeShowsItsDialog() throws Exception {
        EHSPrefsActivity activity = create();
        ((EditTextPreference) activity.findPreference("")).getEditText().setText("12x");
        // Setting "12x" on the field above opened this dialog at once, since unparsable text
        // counts as not positive.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.ehs_pref_invalid_log_file_size_showdialog_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anAdminIsLoggedOutAfterTheInactivityTimeout() throws Exception {
        ehs.setAuthenticated(true);
        EHSPrefsActivity activity = create();
        EHSPrefsActivity.getConfig().preferences.admin_inactivity_timeout = 60; // seconds
        activity.onUserInteraction();
        // At 59 seconds the admin is still in; two more seconds pass the 60-second mark and
        // trigger the logout.
        shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.SECONDS);
        assertTrue(ehs.isAuthenticated());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertFalse(ehs.isAuthenticated());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDisableAppChoicesGoToTheConfigLists() throws Exception {
        EHSPrefsActivity activity = create();
        // With no installed-app list and an empty valid list, the dialog has no rows; the test
        // fills the temporary lists itself.
        activity.installedApps = null; // no app list from the device here
        EHSPrefsActivity.validAppList = new ArrayList<>();
        activity.handleDisableAnyApp();
        AlertDialog dialog = activity.disableAppDialog;
        waitFor(() -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        // what tapping the rows records (the rows can't be drawn: the inflater's service name is hidden)
        EHSPrefsActivity.tempDisabledAppsList.add("com.example.on");
        EHSPrefsActivity.tempEnabledAppsList.add("com.example.off");
        Config config = EHSPrefsActivity.getConfig();
        // "com.example.off" is already in the disabled list, so after OK it must leave that list
        // for the enabled list, while "com.example.on" joins the disabled list.
        config.disabled_apps_list.add("com.example.off");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> EHSPrefsActivity.tempEnabledAppsList.isEmpty()); // the task has ended
        assertEquals(Arrays.asList("com.example.on"), config.disabled_apps_list);
        assertEquals(Arrays.asList("com.example.off"), config.enabled_apps_list);
    }

    /**
     * Polls a condition up to 300 times, draining the main looper and sleeping 10 ms between
     * checks (about 3 seconds at most), then drains once more. It returns without failing if the
     * condition never holds, leaving the asserts to fail.
     */
    void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
