/*
 * Checks that setCustomIconInActionBar keeps a wide icon's aspect ratio. It writes a 90x50 PNG to
 * the cache directory and loads it into an ImageView. The view's width must become 1.8 times the
 * titleBarIconHeight dimension, with FIT_START scaling.
 */
package com.zebra.mdna.enterprisehomescreen.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zebra.mdna.enterprisehomescreen.HomeScreenActivity;
import com.zebra.mdna.enterprisehomescreen.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomActionBarHandlerTest {

    /** An icon 1.8 times as wide as it is high keeps its shape: its width is 1.8 icon heights. */
    @Test
    public void aWideTitleIconKeepsItsShape() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(90, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // No HomeScreenActivity runs in this test, so the static limit is set by hand; 2048 is far
        // above the 90x50 image.
        HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE = 2048; // the home screen sets it from the GPU's limit
        ImageView icon = new ImageView(activity);
        // Gives the view layout params whose width the assertion reads back after the call.
        icon.setLayoutParams(new ViewGroup.LayoutParams(0, 0));

        CustomActionBarHandler.getInstance().setCustomIconInActionBar(icon, file.getPath(), activity);

        int height = activity.getResources().getDimensionPixelSize(R.dimen.titleBarIconHeight);
        // 90 / 50 = 1.8, so if the height were 40 px the expected width would be (int) 72.0 = 72;
        // the int cast truncates any fraction.
        assertEquals((int) (1.8f * height), icon.getLayoutParams().width);
        assertEquals(ImageView.ScaleType.FIT_START, icon.getScaleType());
    }
}
