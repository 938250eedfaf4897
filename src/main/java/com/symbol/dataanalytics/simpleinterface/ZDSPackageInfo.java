package com.symbol.dataanalytics.simpleinterface;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.ref.WeakReference;

/**
 * Reads the version of the installed data-analytics (ZDS) package.
 */
public class ZDSPackageInfo {

    /**
     * True when the installed ZDS package's version name starts with 9 or a higher number;
     * false when it isn't installed or its version can't be read.
     */
    public boolean isZDSVersionNineAndAbove(WeakReference<Context> contextWeakReference) {
        Context context = contextWeakReference.get();
        if (context == null) {
            return false;
        }
        try {
            // the package name is a hidden name; it stays the empty value
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("", 0);
            String versionName = packageInfo.versionName;
            if (versionName == null) {
                return false;
            }
            int end = 0;
            while (end < versionName.length() && Character.isDigit(versionName.charAt(end))) {
                end++;
            }
            return end > 0 && Integer.parseInt(versionName.substring(0, end)) >= 9;
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            return false;
        }
    }
}
