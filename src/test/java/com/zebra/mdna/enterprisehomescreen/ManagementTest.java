/*
 * Robolectric tests that drive the home screen's management entry points through the application:
 * the kiosk-mode receiver, the bound device management service's request handler, the restrictions
 * resolver and its EMM feedback, and the config file receiver. Each test sends its broadcast or
 * makes its call, then idles the main looper so queued receivers run before the assertions. Some
 * tests first clear static singletons such as AppRestrictionsResolver.instance and
 * ConnectToMXProxyService.instance. These outlive a single test, and the assertions read them
 * afterwards.
 */
package com.zebra.mdna.enterprisehomescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;

import androidx.enterprise.feedback.KeyedAppState;

import com.google.gson.Gson;
import com.symbol.mxmf.common.ConnectToMXProxyService;
import com.zebra.mdna.enterprisehomescreen.managedconfig.AppRestrictionsResolver;
import com.zebra.mdna.enterprisehomescreen.zva.data.Response;
import com.zebra.valueadd.IZVAService;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MXProxyServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class ManagementTest {

    /**
     * The Robolectric application is cast to EHS, so the manifest's application class must be EHS
     * or a subclass; otherwise this initializer throws ClassCastException.
     */
    private final EHS ehs = (EHS) RuntimeEnvironment.getApplication();

    /**
     * Puts the kiosk-mode extra as an int when given an Integer and as a boolean otherwise, so
     * both forms can be tested. Any other type fails the Boolean cast. The looper idle ensures the
     * receiver has run before this returns.
     */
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
        // The int 1 must turn kiosk mode on, and the boolean false must turn it off again.
        sendKioskMode(1);
        assertTrue(ehs.getKioskMode());
        sendKioskMode(false);
        assertFalse(ehs.getKioskMode());
    }

    /**
     * Installs a package whose signing info holds exactly one signature built from cert. Two
     * packages given different byte arrays therefore carry different signatures.
     */
    private void installSigned(String packageName, byte[] cert) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signingInfo = new SigningInfo();
        shadowOf(info.signingInfo).setSignatures(new Signature[]{new Signature(cert)});
        shadowOf(ehs.getPackageManager()).installPackage(info);
    }

    /** A caller not signed like the platform package (its name is hidden: "") gets the error answer; nothing is resolved. */
    @Test
    public void zvaRequestOfAnUnsignedCallerIsRefused() throws Exception {
        installSigned("", new byte[]{1, 2, 3});
        installSigned("com.example.emm", new byte[]{4, 5, 6});
        // The test process's uid resolves to com.example.emm, whose certificate differs from the
        // first package's. The service therefore sees a caller whose signature does not match.
        shadowOf(ehs.getPackageManager()).setNameForUid(Process.myUid(), "com.example.emm");
        // Cleared here so the final assertNull proves the refused request never created a
        // resolver.
        AppRestrictionsResolver.instance = null;

        // The service is created and bound directly. The cast to IZVAService requires onBind to
        // return a local implementation of that interface.
        IBinder binder = Robolectric.buildService(DeviceManagementService.class).create().get().onBind(new Intent());
        String answer = ((IZVAService) binder).processZVARequest(
                "{\"managedProperty\":[{\"key\":\"a\",\"valueBool\":true}]}");

        // The answer is JSON parsed into Response, and it must hold exactly one error entry.
        assertEquals(1, new Gson().fromJson(answer, Response.class).error.size());
        assertNull(AppRestrictionsResolver.instance);
    }

    /** EHS registers the restrictions receiver: its broadcast (action hidden: "") hands its context to the resolver. */
    @Test
    public void restrictionsBroadcastReachesTheResolver() {
        // Cleared so the assertion can only pass if the broadcast created a new instance and gave
        // it a context.
        AppRestrictionsResolver.instance = null;
        ehs.sendBroadcast(new Intent(""));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppRestrictionsResolver.instance.context);
    }

    /** An empty restrictions bundle: nothing to apply, the EMM is told the task completed, through the home screen's reporter. */
    @Test
    public void emptyRestrictionsReportTheTaskCompleted() {
        // Cleared so the activity setup below binds again, to the service registered next.
        ConnectToMXProxyService.instance = null;
        // Any bindService call with this intent connects to this component and
        // MXProxyServiceStandIn instead of failing.
        shadowOf(ehs).setComponentNameAndServiceForBindServiceForIntent(new Intent("").setPackage(""),
                new ComponentName("", ""), new MXProxyServiceStandIn(ehs));
        // The activity is set up before feedback is sent, because the reported states are read
        // back through HomeScreenActivity's reporter. The resolver is reset afterwards so it
        // starts fresh.
        Robolectric.buildActivity(HomeScreenActivity.class).setup();
        AppRestrictionsResolver.instance = null;
        AppRestrictionsResolver resolver = AppRestrictionsResolver.getInstance();
        resolver.setContext(ehs);
        RestrictionsManager manager = (RestrictionsManager) ehs.getSystemService(Context.RESTRICTIONS_SERVICE);
        // An empty Bundle as the current restrictions, checked against the manifest's declared
        // ones, leaves no value to apply.
        resolver.processRestrictions(new Bundle(), manager.getManifestRestrictions(ehs.getPackageName()));
        resolver.sendEMMFeedback();

        // The states are copied into a list. Exactly one INFO state carrying the task-completed
        // message is expected.
        List<KeyedAppState> states = new ArrayList<>(HomeScreenActivity.getKeyedAppStatesReporterInstance().getStates());
        assertEquals(1, states.size());
        assertEquals(KeyedAppState.SEVERITY_INFO, states.get(0).getSeverity());
        assertEquals(ehs.getString(R.string.emm_feedback_msg_task_completed), states.get(0).getMessage());
    }

    /** The config file broadcast (action hidden: "") with no extras at all is logged as missing its file; nothing crashes. */
    @Test
    public void configFileBroadcastWithoutExtrasIsIgnored() {
        // An explicit broadcast with no extras. The only check afterwards is that the config
        // folder exists as a directory.
        ehs.sendBroadcast(new Intent("").setClass(ehs, ConfigFileReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(ehs.getConfigFolderPath()).isDirectory());
    }

    /** The config file's name is hidden (""): the copy's target is the config folder itself, so it fails and is logged. */
    @Test
    public void configFileBroadcastCopyFailsOnTheHiddenFileName() throws Exception {
        // Writes a small XML file in the cache folder. Its file URI is then passed as a string
        // extra.
        File source = new File(ehs.getCacheDir(), "role.xml");
        try (FileWriter writer = new FileWriter(source)) {
            writer.write("<config/>");
        }
        Intent intent = new Intent("").setClass(ehs, ConfigFileReceiver.class).putExtra("", Uri.fromFile(source).toString());
        ehs.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(ehs.getConfigFolderPath()).isDirectory());
    }
}
