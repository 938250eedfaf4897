package com.zebra.mdna.enterprisehomescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.enterprise.feedback.KeyedAppState;
import org.robolectric.RuntimeEnvironment;

import com.zebra.mdna.enterprisehomescreen.managedconfig.AppRestrictionsResolver;
import com.zebra.valueadd.IZVAService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManagementTest {

    private final EHS ehs = (EHS) RuntimeEnvironment.getApplication();

    private void sendKioskMode(Object value) {
        Intent intent = new Intent().setClass(ehs, ModifyKioskModeReceiver.class);
        Bundle extras = new Bundle();
        String name = ehs.getString(R.string.kioskModeParam_name);
        if (value instanceof Integer) extras.putInt(name, (Integer) value);
        else extras.putBoolean(name, (Boolean) value);
        ehs.sendBroadcast(intent.putExtras(extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void kioskModeBroadcastSetsKioskMode() {
        sendKioskMode(1);
        assertTrue(ehs.getKioskMode());
        sendKioskMode(false);
        assertFalse(ehs.getKioskMode());
    }

    /** The platform-signature check looks up a hidden ("") package, finds none and fails: the request goes no further. */
    @Test
    public void zvaRequestOfAnUnsignedCallerIsRefused() {
        IBinder binder = Robolectric.buildService(DeviceManagementService.class).create().get().onBind(new Intent());
        assertThrows(NullPointerException.class, () -> ((IZVAService) binder).processZVARequest("{}"));
    }

    @Test
    public void emptyRestrictionsReportTheTaskCompleted() {
        AppRestrictionsResolver resolver = AppRestrictionsResolver.getInstance();
        resolver.setContext(ehs);
        RestrictionsManager manager = (RestrictionsManager) ehs.getSystemService(Context.RESTRICTIONS_SERVICE);
        List<KeyedAppState> states = new ArrayList<>(resolver.processRestrictions(new Bundle(),
                manager.getManifestRestrictions(ehs.getPackageName())));
        assertEquals(1, states.size());
        assertEquals(KeyedAppState.SEVERITY_INFO, states.get(0).getSeverity());
        assertEquals(ehs.getString(R.string.emm_feedback_msg_task_completed), states.get(0).getMessage());
    }
}
