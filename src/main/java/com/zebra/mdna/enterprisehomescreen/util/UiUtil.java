/*
 * Switches a window into or out of fullscreen through a lazily created shared helper instance. The
 * decor view's system UI flags change only when setOwnLayout is true.
 */
package com.zebra.mdna.enterprisehomescreen.util;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class UiUtil {

    public static UiUtil instance;

    public static UiUtil getInstance() {
        if (null == instance) {
            instance = new UiUtil();
        }
        return instance;
    }

    public void setWindowLayout(Window window, View decorView, boolean setFullScreen, boolean setOwnLayout) {
        if (setFullScreen) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (setOwnLayout) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } else {
            // A value of 0 under the FLAG_FULLSCREEN mask clears just that flag and leaves the
            // other window flags unchanged.
            window.setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (setOwnLayout) {
                // reset the system UI visibility flags
                decorView.setSystemUiVisibility(0);
            }
        }
    }
}
