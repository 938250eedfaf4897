/*
 * Checks that confirming a shortcut pin request in PinShortcutConfirm accepts the request, adds a
 * link through the application and finishes the activity. PinningApp replaces the Robolectric
 * application: it forces pinning on and records each link before passing the call on to EHS. The
 * pin request is a hand-written IPinItemRequest stub wrapped in LauncherApps.PinItemRequest, so
 * the activity reads it from the intent the way it reads a system request.
 */
package com.zebra.mdna.enterprisehomescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.IPinItemRequest;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = PinShortcutConfirmTest.PinningApp.class)
public class PinShortcutConfirmTest {

    /** The app with pinning on (the config's own names are hidden, so its file can't turn it on). */
    public static class PinningApp extends EHS {
        /**
         * Each entry has the form label|packageName, kept in call order.
         */
        public final List<String> links = new ArrayList<>();

        @Override
        public boolean getPinShortcutsEnabled() {
            return true;
        }

        @Override
        public void addLinkPinnedShortcutToXml(String label, String packageName) {
            // Records the call first, then still runs the EHS behaviour, so the real link addition
            // happens as well.
            links.add(label + "|" + packageName);
            super.addLinkPinnedShortcutToXml(label, packageName);
        }
    }

    @Test
    public void acceptingAPinRequestAddsTheLink() {
        PinningApp app = (PinningApp) RuntimeEnvironment.getApplication();
        ShortcutInfo shortcut = new ShortcutInfo.Builder(app, "docs")
                .setShortLabel("Docs").setIntent(new Intent(Intent.ACTION_VIEW)).build();
        // A one-element array, so the anonymous stub can set it; a local boolean cannot be
        // assigned from inside the class.
        boolean[] accepted = {false};
        // A valid request whose accept records the call. It offers no widget info and no extras,
        // so only the shortcut path applies.
        IPinItemRequest request = new IPinItemRequest.Stub() {
            public boolean isValid() { return true; }
            public boolean accept(Bundle options) { accepted[0] = true; return true; }
            public ShortcutInfo getShortcutInfo() { return shortcut; }
            public android.appwidget.AppWidgetProviderInfo getAppWidgetProviderInfo() { return null; }
            public Bundle getExtras() { return null; }
        };
        Intent intent = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST,
                new LauncherApps.PinItemRequest(request, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT));

        PinShortcutConfirm activity = Robolectric.buildActivity(PinShortcutConfirm.class, intent).setup().get();
        // Pressing OK must accept the request, add the link labelled Docs under the app's own
        // package, and finish the activity.
        activity.findViewById(R.id.btnOk).performClick();

        assertTrue(accepted[0]);
        assertEquals("Docs|" + app.getPackageName(), app.links.get(0));
        assertTrue(activity.isFinishing());
    }
}
