/*
 * Robolectric tests of the admin login in ToolsActivity: one wrong password counts one attempt,
 * and enough wrong passwords lock the login. setUp connects bindings for the MX proxy and ZDM
 * services, then runs EHS.callDependencyOperations on its own thread while idling the main looper,
 * so callbacks posted there can run. Handlers are reached by reflection. Each login types a
 * password into the latest AlertDialog and presses its positive button, and attempt counts are
 * read from EHS before and after.
 */
package com.zebra.mdna.enterprisehomescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.util.ArrayList;

import standin.MXProxyServiceStandIn;
import standin.ZDMServiceStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {
    /**
     * The application as EHS, set again in setUp before each test.
     */
    EHS ehs;

    @Before
    public void setUp() throws Exception {
        ehs = (EHS) RuntimeEnvironment.getApplication();
        // the device's MX proxy and ZDM services (stand-ins), then what EHS does once MX is ready
        Intent mx = new Intent("");
        mx.setPackage("");
        shadowOf(ehs).setComponentNameAndServiceForBindServiceForIntent(mx, new ComponentName("", ""), new MXProxyServiceStandIn(ehs));
        Intent zdm = new Intent();
        zdm.setComponent(new ComponentName("", ""));
        shadowOf(ehs).setComponentNameAndServiceForBindServiceForIntent(zdm, new ComponentName("", ""), new ZDMServiceStandIn(ehs).getBinder());
        // Runs on a separate thread so the main thread stays free to idle the looper. The loop
        // allows up to 200 joins of 10 ms, about two seconds, and moves on even if the thread has
        // not ended.
        Thread mxReady = new Thread(ehs::callDependencyOperations);
        mxReady.start();
        for (int i = 0; i < 200 && mxReady.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            mxReady.join(10);
        }
    }

    // Started as HomeScreenActivity.startToolsActivity starts it (both lists under the hidden extra name "").
    ToolsActivity start() {
        Intent intent = new Intent(ehs, ToolsActivity.class);
        // An empty list under the extra; the admin login entry must still appear among the tools.
        intent.putStringArrayListExtra("", new ArrayList<String>());
        return Robolectric.buildActivity(ToolsActivity.class, intent).setup().get();
    }

    // The admin entries are told apart by hidden names (""), so a tap can't reach their handlers; the test
    // calls the handler the tap leads to.
    void call(ToolsActivity activity, String handler) throws Exception {
        // getDeclaredMethod finds the handler even if it is private, and setAccessible permits the
        // call. The list view is passed as the View argument, and the idle afterwards lets any
        // dialog the handler shows appear.
        Method method = ToolsActivity.class.getDeclaredMethod(handler, View.class);
        method.setAccessible(true);
        method.invoke(activity, activity.getListView());
        shadowOf(Looper.getMainLooper()).idle();
    }

    void login(ToolsActivity activity, String password) throws Exception {
        call(activity, "handleAdminLogin");
        // The login dialog must be the latest dialog shown, and its custom view must be the
        // EditText itself; otherwise the cast fails.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWrongAdminPasswordCountsAnAttempt() throws Exception {
        ToolsActivity activity = start();
        assertTrue(activity.tools.contains(ehs.getString(R.string.admin_login)));
        // Reading the count first keeps the check relative, whatever attempts were already
        // recorded.
        int before = ehs.getAdminLoginAttempt();
        login(activity, "wrong");
        assertFalse(ehs.isAuthenticated());
        assertEquals(before + 1, (int) ehs.getAdminLoginAttempt());
        assertEquals(ehs.getString(R.string.passwd_incorrect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLoginIsLockedAfterTheMaximumAttempts() throws Exception {
        ToolsActivity activity = start();
        // Makes one wrong login per allowed attempt, so the count reaches the maximum exactly and
        // exceededAdminLoginMaxAttempts must then be true.
        for (int i = 0; i < ehs.getAdminLoginMaxAttempts(); i++) {
            login(activity, "wrong" + i);
        }
        assertTrue(ehs.exceededAdminLoginMaxAttempts());
        // Once the limit is reached, this handler must show the dialog titled with
        // login_attempts_exceeded_dlg_title.
        call(activity, "handleLoginAttemptsExceeded");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(ehs.getString(R.string.login_attempts_exceeded_dlg_title), shadowOf(dialog).getTitle().toString());
    }
}
