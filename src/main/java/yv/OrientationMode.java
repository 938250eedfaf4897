package yv;

import android.content.pm.ActivityInfo;

/**
 * Orientation values kept in the config: a fixed portrait or landscape screen; any other value follows the sensor.
 */
public class OrientationMode {
    public static final int PORTRAIT = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    public static final int LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
}
