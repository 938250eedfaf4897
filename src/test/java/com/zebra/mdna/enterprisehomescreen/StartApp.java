package com.zebra.mdna.enterprisehomescreen;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemProperties;

import standin.MXProxyServiceStandIn;
import standin.ZDMServiceStandIn;

import static org.robolectric.Shadows.shadowOf;

// The start command (README "Start"): mvn -B test -Dtest=StartApp
// Starts the app from its manifest launcher intent as on a device whose MX framework is ready,
// prints the title, the grid's item count and labels,
// saves a screenshot of the window as target/home-screen.png
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        EHS ehs = (EHS) RuntimeEnvironment.getApplication();
        // the device's MX proxy and ZDM services, bound the way the app binds them (their names are hidden: "")
        shadowOf(ehs).setComponentNameAndServiceForBindServiceForIntent(new Intent("").setPackage(""),
                new ComponentName("", ""), new MXProxyServiceStandIn(ehs));
        shadowOf(ehs).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(new ComponentName("", "")),
                new ComponentName("", ""), new ZDMServiceStandIn(ehs).getBinder());
        // the device's MX framework sets its "init done" property (hidden name: "") once ready
        ShadowSystemProperties.override(EHS.MX_INIT_DONE_PROPERTY, "true");
        Intent launch = ehs.getPackageManager().getLaunchIntentForPackage(ehs.getPackageName());
        ActivityController<? extends HomeScreenActivity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(HomeScreenActivity.class), launch).create();
        // the MX service binds on the main looper: wait for it, and for the app to find MX ready
        for (int i = 0; i < 100 && (controller.get().queryServiceUtil.iSystemQueryService == null || !EHS.MX_READY); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        HomeScreenActivity activity = controller.start().resume().visible().get();
        RecyclerView grid = activity.iconGrid;
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title: " + activity.getTitle());
        System.out.println("MX ready: " + EHS.MX_READY);
        System.out.println("Grid items: " + grid.getAdapter().getItemCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("Grid: " + ((TextView) grid.getChildAt(i).findViewById(R.id.grid_item_label)).getText());
        }
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
