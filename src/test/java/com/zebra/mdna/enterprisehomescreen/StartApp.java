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
import org.robolectric.annotation.GraphicsMode;

import standin.MXProxyServiceStandIn;
import standin.ZDMServiceStandIn;

import static org.robolectric.Shadows.shadowOf;

// The start command (README "Start"): mvn -B test -Dtest=StartApp
// Starts the app from its manifest launcher intent, prints the title and the grid's labels,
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
        Intent launch = ehs.getPackageManager().getLaunchIntentForPackage(ehs.getPackageName());
        HomeScreenActivity activity = (HomeScreenActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(HomeScreenActivity.class), launch)
                .create().start().resume().visible().get();
        RecyclerView grid = activity.iconGrid;
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title: " + activity.getTitle());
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
